/*
 * Shows a modal alert telling the user that a password must be set or, for a reset, changed, and
 * reports their acknowledgement back as a Bundle. createInstance fixes the mode flag. That flag
 * then selects the title, the body text and the UserPasswordAction sent when OK is pressed. On
 * attach, the listener comes from the target fragment if one is set, otherwise from the attaching
 * context, and it must implement ResultDialogListener. Pressing OK dismisses the dialog and then
 * passes the result to that listener.
 */
package com.valriza.pocketpay.userpassword.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.ResultDialogListener
import com.valriza.pocketpay.dialog.BaseAlertOverlapDialog
import com.valriza.pocketpay.userpassword.model.DialogPasswordResult
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment.UserPasswordAction

class UserPasswordMessageDialog : BaseAlertOverlapDialog() {

    /**
     * Mode flag set by createInstance. True selects the change-temporary-password texts and the
     * CHANGE action; false selects the set-password texts and CREATE.
     */
    private var isResetPassword: Boolean = false

    /**
     * Resolved in onPassedAttach. While it is null, the OK click dismisses the dialog but delivers
     * no result.
     */
    private var listener: ResultDialogListener? = null

    companion object {

        const val TAG = "UserPasswordMessageDialog"

        private const val NEED_TO_SET_PASSWORD = "needToSetPassword"

        private const val NEED_TO_RESET_PASSWORD = "needToResetPassword"

        /**
         * Used as the sender value in every result Bundle that createResult builds.
         */
        const val KEY_DIALOG_SENDER = "com.valriza.pocketpay.userpassword.dialog.UserPasswordMessageDialog"

        @JvmStatic
        fun createInstance(isResetPassword: Boolean): UserPasswordMessageDialog {
            val instance = UserPasswordMessageDialog()
            instance.isResetPassword = isResetPassword
            return instance
        }
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_password_message_dialog
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        val message = if (isResetPassword) {
            getString(R.string.password_need_change_message)
        } else {
            getString(R.string.password_need_set_message)
        }
        setupButton(parent)

        parent.findViewById<TextView>(R.id.message).text = message
    }

    override fun getEmoji(): CharSequence {
        return "\uD83D\uDD12"
    }

    override fun getTitle(): String {
        return if (isResetPassword) {
            getString(R.string.password_change_your_temporal_pass)
        } else {
            getString(R.string.password_will_ask)
        }
    }

    /**
     * The target fragment takes precedence over the context. A target that is not a
     * ResultDialogListener throws even if the context would qualify. When no target is set, a
     * context that is not a listener throws as well.
     */
    override fun onPassedAttach(context: Context) {
        if (targetFragment != null) {
            if (targetFragment is ResultDialogListener) {
                listener = targetFragment as ResultDialogListener
            } else {
                throw ClassCastException("UserPasswordMessageDialog: The context must implement ResultDialogListener")
            }
        } else {
            if (context is ResultDialogListener) {
                listener = context
            } else {
                throw ClassCastException("UserPasswordMessageDialog: The context must implement ResultDialogListener")
            }
        }
    }

    /**
     * Returning false tells the base dialog not to allow dismissal; the only exit wired here is
     * the OK button, which reports a result.
     */
    override fun isDismissible(): Boolean {
        return false
    }

    private fun setupButton(parent: View) {
        // Dismisses first, then maps the mode to an action (true gives CHANGE, false gives CREATE)
        // and sends it wrapped by createResult.
        parent.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dismiss()

            val action: UserPasswordAction = if (isResetPassword) {
                UserPasswordAction.CHANGE
            } else {
                UserPasswordAction.CREATE
            }

            listener?.onResultDialog(createResult(action))
        }
    }

    /**
     * Two fully qualified string keys: the sender key holds KEY_DIALOG_SENDER, and the result key
     * holds a parcelable DialogPasswordResult carrying the chosen action.
     */
    private fun createResult(action: UserPasswordAction): Bundle {
        return bundleOf(
            "com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER" to KEY_DIALOG_SENDER,
            "com.valriza.pocketpay.core.ResultDialogListener.KEY_RESULT" to DialogPasswordResult(action)
        )
    }
}
