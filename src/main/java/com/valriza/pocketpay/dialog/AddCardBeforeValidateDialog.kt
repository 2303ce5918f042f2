/*
 * A dismissible overlap dialog that offers to add a card before identity validation, with a
 * pointing-hand emoji and an "ups" title. The caller passes a listener through `createInstance`.
 * The add button calls that listener and then dismisses, while the later button only dismisses.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.valriza.pocketpay.R

class AddCardBeforeValidateDialog : BaseAlertOverlapDialog() {

    /**
     * Kept in a field rather than in the fragment arguments; when it is null the add button still
     * dismisses but nothing is notified.
     */
    var listener: IAddCardForValidateIdentity? = null

    companion object {

        fun createInstance(listener: IAddCardForValidateIdentity): AddCardBeforeValidateDialog {
            val dialog = AddCardBeforeValidateDialog()
            dialog.listener = listener
            return dialog
        }

    }

    override fun getEmoji(): CharSequence {
        return "\u261D"
    }

    override fun getTitle(): String {
        return getString(R.string.ups_with_out_emoji)
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_add_card_before_validate
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<Button>(R.id.button_later).setOnClickListener {
            dismiss()
        }

        parent.findViewById<Button>(R.id.button_add).setOnClickListener {
            // The callback runs before `dismiss()`, so the listener sees the dialog still
            // attached.
            listener?.addCardForValidateIdentity()
            dismiss()
        }

    }

    /**
     * Left empty because the listener comes from `createInstance`, not from the host context.
     */
    override fun onPassedAttach(context: Context) {

    }

    override fun isDismissible(): Boolean {
        return true
    }

    interface IAddCardForValidateIdentity {
        fun addCardForValidateIdentity()
    }

}
