/*
 * Shows the error dialog for a failed charge on top of BaseAlertOverlapDialog. createInstance puts
 * the message and listener on a new instance. setBodyView later copies the message into the body
 * and wires the photo-validation button. The title and emoji are fixed, and isDismissible reports
 * false.
 */
package com.valriza.pocketpay.validatecards

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dialog.BaseAlertOverlapDialog

class ChargeErrorDialog: BaseAlertOverlapDialog() {

    /**
     * Set only by createInstance, so an instance built another way gives the body a null text and
     * a button that only dismisses.
     */
    private var message: String? = null
    private var listener: ChargeErrorDialogListener? = null

    override fun getParentIdView(): Int {
        return R.layout.dialog_charge_error
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<AppCompatTextView>(R.id.body).text = this.message
        // dismiss() runs before the listener, so the callback fires only after the dialog has been
        // asked to close.
        parent.findViewById<AppCompatButton>(R.id.button_photo_validation).setOnClickListener {
            dismiss()
            listener?.onClickPhotoValidation()
        }
    }

    override fun getEmoji(): CharSequence = "\uD83D\uDE4A"

    override fun getTitle(): String = getString(R.string.ups_with_out_emoji)

    override fun isDismissible(): Boolean = false

    override fun onPassedAttach(context: Context) {
        // Intentionally blank
    }

    companion object {
        @JvmStatic
        fun createInstance(message: String, listener: ChargeErrorDialogListener): ChargeErrorDialog {

            val fragment = ChargeErrorDialog()

            fragment.message= message
            fragment.listener = listener

            return fragment
        }
    }

    interface ChargeErrorDialogListener {
        fun onClickPhotoValidation()
    }

}
