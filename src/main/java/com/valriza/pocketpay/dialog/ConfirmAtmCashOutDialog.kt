package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.valriza.pocketpay.R

class ConfirmAtmCashOutDialog : BaseAlertOverlapDialog() {


    /**
     * Set only by createInstance and not kept in arguments, so an instance built any other way
     * throws when the cash-out button is pressed.
     */
    private lateinit var listener: IConfirmAtmCashOut

    override fun getParentIdView(): Int = R.layout.fragment_dialog_confirm_atm_cash_out

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<Button>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
        parent.findViewById<Button>(R.id.button_cash_out).setOnClickListener {
            // The listener is notified before the dialog closes.
            listener.confirmCashOut()
            dismiss()
        }
    }

    override fun getEmoji(): CharSequence = "\u261D"

    override fun getTitle(): String = getString(R.string.confirm_atm_cash_out_alert_title)

    override fun isDismissible(): Boolean = true

    override fun onPassedAttach(context: Context) {
        //no-op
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
