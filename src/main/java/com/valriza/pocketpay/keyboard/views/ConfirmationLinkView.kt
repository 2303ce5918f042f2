/*
 * Sets up a confirmation screen for sending a payment link for one fixed amount. setupViews shows
 * the formatted amount, attaches the back, continue and change-keyboard handlers, and labels the
 * continue button through a string resource. Both listener callbacks receive the amount given at
 * construction, and nothing on this screen changes it. ConfirmationLinkViews.initViews collects
 * the views from a parent layout, and its result must be passed in before setupViews runs.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valriza.pocketpay.R
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.utils.FormatUtils
import java.math.BigDecimal

class ConfirmationLinkView(
    private val context: Context,
    private val amount: BigDecimal,
    private val confirmationLinkView: ConfirmationLinkViews,
    private val listener: ConfirmationLinkListener
) {

    interface ConfirmationLinkListener {
        fun onConfirmLink(amount: BigDecimal)
        fun onBackConfirmationLink(amount: BigDecimal)
    }

    fun setupViews() {
        // Set the amount text
        confirmationLinkView.amountText.text = FormatUtils.formatMoney(amount)

        // Set button click listeners
        confirmationLinkView.back.setOnClickListener {
            // Back and continue both report the same unchanged amount, so the listener needs no
            // other state to know what was confirmed.
            listener.onBackConfirmationLink(amount)
        }

        confirmationLinkView.btnContinue.setOnClickListener {
            listener.onConfirmLink(amount)
        }

        confirmationLinkView.changeKeyboard.setOnClickListener {
            // Builds KeyboardSetupSteps from the back button's context, not from the constructor's
            // context.
            val context = confirmationLinkView.back.context
            KeyboardSetupSteps(context).showIme()
        }

        // Set continue button text with the cents shown as superscript
        val applicationContext = context
        // Uses a different format from the amount text above, which uses plain formatMoney.
        val amountTxtFormatted = FormatUtils.formatMoneyWithCentsSuperscript(amount)

        // The formatted amount fills the single format argument of the send_link resource.
        confirmationLinkView.btnContinue.text = applicationContext.getString(R.string.send_link,amountTxtFormatted)

    }

    /**
     * Holds the views used by the confirmation link screen
     */
    class ConfirmationLinkViews(
        val parentView: View,
        val back: View,
        val changeKeyboard: View,
        val btnContinue: AppCompatButton,
        val amountText: TextView
    ) {
        companion object {
            /**
             * Looks up the required views inside parentView
             */
            fun initViews(parentView: View): ConfirmationLinkViews {
                // Each view is looked up by id within parentView, and parentView itself is kept
                // alongside them.
                return ConfirmationLinkViews(
                    parentView = parentView,
                    back = parentView.findViewById(R.id.btn_back),
                    changeKeyboard = parentView.findViewById(R.id.btn_change_keyboard),
                    btnContinue = parentView.findViewById(R.id.btn_continue),
                    amountText = parentView.findViewById(R.id.text_amount)
                )
            }
        }
    }
}
