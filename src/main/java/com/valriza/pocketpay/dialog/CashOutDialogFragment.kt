/*
 * Shows a cash-out dialog where the user types an amount, and reports that amount and the dialog's
 * dismissal to a listener. The balance arrives in arguments through newInstance and is read in
 * onCreate. setupViews wires the field, buttons and a TextWatcher. The watcher reformats every
 * edit and enables the continue button only for a nonzero amount within the balance. A click
 * re-checks the amount with isValid, passes getRequestMoney to onEnterAmount, then dismisses, so
 * onDismiss also calls onDismissCashOut.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.FormatUtils

class CashOutDialogFragment : BaseAlertOverlapDialog() {

    /**
     * Upper bound for the typed amount, both in the watcher and in isValid; stays 0.0 until
     * onCreate runs.
     */
    private var availableBalance: Double = 0.0
    private var editCashOut: EditText? = null
    private var continueButton: Button? = null
    private var listener: OnDismissCashOutListener? = null


    override fun getParentIdView(): Int = R.layout.fragment_dialog_cashout

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        setupViews(parent)
    }

    override fun getEmoji(): CharSequence =
        "\uD83D\uDCB8"

    override fun getTitle(): String =
        getString(R.string.cash_out)

    override fun onPassedAttach(context: Context) {
        // A target fragment takes priority over the host; if it does not implement the interface,
        // the cast throws ClassCastException rather than falling back to the context.
        listener = if (targetFragment != null) {
            targetFragment as OnDismissCashOutListener
        } else if (context is OnDismissCashOutListener) {
            context
        } else {
            throw RuntimeException("Parent fragment must implement OnDismissCashOutListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if no Bundle was set, so the dialog must be built through
        // newInstance.
        if (!arguments!!.containsKey(KEY_AMOUNT_AVAILABLE)) {
            throw RuntimeException("MISSING KEY_AMOUNT_AVAILABLE please use the ctor with balance")
        }
        availableBalance = arguments!!.getDouble(KEY_AMOUNT_AVAILABLE)
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard each time the dialog resumes.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus fires the focus listener set in setupViews, which hides the keyboard, so
        // no toggle is needed here.
        if (editCashOut!!.hasFocus()) {
            editCashOut!!.clearFocus()
            return
        }
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button and after onEnterAmount.
        listener!!.onDismissCashOut()
    }

    override fun isDismissible(): Boolean = true

    private fun setupViews(parentView: View) {
        editCashOut = parentView.findViewById(R.id.edit_amount)

        val formattedAmount = FormatUtils.formatMoney(availableBalance)
        editCashOut!!.hint = "Max : $formattedAmount"
        editCashOut?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(parentView.windowToken, 0)
            }
        }

        continueButton = parentView.findViewById(R.id.button_ok)
        // Stays disabled until the watcher accepts a nonzero amount.
        continueButton!!.isEnabled = false
        continueButton!!.setOnClickListener {
            // Re-checks the amount because the text may have changed since the button was enabled.
            if (isValid() && activity != null) {
                listener?.onEnterAmount(getRequestMoney())
                dismiss()
            }
        }
        editCashOut!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The last text this watcher wrote itself; it stops the setText below from
            // reformatting its own output in a loop.
            private var lastString = ""

            override fun afterTextChanged(s: Editable) {
                // Strips dollar signs, commas and dots, so "$1,234.50" becomes "123450".
                val amountString = s.toString().replace("[$,.]".toRegex(), "")
                // A lone "$" is cleared so the field never holds just the symbol.
                if (s.toString() == "$") {
                    editCashOut!!.setText("")
                    editCashOut!!.setSelection(0)
                    return
                }

                if (TextUtils.isEmpty(amountString)) {
                    continueButton!!.isEnabled = false
                    return
                }

                // Returns when afterTextChanged re-enters through the setText below.
                if (s.toString() == lastString) return

                val amountInFloat = amountString.toFloat()


                // With a balance of 50.0, typing "51" drops the last digit to "5"; that setText
                // re-enters this watcher, which then formats the shorter amount.
                if (amountInFloat > availableBalance) {
                    editCashOut!!.setText(amountString.substring(0, amountString.length - 1))
                    editCashOut!!.setSelection(editCashOut!!.text.length)
                } else {
                    // An amount of zero is formatted but leaves the button disabled.
                    continueButton!!.isEnabled = amountInFloat != 0f
                    lastString = FormatUtils.formatMoney(amountInFloat)
                    editCashOut!!.setText(lastString)
                    editCashOut!!.setSelection(lastString.length)
                }
            }
        })

        parentView.findViewById<View>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }

    private fun getRequestMoney(): Float {
        // Parses the digits left after the same stripping as the watcher, returning 0 for empty or
        // unparsable text, so isValid rejects them.
        val amountString = editCashOut!!.text.toString().replace("[$,.]".toRegex(), "")
        return if (TextUtils.isEmpty(amountString)) {
            0.0f
        } else {
            try {
                amountString.toFloat()
            } catch (nfe: NumberFormatException) {
                0.0f
            }
        }
    }


    private fun isValid(): Boolean {
        // True only for an amount above zero and no more than the balance.
        return availableBalance >= getRequestMoney() && getRequestMoney() > 0.0
    }

    companion object {
        const val TAG = "CashOutDialogFragment"

        private const val KEY_AMOUNT_AVAILABLE = "CashOutDialogFragment.KEY_AMOUNT_AVAILABLE"

        /**
         * Initializes a new CashOutDialogFragment with all the arguments.
         */
        @JvmStatic
        fun newInstance(balanceAvailable: Double):
                CashOutDialogFragment {
            val cashOutDialogFragment = CashOutDialogFragment()
            val arg = Bundle()
            // Kept in arguments so the balance survives recreation of the fragment.
            arg.putDouble(KEY_AMOUNT_AVAILABLE, balanceAvailable)
            cashOutDialogFragment.arguments = arg
            return cashOutDialogFragment
        }
    }


    /**
     * onEnterAmount receives the value from getRequestMoney; onDismissCashOut comes from
     * onDismiss.
     */
    interface OnDismissCashOutListener {
        fun onDismissCashOut()
        fun onEnterAmount(amount: Float)
    }
}
