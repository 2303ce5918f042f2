/*
 * Shows a full-screen dialog fragment listing the strings passed to newInstance, and reports a
 * tapped string to a host listener. onAttach picks the listener: the target fragment if it
 * implements DismissListDialog, otherwise the context, and it throws if neither does. onCreateView
 * reads the config and values that newInstance wrote into the arguments, then fills the title, the
 * emoji and the list. The wasCalled flag links the item-click handler and onDismiss, so the host
 * gets onDismissDialog only when the dialog closes without a selection. onPause dismisses, so the
 * dialog never stays open after its screen is left.
 */
package com.valriza.pocketpay.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.valriza.pocketpay.R
import com.valriza.pocketpay.alerts.BaseAlertConfig
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.appendEmojiOrHide
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.isEmojiCompatible

class ListDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView from the arguments; setupList gets the same list, so list positions map
     * straight onto it.
     */
    private lateinit var values : ArrayList<String>
    private lateinit var baseAlertConfig: BaseAlertConfig
    private var contentOverlayAlert: View? = null
    private var listener: DismissListDialog? = null
    /**
     * Set only when an item is picked, which makes onDismiss skip onDismissDialog; every other way
     * of closing leaves it false.
     */
    private var wasCalled = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A target fragment that implements DismissListDialog wins over the hosting context.
        listener = try {
            if (targetFragment is DismissListDialog) {
                targetFragment as DismissListDialog
            } else {
                if (context !is DismissListDialog) {
                    throw RuntimeException("Activity or Context must implement OnDismissListener")
                }
                context
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("Activity or Context must implement OnDismissListener")
        }
    }

    /**
     * The content is an empty RelativeLayout, and the window is stretched to fill the screen in
     * the AlertOverlapDialog style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frameLayout = RelativeLayout(activity)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val myDialog = Dialog(requireActivity(), R.style.AlertOverlapDialog)

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(frameLayout)
        myDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return myDialog
    }

    /**
     * Pausing counts as closing without a choice, so onDismiss reports onDismissDialog unless an
     * item was already tapped.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Both argument keys are required, and a missing one fails on the !! below; only
        // newInstance writes them.
        if (arguments == null) {
            throw IllegalArgumentException("Parameters have not been passed")
        }

        baseAlertConfig = arguments!!.getParcelable(KEY_BASE_ALERT_CONFIG)!!
        values =  arguments!!.getStringArrayList(KEY_ARRAY_VALUES)!!
        val rootView = inflater.inflate(R.layout.fragment_list_dialog, container, false)
        setupViews(rootView)
        setupList(rootView, values)
        return rootView
    }

    /**
     * The adapter shows each string in simple_list_item rows; for example, with ["A","B"], tapping
     * the second row gives position 1 and reports "B".
     */
    private fun setupList(rootView: View, values: List<String>) {
        val list: ListView = rootView.findViewById(R.id.list)
        val adapter = ArrayAdapter(
                requireContext(),
                R.layout.simple_list_item,
                values
        )
        list.adapter = adapter

        list.setOnItemClickListener { parent, view, position, id ->
            listener?.onSelectedValue(values[position])
            // This is set before dismiss() so that onDismiss sees a value was chosen and stays
            // silent.
            wasCalled = true
            dismiss()
        }

    }

    /**
     * The emoji image is hidden on devices that can't render emoji, and baseAlertConfig.emoticon
     * must be non-null here.
     */
    private fun setupViews(rootView: View) {


        contentOverlayAlert = rootView.findViewById(R.id.alert_overlay)
        val textEmoji: TextView = rootView.findViewById<TextView>(R.id.text_emoji)
        contentOverlayAlert?.setOnClickListener(this)

        rootView.findViewById<TextView>(R.id.title).text = baseAlertConfig.textTitle
        if (!isEmojiCompatible()) {
            rootView.findViewById<View>(R.id.image_emoji).gone()
        }
        textEmoji.appendEmojiOrHide(baseAlertConfig.emoticon!!)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.alert_overlay -> {
            }
        }
    }

    /**
     * The dismissal is reported with TAG so the host can tell which dialog closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null && !wasCalled) {
            listener!!.onDismissDialog(TAG)
        }
    }

    /**
     * The host must implement this: it gets the chosen string here, and onDismissDialog from
     * OnDismissListener when nothing was chosen.
     */
    interface DismissListDialog : OnDismissListener {
        fun onSelectedValue(value: String)
    }

    companion object {

        const val TAG = "ListDialog"

        /**
         * The keys are private, so only newInstance writes them and only onCreateView reads them.
         */
        private const val KEY_BASE_ALERT_CONFIG = "com.valriza.pocketpay.dialog.ListDialog.KEY_BASE_ALERT_CONFIG"
        private const val KEY_ARRAY_VALUES = "com.valriza.pocketpay.dialog.ListDialog.KEY_ARRAY_VALUES"

        /**
         * The inputs go into fragment arguments, which survive recreation; the caller must set a
         * target fragment or use a host that implements DismissListDialog.
         */
        @JvmStatic
        fun newInstance(baseConfigAlert: BaseAlertConfig, values: ArrayList<String>): ListDialog {
            val alertDialogEmoji = ListDialog()
            val args = Bundle()

            args.putParcelable(KEY_BASE_ALERT_CONFIG, baseConfigAlert)
            args.putStringArrayList(KEY_ARRAY_VALUES, values)
            alertDialogEmoji.arguments = args
            return alertDialogEmoji
        }
    }

}
