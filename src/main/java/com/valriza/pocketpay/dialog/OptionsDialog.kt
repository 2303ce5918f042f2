/*
 * Shows a bottom sheet of option elements supplied by the caller, with an optional search field,
 * and reports the picked option and the dismissal to an OptionsDialogListener together with an
 * integer tag. createInstance packs the items, title, tag and selection flag into the arguments,
 * and setupViews reads them back when the view is created. setupViews also hands a working list to
 * the inner SimpleAdapter. Searching rebuilds that working list in place from the unchanged
 * complete list and adds initial-letter headers. A row click reports the selection and then
 * dismisses the sheet, so onSelected is followed by onDismiss for the same tag.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.IconOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.OptionElementType
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.StringHelper
import kotlin.jvm.JvmStatic

class OptionsDialog : BottomSheetDialogFragment(), SearchView.OnQueryTextListener {

    private lateinit var rvOptions: RecyclerView
    private lateinit var svFinder: SearchView

    /**
     * Read only in setupViews, so it must be set before the view is created. It is not stored in
     * the arguments, so a recreated dialog comes back without the finder.
     */
    var showFinder: Boolean = false
    /**
     * Source for every search; after setupViews loads it from the arguments, nothing changes it.
     */
    private var completeList: ArrayList<OptionElement> = arrayListOf()
    /**
     * The adapter's own list: updateAdapter clears and refills this same instance, so it holds
     * what the sheet currently shows.
     */
    private var filteredList: ArrayList<OptionElement> = arrayListOf()
    private lateinit var adapterOptions: SimpleAdapter
    /**
     * Caller's identifier, passed back in both listener calls so one listener can tell several
     * dialogs apart.
     */
    private var tag: Int = 0
    private var listener: OptionsDialogListener? = null
    private var withSelected: Boolean = true

    companion object {

        private const val PARAM_ITEMS = "PARAM_ITEMS"
        private const val PARAM_WITH_SELECTED = "PARAM_WITH_SELECTED"
        private const val TAG = "TAG"
        private const val TITLE = "TITLE"
        const val OPTION_SELECTED_BUNDLE_KEY = "OPTIONS_DIALOG.OPTION_SELECTED_BUNDLE_KEY"
        const val ON_SELECTED_REQUEST_KEY = "OPTIONS_DIALOG.ON_SELECTED_RESULT_KEY"
        const val ON_DISMISS_REQUEST_KEY = "OPTIONS_DIALOG.ON_DISMISS_RESULT_KEY"
        const val DIALOG_TAG = "com.valriza.pocketpay.dialog.OptionsDialog"

        @JvmStatic
        fun createInstance(
            items: Set<OptionElement>,
            dialogTitle: String,
            tag: Int,
            withSelected: Boolean = true,
            listener: OptionsDialogListener? = null,
        ) = OptionsDialog().apply {
            // The listener is kept only in this field, not in the arguments, and onAttach may
            // replace it.
            this.listener = listener
            arguments = Bundle().apply {
                // Copies the set in its iteration order, which becomes the display order and
                // drives header grouping while searching.
                putParcelableArrayList(PARAM_ITEMS, ArrayList(items))
                putString(TITLE, dialogTitle)
                putInt(TAG, tag)
                putBoolean(PARAM_WITH_SELECTED, withSelected)
            }
        }
    }

    interface OptionsDialogListener {
        fun onSelected(optionElement: OptionElement, tag: Int)
        fun onDismiss(tag: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Uses the target fragment when it implements the listener, otherwise casts the host
            // context. If the context does not implement it, the cast throws before the
            // assignment, so the listener given to createInstance stays in place.
            listener = if (targetFragment is OptionsDialogListener) targetFragment as OptionsDialogListener else context as OptionsDialogListener
        } catch (e: ClassCastException) {
            // no-op
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The adapter keeps the listener reference it was given in setupViews.
        listener = null
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_list_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(tag)
    }

    private fun setupViews(view: View) {
        completeList = requireArguments().getParcelableArrayList<OptionElement>(PARAM_ITEMS)!!
        withSelected = requireArguments().getBoolean(PARAM_WITH_SELECTED)
        filteredList.addAll(completeList)

        if (showFinder) {
            svFinder = view.findViewById(R.id.sv_finder)
            svFinder.visible()
            svFinder.setOnQueryTextListener(this)
        }
        view.findViewById<TextView>(R.id.tv_title).text = requireArguments().getString(TITLE)
        tag = requireArguments().getInt(TAG)
        rvOptions = view.findViewById(R.id.list)
        // The adapter gets filteredList itself rather than a copy, which is what lets
        // updateAdapter work in place.
        adapterOptions = SimpleAdapter(filteredList, listener)
        rvOptions.adapter = adapterOptions
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A non-empty query rebuilds the list with headers. Clearing the query restores the
        // complete list, which has no headers.
        if (newText?.isNotEmpty()!!) {
            val newString = StringHelper.getStringWithoutAccents(newText)
            // Query and titles pass through the same StringHelper step and are then matched
            // case-insensitively as substrings.
            val subList = completeList.filter {
                StringHelper.getStringWithoutAccents(it.title).contains(newString, true)
            }
            // A header is added whenever a match's first character differs from the previous
            // match's. For matches Apple, Avocado and Banana the result is header A, Apple,
            // Avocado, header B, Banana. The comparison is case-sensitive, so apple after Avocado
            // starts a new header.
            var currentInitial: Char = ' '
            val elements = arrayListOf<OptionElement>()
            subList.forEach {
                if (it.title.first() != currentInitial) {
                    currentInitial = it.title.first()
                    elements.add(HeaderOptionElement(currentInitial.toString(), false))
                }
                elements.add(it)
            }

            adapterOptions.updateAdapter(elements)
        } else {
            adapterOptions.updateAdapter(completeList)
        }
        return false
    }

    inner class SimpleAdapter(
        val list: ArrayList<OptionElement>,
        val listener: OptionsDialogListener?,
    ) : RecyclerView.Adapter<SimpleAdapter.OptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            // View types are the enum ordinals from getItemViewType, and each known type inflates
            // its own layout into the same holder class.
            return when (viewType) {
                OptionElementType.Simple.ordinal -> {
                    OptionViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.dialog_simple_option, parent, false)
                    )
                }
                OptionElementType.Icon.ordinal -> {
                    OptionViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.dialog_icon_option, parent, false)
                    )
                }
                OptionElementType.Header.ordinal -> {
                    OptionViewHolder(
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.dialog_header_option, parent, false)
                    )
                }

                else -> {
                    // Reached for the Unknown ordinal, which getItemViewType returns for any
                    // element that is not one of the three handled subclasses.
                    throw NotImplementedError()
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = list[position]
            return when (item) {
                is SimpleOptionElement -> OptionElementType.Simple.ordinal
                is IconOptionElement -> OptionElementType.Icon.ordinal
                is HeaderOptionElement -> OptionElementType.Header.ordinal
                else -> OptionElementType.Unknown.ordinal
            }
        }

        override fun getItemCount() = list.size

        /**
         * The element comes from the view's tag set in onBindViewHolder. The tag passed to
         * onSelected is the dialog's integer field, because this lambda has no View receiver.
         */
        private val clickListener: View.OnClickListener = View.OnClickListener { v ->
            val option = v.tag as OptionElement
            listener?.onSelected(option, tag)
            dismiss()
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val element = list[position]
            holder.bind(element)
            with(holder.view) {
                tag = element
                // Header rows get no click listener, so they cannot be picked.
                setOnClickListener(if (element is HeaderOptionElement) null else clickListener)
            }
        }

        fun updateAdapter(list: ArrayList<OptionElement>) {
            // When called with completeList, this.list is filteredList, so clearing it first
            // leaves the source intact.
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        inner class OptionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            private val imageSelected = view.findViewById<ImageView>(R.id.image_selected)
            private val title = view.findViewById<TextView>(R.id.title)
            private val image: ImageView? = view.findViewById(R.id.icon)
            fun bind(optionElement: OptionElement) {
                if (!withSelected) imageSelected.gone()
                // Both branches set the drawable because holders are reused; without the null
                // branch a recycled row would keep another row's mark.
                if (optionElement.isSelected) {
                    imageSelected?.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_input
                        )
                    )
                } else {
                    imageSelected?.setImageDrawable(null)
                }
                title.text = optionElement.title
                if (optionElement is IconOptionElement) {
                    image?.let {
                        // Shown only for icon elements with a non-null icon resource. Other rows
                        // leave the icon view as the layout defines it.
                        it.isVisible = optionElement.icon != null
                        optionElement.icon?.let { res ->
                            it.setImageDrawable(
                                ContextCompat.getDrawable(view.context, res)
                            )
                        }
                    }
                }
            }
        }
    }
}
