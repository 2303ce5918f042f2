/*
 * Asks the user to confirm a state whose name is inserted into the body text. One button calls
 * onChangeState and the other calls onConfirm, and each then dismisses. getInstance sets the
 * listener and state only as fields, not as arguments. A recreated instance therefore shows an
 * empty state, and its buttons only dismiss.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R

class ConfirmStateDialogFragment : BaseAlertOverlapDialog() {

    private var state: String = ""
    private var listener: ConfirmStateListener? = null

    override fun getParentIdView(): Int = R.layout.fragment_dialog_confirm_state

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<Button>(R.id.button_change_state).setOnClickListener {
            listener?.onChangeState()
            dismiss()
        }
        parent.findViewById<AppCompatTextView>(R.id.body).apply {
            // Fills the format argument of confirm_state_dialog_body with the state passed to
            // getInstance.
            text = getString(R.string.confirm_state_dialog_body, state)
        }
        parent.findViewById<Button>(R.id.button_ok).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    override fun getEmoji(): CharSequence = "\u261D"

    override fun getTitle(): String = getString(R.string.confirm_state_dialog_title)

    /**
     * Returns false, so the user must pick one of the two buttons.
     */
    override fun isDismissible(): Boolean = false

    interface ConfirmStateListener {

        fun onChangeState()

        fun onConfirm()
    }

    /**
     * The listener is never looked up here; only getInstance supplies it.
     */
    override fun onPassedAttach(context: Context) {
        // no-op
    }

    companion object {

        fun getInstance(listener: ConfirmStateListener, state: String)
                : ConfirmStateDialogFragment {
            val dialogFragment = ConfirmStateDialogFragment()
            dialogFragment.listener = listener
            dialogFragment.state = state
            return dialogFragment
        }
    }
}
