/*
 * Asks the user to verify their account before using ATM features. Verify forwards to a listener
 * and then closes, while later only closes. The listener can come from createInstance or be picked
 * up in onPassedAttach. Unlike the other dialogs here, a missing listener does not make it dismiss
 * itself: verify simply skips the callback.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.valriza.pocketpay.R

class ValidateAccountForATMDialog : BaseAlertOverlapDialog() {

    /**
     * Public, but set by createInstance or taken from the host on attach; verify calls it only once assigned.
     */
    lateinit var listener: ListenerValidateAccount
    private val emoji: CharSequence = "\u261D"

    interface ListenerValidateAccount {
        fun validateAccount()
    }

    companion object {
        @JvmStatic
        fun createInstance(listener: ListenerValidateAccount): ValidateAccountForATMDialog {
            val dialog = ValidateAccountForATMDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_validate_account_for_atm
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        val verify : Button = parent.findViewById(R.id.button_verify)
        verify.setOnClickListener {
            // The check is needed because neither createInstance nor the host may have supplied a
            // listener. The dialog closes either way.
            if (::listener.isInitialized) listener.validateAccount()
            dismiss()
        }
        val later : Button = parent.findViewById(R.id.button_later)
        later.setOnClickListener {
            dismiss()
        }
    }


    override fun getEmoji(): CharSequence {
        return emoji
    }

    override fun getTitle(): String {
        return getString(R.string.title_alert_verify_account)
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun onPassedAttach(context: Context) {
        // A listener set by createInstance is kept. Otherwise, the parent fragment is tried first
        // and then the context. For example, if both the enclosing fragment and the activity
        // implement the interface, the fragment wins. If neither does, listener stays unset.
        if (!::listener.isInitialized) {
            (parentFragment as? ListenerValidateAccount ?: context as? ListenerValidateAccount)?.let { listener = it }
        }
    }

}
