/*
 * Asks the user to confirm an ATM cash-out. Cancel only dismisses. The cash-out button calls
 * confirmCashOut when a listener is known, then dismisses either way. The listener comes from
 * createInstance or, failing that, from onPassedAttach.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.valriza.pocketpay.R

class ConfirmAtmCashOutDialog : BaseAlertOverlapDialog() {


    /**
     * Set by createInstance and not kept in arguments; a recreated instance takes it from its
     * parent fragment or host when either implements IConfirmAtmCashOut.
     */
    private lateinit var listener: IConfirmAtmCashOut

    override fun getParentIdView(): Int = R.layout.fragment_dialog_confirm_atm_cash_out

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<Button>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
        parent.findViewById<Button>(R.id.button_cash_out).setOnClickListener {
            // Without a listener, the button still closes the dialog, but nothing is confirmed.
            if (::listener.isInitialized) listener.confirmCashOut()
            dismiss()
        }
    }

    override fun getEmoji(): CharSequence = "\u261D"

    override fun getTitle(): String = getString(R.string.confirm_atm_cash_out_alert_title)

    override fun isDismissible(): Boolean = true

    override fun onPassedAttach(context: Context) {
        // Keeps a listener already set by createInstance; otherwise the parent fragment is tried
        // before the host context, and the field stays unset if neither matches.
        if (!::listener.isInitialized) {
            (parentFragment as? IConfirmAtmCashOut ?: context as? IConfirmAtmCashOut)?.let {
                listener = it
            }
        }
    }

    companion object {
        fun createInstance(listener: IConfirmAtmCashOut) = ConfirmAtmCashOutDialog().also {
            it.listener = listener
        }
    }

    interface IConfirmAtmCashOut {
        fun confirmCashOut()
    }
}
