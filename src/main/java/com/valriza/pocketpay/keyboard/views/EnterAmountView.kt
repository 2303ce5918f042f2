/*
 * Drives a custom numeric keypad for entering a money amount. Digit and back keys build an integer
 * count of cents, which is converted to a two-decimal amount, shown in the amount text and checked
 * against a minimum, a maximum and the available balances. setupViews must be called after
 * construction to attach the click handlers, key backgrounds, the long-press reset and any initial
 * amount. The continue key checks the minimum, the swap balance and the wallet's payment methods
 * before passing the amount to the listener's send callback, while the request key only needs a
 * positive amount. All these paths write to one shared warning view.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valriza.pocketpay.R
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.wallet.model.WalletItem

import java.math.BigDecimal

/**
 * Limits arrive as whole-unit Ints and are converted to BigDecimal so they compare directly with
 * the decimal amount.
 */
class EnterAmountView(
        requiredViews: RequiredViews,
        listener: EnterAmountView.OnAmountEnter,
        minimumAmountToTransfer: Int,
        maxAmountToTransfer: Int,
        initialAmountToTransfer: BigDecimal,
        swapBalance: BigDecimal,
        wallet: ArrayList<WalletItem>?) : View.OnClickListener {

    private val swapBalance: BigDecimal
    private val wallet: ArrayList<WalletItem>?

    private val listener: EnterAmountView.OnAmountEnter
    private val parentView: View
    private val btnRequest: View
    private val amountView: TextView
    private val warningView: TextView
    private val btnContinue: View
    private val changeKeyboard: View

    private val minimumAmountToTransfer: BigDecimal
    private val maxAmountToTransfer: BigDecimal
    private val initialAmountToTransfer: BigDecimal
    /**
     * The warning strings are resolved once in init, so the limits and swap balance they show are
     * the values passed at construction.
     */
    private val messageSwapBalance: String
    private val messageWithoutPaymentMethods: String
    private val minimumAmountText: String
    private val maxAmountMessage: String
    private val minimunAmountToRequest: String

    private val numbersIdViews: ArrayList<Int>

    /**
     * Despite its name, this holds the amount in currency units with two decimals, for example
     * 12.34 when amountInCents is 1234. Every warning check and listener callback uses this value.
     */
    private var totalAmountInCents: BigDecimal
    /**
     * Digits typed so far, as an integer count of cents. onNumberEnter and onDeleteNumber shift
     * this value, and the total is recomputed from it.
     */
    private var amountInCents: Int = 0

    /**
     * Set only by validateTransferAmount and read by showWarningMessage, so the no-payment-method
     * warning reflects the last continue attempt until the next one.
     */
    private var withoutPaymentMethods: Boolean = false



    init {
        this.listener = listener
        this.initialAmountToTransfer = initialAmountToTransfer
        this.swapBalance = swapBalance
        this.wallet = wallet
        parentView = requiredViews.parentView
        amountView = requiredViews.amountView
        warningView = requiredViews.warningView
        btnContinue = requiredViews.btnContinue
        btnRequest = requiredViews.btnRequest
        this.minimumAmountToTransfer = minimumAmountToTransfer.toBigDecimal()
        minimumAmountText = warningView.context.getString(R.string.minimum_amount_to_send, minimumAmountToTransfer)
        changeKeyboard = requiredViews.changeKeyBoard
        this.maxAmountToTransfer = maxAmountToTransfer.toBigDecimal()
        messageSwapBalance = warningView.context.getString(R.string.you_only_have_in_swap, FormatUtils.formatMoney(swapBalance))
        messageWithoutPaymentMethods = warningView.context.getString(R.string.without_payment_methods)
        maxAmountMessage = parentView.context.getString(R.string.max_amount_to_send, FormatUtils.formatMoney(maxAmountToTransfer.toBigDecimal()))
        // Reuses the minimum-amount string with 1 as its argument, for the request path.
        minimunAmountToRequest = warningView.context.getString(R.string.minimum_amount_to_send, 1)

        totalAmountInCents = BigDecimal(0)
        amountInCents = 0
        // Ten digit keys plus back and continue. Each gets the click handler in setupViews, and
        // only the digits get a pressed-state background.
        numbersIdViews = arrayListOf(
                R.id.num_zero, R.id.num_one, R.id.num_two, R.id.num_three, R.id.num_four, R.id.num_five,
                R.id.num_six, R.id.num_seven, R.id.num_eight, R.id.num_nine, R.id.btn_back, R.id.btn_continue)
    }

    /**
     * True for a null or empty wallet; the swap balance is then the only funds the amount is
     * checked against.
     */
    private val hasOnlySwapBalance: Boolean
        get() = wallet.isNullOrEmpty()

    fun setupViews() {
        numbersIdViews.forEach {
            val view = parentView.findViewById<View>(it)
            view.setOnClickListener { this@EnterAmountView.onClick(it) }
            if (isNumberView(view)) {
                view.background = createNumberSelector(it, view.context)
            }
        }
        btnContinue.isEnabled = true
        btnRequest.isEnabled = true
        btnContinue.setOnClickListener { this@EnterAmountView.onClick(it) }
        btnRequest.setOnClickListener { onClick(it) }
        // A long press on back clears both the cents counter and the total, while a tap drops only
        // one digit.
        parentView.findViewById<View>(R.id.btn_back).setOnLongClickListener {
            amountInCents = 0
            totalAmountInCents = BigDecimal.ZERO
            setAmountInText()
            warningView.invisible()
            true
        }
        warningView.text = minimumAmountText
        // Only the total is set here and the cents counter stays 0, so the first digit typed
        // afterwards starts a fresh amount from that digit.
        if (this.initialAmountToTransfer.compareTo(BigDecimal.ZERO) > 0) {
            totalAmountInCents = this.initialAmountToTransfer
            setAmountInText()
        }
        changeKeyboard.setOnClickListener {
            KeyboardSetupSteps(changeKeyboard.context).showIme()
        }
    }

    private fun isNumberView(childView: View): Boolean {
        return !isNotNumberView(childView)
    }

    private fun isNotNumberView(view: View): Boolean {
        return view.id == R.id.btn_continue || view.id == R.id.btn_back
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.num_zero -> onNumberEnter(0)
            R.id.num_one -> onNumberEnter(1)
            R.id.num_two -> onNumberEnter(2)
            R.id.num_three -> onNumberEnter(3)
            R.id.num_four -> onNumberEnter(4)
            R.id.num_five -> onNumberEnter(5)
            R.id.num_six -> onNumberEnter(6)
            R.id.num_seven -> onNumberEnter(7)
            R.id.num_eight -> onNumberEnter(8)
            R.id.num_nine -> onNumberEnter(9)
            R.id.btn_back -> onDeleteNumber()
            R.id.btn_continue -> continueNextAction()
            R.id.btn_request -> requestMoneyAction()
        }
    }

    /**
     * Integer division drops the last digit: 1234 becomes 123, shown as 1.23. At 0 it stays 0.
     */
    private fun onDeleteNumber() {
        amountInCents = amountInCents / 10
        calculateAmountInCents()
        setAmountInText()
        showWarningMessage()
    }

    /**
     * On failure, showWarningMessage picks its text from the amount and from the flag that
     * validation has just updated.
     */
    private fun continueNextAction() {
        if (validateTransferAmount()) {
            warningView.invisible()
            this.listener.onSendEnterValidAmount(totalAmountInCents)
        } else {
            showWarningMessage()
            warningView.visible()
        }
    }

    /**
     * When the amount is zero, shows the request-specific minimum message instead of the general
     * warning logic.
     */
    private fun requestMoneyAction() {
        if (validateTransferAmountRequest()) {
            warningView.invisible()
            this.listener.onRequestAmount(totalAmountInCents)
        } else {
            warningView.text = minimunAmountToRequest
            warningView.visible()
        }
    }

    private fun calculateAmountInCents() {
        // Dividing by 100 always gives an exact result, so no rounding mode is needed: 1234
        // becomes 12.34.
        totalAmountInCents = BigDecimal(amountInCents).divide(BigDecimal(100))
    }

    private fun hasEnterMinimumAmount(): Boolean {
        // Compares the two-decimal amount with the whole-unit minimum, so a minimum of 5 accepts
        // 5.00 and rejects 4.99.
        return totalAmountInCents.compareTo(minimumAmountToTransfer) >= 0
    }

    /**
     * Appends the digit by shifting: counter 123 plus key 4 gives 1234, that is 12.34. If that
     * exceeds a maximum of, say, 10, the counter reverts to 123 (1.23), the display is left as it
     * was and the max warning is shown instead.
     */
    private fun onNumberEnter(num: Int) {
        val previousAmountInCents = amountInCents
        amountInCents = amountInCents * 10 + num
        calculateAmountInCents()
        val enteredAmount = totalAmountInCents
        if (totalAmountInCents.compareTo(maxAmountToTransfer) > 0) {
            amountInCents = previousAmountInCents
            calculateAmountInCents()
            val isMax = enteredAmount.compareTo(maxAmountToTransfer) > 0
            showWarningMaxAmount(isMax)
            return
        }
        setAmountInText()
        amountView.postDelayed({
            FormatUtils.formatMoneyWOSign(totalAmountInCents) == amountView.text
        }, 1500)
    }

    private fun showWarningMaxAmount(show: Boolean) {
        if (show) {
            warningView.visible()
            warningView.text = maxAmountMessage
        } else {
            warningView.invisible()
        }
    }

    private fun setAmountInText() {
        amountView.text = FormatUtils.formatMoneyWOSign(totalAmountInCents)
        showWarningMessage()
    }

    /**
     * Conditions are checked in order and the first match wins: a positive amount below the
     * minimum, then an amount above the swap balance when there is no wallet, then the flag from
     * the last validation; otherwise the warning is hidden. With minimum 5, swap balance 20 and an
     * empty wallet, 3.00 shows the minimum message and 25.00 the swap message. A zero amount skips
     * the minimum message.
     */
    private fun showWarningMessage() {
        warningView.visible()
        when {
            totalAmountInCents.compareTo(BigDecimal.ZERO) > 0 && !hasEnterMinimumAmount() ->
                warningView.text = minimumAmountText
            hasOnlySwapBalance && totalAmountInCents.compareTo(swapBalance) > 0 ->
                warningView.text = messageSwapBalance
            withoutPaymentMethods -> warningView.text = messageWithoutPaymentMethods
            else -> warningView.invisible()
        }
    }

    /**
     * Fails below the minimum, or above the swap balance when the wallet is empty. Otherwise it
     * passes if any wallet item is a verified card or a group whose balance covers the amount. It
     * updates withoutPaymentMethods as a side effect.
     */
    private fun validateTransferAmount(): Boolean {
        if (!hasEnterMinimumAmount()) {
            return false
        }
        if (hasOnlySwapBalance && totalAmountInCents.compareTo(swapBalance) > 0) {
            return false
        }
        val haveValidPaymentMethod = wallet?.any {
            when (it.type) {
                "CARD" -> it.status == "verified"
                "GROUP" -> {
                    // A group with no balance counts as zero, so it cannot cover any positive
                    // amount.
                    val balance = if (it.balance != null) BigDecimal(it.balance!!) else BigDecimal.ZERO
                    balance >= totalAmountInCents
                }
                else -> false
            }
        }
        // A missing or empty wallet leaves the swap balance as the payment method
        this.withoutPaymentMethods = !hasOnlySwapBalance && !(haveValidPaymentMethod ?: false)

        return !withoutPaymentMethods

    }

    /**
     * Requests skip the minimum, balance and wallet checks; any amount above zero passes.
     */
    private fun validateTransferAmountRequest(): Boolean {
        return totalAmountInCents.compareTo(BigDecimal.ZERO) > 0
    }

    /**
     * Both callbacks receive the two-decimal amount, never the cents counter.
     */
    interface OnAmountEnter {
        fun onSendEnterValidAmount(amountToTransfer: BigDecimal)
        fun onRequestAmount(amountToRequest: BigDecimal)
    }

    class RequiredViews(val parentView: View,
                        val amountView: TextView,
                        val warningView: TextView,
                        val btnContinue: View,
                        val changeKeyBoard: View,
                        val btnRequest: View) {
        companion object {
            @JvmStatic
            fun createWith(parentView: View): RequiredViews {
                val amountView = parentView.findViewById<TextView>(R.id.text_amount)
                val warningView = parentView.findViewById<TextView>(R.id.error_message)
                val btnContinue = parentView.findViewById<View>(R.id.btn_continue)
                val changeKeyBoard = parentView.findViewById<View>(R.id.btn_change_keyboard)
                val btnRequest = parentView.findViewById<View>(R.id.btn_request)
                return RequiredViews(parentView, amountView, warningView, btnContinue, changeKeyBoard, btnRequest)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun getDrawableNumber(idView: Int, context: Context): BitmapDrawable {
            // The result is cast to BitmapDrawable, so every key resource listed here must load as
            // a bitmap.
            return when (idView) {
                R.id.num_zero -> ContextCompat.getDrawable(context, R.drawable.zero)
                R.id.num_one -> ContextCompat.getDrawable(context, R.drawable.one)
                R.id.num_two -> ContextCompat.getDrawable(context, R.drawable.two)
                R.id.num_three -> ContextCompat.getDrawable(context, R.drawable.three)
                R.id.num_four -> ContextCompat.getDrawable(context, R.drawable.four)
                R.id.num_five -> ContextCompat.getDrawable(context, R.drawable.five)
                R.id.num_six -> ContextCompat.getDrawable(context, R.drawable.six)
                R.id.num_seven -> ContextCompat.getDrawable(context, R.drawable.seven)
                R.id.num_eight -> ContextCompat.getDrawable(context, R.drawable.eight)
                R.id.num_nine -> ContextCompat.getDrawable(context, R.drawable.nine)
                R.id.btn_back -> ContextCompat.getDrawable(context, R.drawable.ic_back)
                else -> TODO("view not recognized")
            } as BitmapDrawable
        }

        @JvmStatic
        fun createNumberSelector(idView: Int, context: Context): StateListDrawable {
            val selector = StateListDrawable()
            // mutate gives the default-state copy its own state, so its colour filter does not
            // carry over to the pressed-state drawable loaded from the same resource.
            val unselected = getDrawableNumber(idView, context).mutate()
            // Cross-fades when leaving the pressed state, using the platform's medium animation
            // time.
            selector.setExitFadeDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime))
            unselected.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY)
            // The pressed state is added before the empty state set because a StateListDrawable
            // uses the first matching entry, and the empty set matches every state.
            selector.addState(intArrayOf(android.R.attr.state_pressed), getDrawableNumber(idView, context))
            selector.addState(intArrayOf(), unselected)
            return selector
        }
    }
}
