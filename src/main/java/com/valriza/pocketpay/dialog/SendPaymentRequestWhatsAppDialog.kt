/*
 * Shows a yes/no overlay whose body text names either a payment or a request, and reports the
 * user's choice to a listener. createInstance fills the listener and the type together, and
 * setBodyView reads both to build the text and wire the buttons. The rest are simple hooks of
 * BaseAlertOverlapDialog that supply a fixed emoji, the title field and dismissibility. Because
 * createInstance assigns the fields directly instead of through arguments, a recreated instance
 * lacks them.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valriza.pocketpay.R

class SendPaymentRequestWhatsAppDialog : BaseAlertOverlapDialog() {

    /**
     * Set only by createInstance; an instance the system recreates without them dismisses itself.
     */
    private lateinit var listener: ListenerPaymentRequestWhatsApp
    /**
     * Always assigned in the same call as listener, so the listener check in setBodyView also
     * keeps this lateinit from being read unset.
     */
    private lateinit var type : DialogType
    private var emoji: CharSequence = "\uD83C\uDF8A"
    private var title: String = ""

    enum class DialogType {
        payment, request
    }

    interface ListenerPaymentRequestWhatsApp {
        fun onPressNo()
        fun onPressYes()
    }

    companion object {
        const val TAG = "SendPaymentRequestWhatsAppDialog"

        @JvmStatic
        fun createInstance(listener: ListenerPaymentRequestWhatsApp, type : DialogType): SendPaymentRequestWhatsAppDialog {
            val dialog = SendPaymentRequestWhatsAppDialog()
            dialog.listener = listener
            dialog.type = type
            return dialog
        }
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_send_payment_request_whatsapp
    }

    override fun setBodyView(parent: View,savedInstanceState: Bundle?) {
        if (!this::listener.isInitialized) {
            // Recreated by the system without createInstance: nothing to show or call back.
            dismiss()
            return
        }

        // The when covers both enum values, so transactionType is always set. For example, request
        // yields "cobro", which then replaces the placeholder in the body string.
        val transactionType : String = when(type) {
            DialogType.payment -> "pago"
            DialogType.request -> "cobro"
        }

        val body : TextView = parent.findViewById(R.id.body)
        // String.replace swaps every occurrence of ":transactionType"; if the resource text has no
        // placeholder, it is shown unchanged.
        body.text = getString(R.string.whatsapp_alert_body).replace(":transactionType", transactionType)

        val no : Button = parent.findViewById(R.id.button_no)
        // Both buttons call the listener before dismiss, so the callback runs while the dialog is
        // still attached.
        no.setOnClickListener {
            listener.onPressNo()
            dismiss()
        }
        val yes : Button = parent.findViewById(R.id.button_yes)
        yes.setOnClickListener {
            listener.onPressYes()
            dismiss()
        }
    }

    override fun getEmoji(): CharSequence {
        return emoji
    }

    override fun getTitle(): String {
        return title
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun onPassedAttach(context: Context) {

    }



}
