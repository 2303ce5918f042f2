/*
 * Fills a payment-confirmation keyboard panel from one PaymentUserIntention and sends its taps
 * back to a NumberPaymentListener. RequiredViews.createViews looks up every widget from a parent
 * layout once. The class keeps those references, and init() writes the amount, fee, card label,
 * extra info and icon into them and attaches the click handlers. Nothing is shown or wired until
 * init() is called after construction. Every listener callback receives the same intention object
 * the view was built with.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.keyboard.PaymentUserIntention
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.utils.FeeUtils
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.squareup.picasso.Picasso

class NumberPaymentView(
    private val context: Context,
    private val paymentUserIntention: PaymentUserIntention,
    private val requiredViews: RequiredViews,
    private val listener: NumberPaymentListener
) {

    /**
     * Callbacks for the three navigation choices the panel offers; each one is handed the
     * intention passed to the constructor.
     */
    interface NumberPaymentListener {
        fun onAcceptedAmountAndCard(paymentUserIntention: PaymentUserIntention)
        fun onBack(paymentUserIntention: PaymentUserIntention)
        fun onChangeMethodPayment(paymentUserIntention: PaymentUserIntention)
    }
    /**
     * Holds the widgets init() writes to; createViews passes them by position, so the constructor
     * order matters, with fee placed before amount.
     */
    class RequiredViews(val backView: View,
                        val layoutPaymentView: View,
                        val tvPaymentMethod:AppCompatTextView,
                        val tvExtraInfo:AppCompatTextView,
                        val ivPaymentMethod: AppCompatImageView,
                        val feeView: TextView,
                        val amountView: TextView,
                        val continueView: AppCompatButton,
                        val changeKeyboard: View) {

        companion object {
            /**
             * Resolves each widget by id under parentView in a single pass, so init() can use the
             * stored references without further lookups.
             */
            @JvmStatic
            fun createViews(parentView: View): RequiredViews {
                val backView = parentView.findViewById<View>(R.id.btn_back)
                val layoutPaymentView = parentView.findViewById<View>(R.id.container_view_payment_method)
                val feeView = parentView.findViewById<TextView>(R.id.text_fee)
                val tvPaymentMethod: AppCompatTextView = parentView.findViewById(R.id.tv_payment_method)
                val tvExtraInfo: AppCompatTextView = parentView.findViewById(R.id.tv_extra_info)
                val ivPaymentMethod: AppCompatImageView = parentView.findViewById(R.id.iv_payment_method)
                val amountView = parentView.findViewById<TextView>(R.id.text_amount)
                val continueView = parentView.findViewById<AppCompatButton>(R.id.btn_continue)
                val changeKeyboard = parentView.findViewById<View>(R.id.btn_change_keyboard)
                return RequiredViews(backView, layoutPaymentView, tvPaymentMethod, tvExtraInfo, ivPaymentMethod, feeView, amountView,
                    continueView, changeKeyboard)
            }
        }
    }

    fun init() {
        // The amount is shown here without a currency sign, while the continue button below
        // repeats it with superscript cents.
        requiredViews.amountView.text = FormatUtils.formatMoneyWOSign(paymentUserIntention.amountToTransfer)
        // The fee text is built with the amount view's context, not the context given to the
        // constructor.
        requiredViews.feeView.text = FeeUtils.getFeeText(paymentUserIntention.fee, requiredViews.amountView.context)
        requiredViews.backView.setOnClickListener {
            listener.onBack(paymentUserIntention)
        }
        requiredViews.tvPaymentMethod.text = paymentUserIntention.card.dashDisplayName
        requiredViews.tvExtraInfo.text = paymentUserIntention.card.extraInfo
        // The brand is lowercased, so "Group" and "GROUP" both take the remote-image branch; any
        // other brand uses a bundled drawable instead.
        when(paymentUserIntention.card.brand.lowercase()) {
            "group" -> {
                // Group cards load card.image asynchronously into a square sized by
                // size_pic_transaction, center-cropped and rounded, and show no_avatar until the
                // image arrives.
                Picasso.get()
                    .load(paymentUserIntention.card.image)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.size_pic_transaction, R.dimen.size_pic_transaction)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(requiredViews.ivPaymentMethod as ImageView)
            }
            else -> {
                // When drawableId is null, the image view keeps whatever it showed before.
                paymentUserIntention.card.drawableId?.let { requiredViews.ivPaymentMethod.setImageResource(it) }
            }
        }

        // Tapping the payment-method area only notifies the listener; this class does not refresh
        // the card shown.
        requiredViews.layoutPaymentView.setOnClickListener {
            listener.onChangeMethodPayment(paymentUserIntention)
        }

        // The button label places the amount, formatted with superscript cents, into the
        // keyboard_sent_link string.
        requiredViews.continueView.text = context.getString(R.string.keyboard_sent_link,
            FormatUtils.formatMoneyWithCentsSuperscript(paymentUserIntention.amountToTransfer))
        requiredViews.continueView.setOnClickListener {
            listener.onAcceptedAmountAndCard(paymentUserIntention)
        }
        requiredViews.changeKeyboard.setOnClickListener {
            // Each tap builds a new KeyboardSetupSteps from the button's own context and calls
            // showIme() on it.
            KeyboardSetupSteps(requiredViews.changeKeyboard.context).showIme()
        }
    }

}
