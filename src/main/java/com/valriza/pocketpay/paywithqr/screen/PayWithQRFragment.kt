/*
 * Shows a payment QR code that encodes the chosen funding source, an amount limit and a
 * transaction token, and rebuilds it when those change or when it expires. A refresh runs in this
 * order: ask the view model for a token, receive it in the observer, build the QR data once the QR
 * card has a size, then show the returned bitmap. The countdown timer restarts with each token and
 * asks for a fresh token when it ends. Source picking, card adding and card validation report back
 * through listener callbacks and onFragmentResult, which set currentSource; setupPaymentMethodView
 * then renders it. While qrDialogIsShowing is true, an enlarged dialog is kept in step with the QR
 * image and the countdown.
 */
package com.valriza.pocketpay.paywithqr.screen

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentEvent
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPayWithQRBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent
import com.valriza.pocketpay.paywithqr.model.PayQRData
import com.valriza.pocketpay.paywithqr.preferences.IPayWithQRPreferences
import com.valriza.pocketpay.paywithqr.viewmodel.PayWithQRRequest
import com.valriza.pocketpay.paywithqr.viewmodel.PayWithQRResponse
import com.valriza.pocketpay.paywithqr.viewmodel.PayWithQRViewModel
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName

import java.math.BigDecimal

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayWithQRFragment : ToolbarFragment(), CardSelectorBottomSheet.CardSelectorListener,
    EditTextMoneyWithCents.EditTextMoneyListener, OnDismissQRDialog {

    private val config: IGetPlatformConfigUseCase by inject()
    private val viewModel: PayWithQRViewModel by viewModel()
    private val preferences: IPayWithQRPreferences by inject()
    private var currentSource: CardSource? = null
    /**
     * Holds the token from the last token response, or null when that fetch failed; createNewQR
     * then sends an empty string in its place.
     */
    private var txToken: String? = null
    private var qr: Bitmap? = null
    /**
     * Seconds left on the current QR as of the last tick. It stays -1 until the first tick, so a
     * dialog opened before then receives -1.
     */
    private var expirationTime: Int = -1
    /**
     * Set when the dialog is shown and cleared by its dismiss callback; while true, ticks and new
     * bitmaps are forwarded to the dialog.
     */
    private var qrDialogIsShowing: Boolean = false
    private var authenticationMethod: String? = null
    private var dialog: ShowQRDialog? = null
    /**
     * Remembers the card the user chose to verify, so a later ValidateCardSuccessful result can
     * switch to it.
     */
    private var cardForValidate: CardSource? = null
    /**
     * Runs for the configured QR lifetime and ticks once per second. Ticks redraw the explanation
     * text; the finish requests a new token, which in turn builds a new QR.
     */
    val timer = object: CountDownTimer(config.getPlatformConfig().qrExpiresInMilliseconds, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed)
            )

            val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.black),
                ContextCompat.getColor(requireContext(), R.color.black),
                ContextCompat.getColor(requireContext(), R.color.black),
                ContextCompat.getColor(requireContext(), R.color.black)
            )

            val textColor = ColorStateList(states, colors)

            val realTextAppearanceSpan =
                TextAppearanceSpan(null, Typeface.BOLD, -1, textColor, null)

            // Integer division truncates, so 29,999 ms left shows as 29 seconds.
            val expiration = (millisUntilFinished/1000).toInt()
            expirationTime = expiration
            // The remaining seconds are wrapped in brackets in the resource; they are dropped and the part is shown bold
            val explanation =  getString(R.string.pay_with_qr_explanation, expiration.toString())
            // The indices are taken from the text before the brackets are removed. The resource
            // must contain a "[" before a "]", otherwise setSpan gets invalid bounds.
            val startExpiration = explanation.indexOf("[")
            val stopExpiration = explanation.indexOf("]")
            val spannable = SpannableString(explanation.replace("[","").replace("]",""))

            // Dropping "[" shifts every later character left by one, so the end index is
            // stopExpiration - 1. For "Expires in [30] s", "[" is at 11 and "]" at 14; the
            // stripped text "Expires in 30 s" is bolded from 11 up to 13, which is exactly "30".
            spannable.setSpan(realTextAppearanceSpan,
                startExpiration,stopExpiration - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvExplanation.text = spannable

            if (qrDialogIsShowing) dialog?.setExpirationTime(expiration)
        }

        override fun onFinish() {
            viewModel.postEvent(PayWithQRRequest.GetTransactionalToken)
        }
    }

    /**
     * One-shot delay of one second before the explanation event is posted; onTick does nothing.
     */
    val timerShowExplanation = object: CountDownTimer(1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) { }

        override fun onFinish() {
            postScreenEvent(PayWithQRFragmentEvent.ShowExplanation)
        }
    }

    override fun getScreen(): ScreenEvent = PayWithQRFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes with the fragment itself as lifecycle owner, so responses are received from
        // onCreate on, and every handler reaches the views through binding.
        viewModel.payWithQREvents.observe(this) {
            when(it) {
                // Swaps the QR image for the loader while a bitmap is being generated.
                PayWithQRResponse.ShowQRLoader -> {
                    binding.ivQr.gone()
                    binding.qrLoader.visible()
                }

                is PayWithQRResponse.CreateQRResponse -> {
                    binding.qrLoader.gone()
                    binding.ivQr.visible()
                    processQRResult(it.qrResult)
                }

                is PayWithQRResponse.GetTransactionalTokenResponse -> {
                    // A failed token fetch still produces a QR, built with an empty token.
                    txToken = if (it.tokenRes.isSuccess) {
                        it.tokenRes.result
                    } else {
                        null
                    }
                    createNewQR()

                    // Cancel before start, so each new token restarts the countdown from the full
                    // configured duration. It only starts while resumed; onResume fetches a new token.
                    timer.cancel()
                    if (isResumed) timer.start()
                }

                // ShowLoader and CardsLoaded bracket the card reload started by needRefreshCards.
                PayWithQRResponse.ShowLoader -> showLoader()
                PayWithQRResponse.CardsLoaded -> hideLoader()
            }

        }
    }
    private var _binding: FragmentPayWithQRBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayWithQRBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // The CURP screen takes precedence. The explanation is scheduled here only when no CURP is
        // needed; otherwise it is scheduled after OnCurpSaved arrives.
        when {
            accountManager.currentUser.needCURP -> postScreenEvent(PayWithQRFragmentEvent.ShowMandatoryCurp)
            preferences.shouldShowExplanation() -> timerShowExplanation.start()
        }
    }

    override fun onResume() {
        // Every resume fetches a new token. The token response regenerates the QR and restarts the
        // timer that onPause cancelled.
        viewModel.postEvent(PayWithQRRequest.GetTransactionalToken)
        super.onResume()
    }

    override fun onPause() {
        timer.cancel()
        super.onPause()
    }

    private fun setupViews() {
        // Starts with a limit of 500; a long press or the clear icon resets the amount to zero.
        binding.etmLimit.setInitialAmount(BigDecimal.valueOf(500))
        binding.etmLimit.registerListener(this)
        binding.etmLimit.setOnLongClickListener {
            binding.etmLimit.setInitialAmount(BigDecimal.ZERO)
            true
        }

        binding.etmLimit.setOnFocusChangeListener { v, hasFocus ->
            val color =  if (hasFocus) R.color.primary_color else R.color.black
            binding.moneySign.setTextColor(ContextCompat.getColor(v.context, color))
        }

        binding.layoutPaymentMethod.root.setOnClickListener {
            // Lists wallet sources for charging, including unverified ones, and passes the current
            // source id, or an empty string when nothing is selected yet.
            val availableSources = CardSource.fromWallet(
                accountManager.currentUser.wallet,
                currentSource?.id ?: "",
                isForCharge = true,
                withNotVerified = true
            )
            CardSelectorBottomSheet.newInstance(
                availableSources,
                getString(R.string.select_payment_method),
                explanationNoCards = getString(R.string.methods_alert_without_payment_methods)
            ).apply {
                // Sets this fragment as target, so the sheet's choices arrive through the
                // CardSelectorListener overrides below.
                setTargetFragment(this@PayWithQRFragment, -1)
                show(parentFragmentManager.beginTransaction(), "")
            }
        }

        binding.ivClearAmount.setOnClickListener {
            binding.etmLimit.setInitialAmount(BigDecimal.ZERO)
        }

        binding.ivQr.setOnClickListener {
            showQRDialog()
        }

        setupPaymentMethodView()
    }

    private fun showQRDialog() {
        // Does nothing until a first bitmap exists. The dialog starts from the last known seconds
        // left and is then updated by ticks.
        qr?.let {it ->
            dialog = ShowQRDialog.createInstance(
                it,
                expirationTime
            ).apply {
                setTargetFragment(this@PayWithQRFragment, -1)
            }.also {
                it.show(parentFragmentManager.beginTransaction(), "")
            }

            qrDialogIsShowing = true
        }
    }

    override fun onDismissQRDialog() {
        qrDialogIsShowing = false
    }

    private fun createNewQR() {
        // Creates the QR at the QR card's pixel size. When the card has not been measured yet, or
        // a layout is pending, the request waits for the next layout change.
        val layoutReady = ViewCompat.isLaidOut(binding.cvQr) && !binding.cvQr.isLayoutRequested

        if (layoutReady) {
            viewModel.postEvent(
                PayWithQRRequest.CreateQR(
                    createQRData(),
                    binding.cvQr.width,
                    binding.cvQr.height,
                    txToken ?: ""
                )
            )
        } else {
            binding.cvQr.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire once per call. Otherwise each
                    // later relayout would post another CreateQR.
                    view.removeOnLayoutChangeListener(this)

                    // The QR data is gathered here, at layout time, so it reflects the source and
                    // amount current at that moment.
                    viewModel.postEvent(
                        PayWithQRRequest.CreateQR(
                            createQRData(),
                            view.width,
                            view.height,
                            txToken ?: ""
                        )
                    )
                }
            })
        }
    }

    private fun createQRData(): PayQRData = PayQRData(
        transactionType = getTransactionalType(),
        payerInfo = (currentSource ?: setupPaymentMethodView()).id,
        limit = binding.etmLimit.getAmount().multiply(BigDecimal.valueOf(100)).toInt(),
        authentication = authenticationMethod ?: "FINGERPRINT",
        deviceId = ConektaContext.getInstance(requireContext())
            .getDeviceSession(requireActivity()),
        latitude = 0,
        longitude = 0
    )

    /**
     * A null source counts as balance, matching the default that setupPaymentMethodView installs.
     * CARD and CLABE share one type.
     */
    private fun getTransactionalType(): String = when (currentSource?.type) {
        CardSourceType.BALANCE, null -> "user2qr"
        CardSourceType.CARD -> "card2qr"
        CardSourceType.CLABE -> "card2qr"
        CardSourceType.GROUP -> "group2qr"
    }

    private fun processQRResult(result: Result<Bitmap>) {
        when {
            result.isSuccess -> {
                // Keeps the bitmap so the dialog can open with it later and receive it when it
                // changes.
                qr = result.result!!
                binding.ivQr.setImageBitmap(result.result!!)
                if (qrDialogIsShowing) dialog?.setNewQR(qr!!)
            }
            else -> {
                // On failure, the previous bitmap (if any) stays on screen and only a toast with
                // the error message is shown.
                Toast.makeText(
                    requireContext(),
                    result.error!!.errorMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Renders currentSource, installing the balance source first when none is set, and returns it
     * for createQRData. Types without a branch of their own, such as CLABE, show an empty detail
     * line and the selection prompt.
     */
    private fun setupPaymentMethodView(): CardSource {
        if (currentSource == null) currentSource = CardSource.getSwapBalanceSource()
        val cardSource = currentSource!!
        when (cardSource.type) {
            CardSourceType.BALANCE -> with(cardSource) {
                binding.layoutPaymentMethod.swapBalance.text =
                    FormatUtils.formatCurrency(accountManager.currentUser.balance.toDouble())
                binding.layoutPaymentMethod.paymentMethod.text =
                    getString(R.string.swap_balance_text)
            }
            CardSourceType.CARD -> with(cardSource) {
                binding.layoutPaymentMethod.swapBalance.text =
                    getString(R.string.four_asterisk_last_four, last4)
                binding.layoutPaymentMethod.paymentMethod.text = bank
            }
            CardSourceType.GROUP -> with(cardSource) {
                binding.layoutPaymentMethod.swapBalance.text = extraInfo
                binding.layoutPaymentMethod.paymentMethod.text = dashDisplayName
            }
            else -> {
                binding.layoutPaymentMethod.swapBalance.text = ""
                binding.layoutPaymentMethod.paymentMethod.text = getString(R.string.select_payment_method)
            }
        }



        return cardSource
    }

    override fun onFragmentResult(result: ScreenEvent) {
        when (result) {
            is AddCardFragmentEvent.OnAddCardAndValidate -> {
                // Picks the newly added card from the wallet by id. If it is not found, falls back
                // to the balance source; then a new token regenerates the QR.
                currentSource = CardSource.fromWallet(
                    accountManager.currentUser.wallet,
                    currentSource?.id,
                    isForCharge = true,
                    withNotVerified = true
                ).firstOrNull {
                    it.id == result.cardId
                } ?: CardSource.getSwapBalanceSource()

                setupPaymentMethodView()
                viewModel.postEvent(PayWithQRRequest.GetTransactionalToken)
            }
            is ValidateCardGraphEventResult.ValidateCardSuccessful -> {
                // Switches to the card the user chose to verify and redraws the payment method.
                cardForValidate?.let {
                    currentSource = it
                    setupPaymentMethodView()
                }
            }

            is ValidateCardGraphEventResult.CardIsInReview -> {
                // In-review, the validation graph screen and the random-charge screen all clear
                // the pending card, so a later success result leaves the source as it is.
                cardForValidate = null
            }

            is AddCardFragmentEvent.OnAddCardAndIsInReview -> Toast.makeText(
                requireContext(),
                getString(R.string.selected_method_not_verified),
                Toast.LENGTH_SHORT
            ).show()

            is ValidateCardGraphName -> cardForValidate = null

            ValidateCardRandomChargeFragmentName -> cardForValidate = null

            is MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                // Schedules the explanation that onViewCreated skipped while CURP was required.
                if (preferences.shouldShowExplanation()) timerShowExplanation.start()
            }
        }
    }

    /**
     * Each amount change fetches a new token. Its response rebuilds the QR with the new limit and
     * restarts the countdown.
     */
    override fun onEnterAmount(bigDecimal: BigDecimal) {
        viewModel.postEvent(PayWithQRRequest.GetTransactionalToken)
    }

    override fun needRefreshCards() {
        viewModel.postEvent(PayWithQRRequest.ReloadCards)
    }

    override fun onSelectAddCard() {
        postScreenEvent(PayWithQRFragmentEvent.OnSelectAddCard)
    }

    override fun onSelectedSource(selectedSource: CardSource) {
        // Selecting a source redraws it first, then requests a token, so the new QR encodes the
        // chosen source.
        currentSource = selectedSource
        setupPaymentMethodView()

        viewModel.postEvent(PayWithQRRequest.GetTransactionalToken)
    }

    override fun onSelectVerifySource(source: CardSource) {
        // Stored before navigating, so the validation result can apply this card afterwards.
        cardForValidate = source
        postScreenEvent(PayWithQRFragmentEvent.OnSelectVerifyCard(source))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept; binding throws from here
        // until the next onCreateView.
        _binding = null
    }


}
