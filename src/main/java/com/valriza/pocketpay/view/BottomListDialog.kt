/*
 * Shows a bottom sheet of icon-and-title rows passed in at creation. Tapping a row reports it to a
 * listener and closes the sheet. The items travel in the fragment arguments as a Parcelable list
 * and are read back in setupViews to feed the inner adapter. onAttach resolves the listener from
 * the target fragment, otherwise from the host context, and onDetach clears it. Any dismissal,
 * including the one after a selection, also calls the listener's onDismiss.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valriza.pocketpay.R

class BottomListDialog: BottomSheetDialogFragment() {

    companion object {
        const val DIALOG_TAG = "com.valriza.pocketpay.view.BottomListDialog"
        private const val PARAM_ITEMS = "com.valriza.pocketpay.view.BottomListDialog.PARAM_ITEMS"

        @JvmStatic
        fun createInstance(items: Set<PopUpElement>): BottomListDialog {
            return BottomListDialog().apply {
                arguments = Bundle().apply {
                    // The set is copied into an ArrayList, the type the Bundle call takes. The
                    // set's iteration order becomes the row order.
                    putParcelableArrayList(PARAM_ITEMS, arrayListOf(*items.toTypedArray()))
                }
            }
        }
    }

    var listener: BottomDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A target fragment that implements the listener wins. Otherwise the hard cast of the
            // context throws ClassCastException, which is rethrown as IllegalArgumentException.
            listener = targetFragment as? BottomDialogListener ?: context as BottomDialogListener
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("Context must implement BottomDialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener here stops the fragment from calling back into a host it no longer
        // belongs to.
        this.listener = null
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_list_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    private fun setupViews(view: View) {
        // Both non-null assertions assume the fragment was built through createInstance. Otherwise
        // this throws a NullPointerException.
        val items = arguments!!.getParcelableArrayList<PopUpElement>(PARAM_ITEMS)!!
        with(view) {
            // The adapter keeps the listener as it is at this moment, not a live reference to the
            // field.
            findViewById<RecyclerView>(R.id.list)?.adapter = SimpleAdapter(items, listener)
        }
    }

    data class PopUpElement(
        val icon: Int?,
        val title: Int
    ): Parcelable {

        /**
         * Fields must be read in the same order writeToParcel writes them. The nullable icon goes
         * through readValue so null survives, then the title is read as an int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(icon)
            parcel.writeInt(title)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PopUpElement> {
            override fun createFromParcel(parcel: Parcel): PopUpElement = PopUpElement(parcel)

            override fun newArray(size: Int): Array<PopUpElement?> = arrayOfNulls(size)
        }
    }

    inner class SimpleAdapter(val list: List<PopUpElement>,
                              val listener: BottomDialogListener?) : RecyclerView.Adapter<SimpleAdapter.PopUpViewHolder>() {

        /**
         * One click handler serves every row. It reads the element from the row's tag, reports it,
         * and then dismisses the sheet, which in turn calls the listener's onDismiss.
         */
        private val clickListener = View.OnClickListener {
            val element: PopUpElement = it.tag as PopUpElement
            listener?.onSelected(element)
            dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopUpViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dialog_item, parent, false)
            return PopUpViewHolder(view)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: PopUpViewHolder, position: Int) {
            val element = list[position]
            holder.bind(element)
            with(holder.view) {
                // The tag is set again on every bind because rows are recycled for other
                // positions.
                tag = element
                setOnClickListener(clickListener)
            }
        }

        inner class PopUpViewHolder(val view: View): RecyclerView.ViewHolder(view){
            private val image: ImageView = view.findViewById(R.id.image)
            private val title: TextView = view.findViewById(R.id.title)

            fun bind(popUpElement: PopUpElement){
                // Hiding the image when there is no icon also resets a recycled row that showed an
                // icon before.
                image.visibility = if(popUpElement.icon != null) View.VISIBLE else View.GONE
                with(image){
                    if (popUpElement.icon != null) {
                        setImageDrawable(ContextCompat.getDrawable(view.context, popUpElement.icon))
                    }
                }
                // title holds a string resource id, so it is resolved through the context rather
                // than shown as a number.
                title.text = view.context.getString(popUpElement.title)
            }
        }
    }

    /**
     * On a tap, onSelected is called first and onDismiss follows when the sheet closes.
     */
    interface BottomDialogListener {
        fun onSelected(popUpElement: PopUpElement)
        fun onDismiss()
    }


}
