/*
 * Fragment that blocks the user until card or CLABE data has been handled, rendering the state it
 * gets from PepViewModel. onCreate subscribes to the view model's events and asks for the PepInfo,
 * and each successful GetPepInfo or PayToPep response is stored in pepInfo and redrawn by
 * setupViews. Editing the field runs a CardNumberValidator and a watcher that posts IsValidCard;
 * the footer button then gets a token from IAuthorizationManager and posts PayToPep. setupViews
 * uses the lateinit views that bindView fills in onViewCreated, so responses have to arrive after
 * the view exists.
 */
package com.valriza.pocketpay.pep.screen

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.PaymentAuthorizationCallback
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.pep.model.PepInfo
import com.valriza.pocketpay.pep.model.PepScreenStatus
import com.valriza.pocketpay.pep.viewmodel.PepEventRequest
import com.valriza.pocketpay.pep.viewmodel.PepEventResponse
import com.valriza.pocketpay.pep.viewmodel.PepViewModel
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.view.MonitorEditText
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the view references, the current PepInfo and the card-entry listeners, which setupViews
 * swaps out each time it redraws.
 */
class PepBlockerFragment : BaseFragment() {

    private val getPlatformConfigUseCase: IGetPlatformConfigUseCase by inject()

    private val viewModel: PepViewModel by viewModel()

    private val authorizationManager: IAuthorizationManager by inject()

    private lateinit var layoutFooter: View
    private lateinit var tilCardClabe: TextInputLayout
    private lateinit var metCardClabe: MonitorEditText
    private lateinit var btnAction: AppCompatButton

    private lateinit var llAlert: LinearLayout
    private lateinit var ivAlert: AppCompatImageView
    private lateinit var tvAlert: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    private lateinit var ivShowSupport: AppCompatImageView

    /**
     * A fresh validator is built each time setupViews takes the editable branch. It acts both as
     * an input filter and as a text watcher, and its active flag gates cardClabeWatcher.
     */
    private var cardNumberValidator: CardNumberValidator? = null

    /**
     * The watcher is kept in a field so the next setupViews call can remove it before adding a new
     * one, which keeps listeners from stacking up.
     */
    private var cardClabeWatcher: TextWatcher? = null

    /**
     * Limits the 401 retry in processPayToPep to one per button press; the click listener resets
     * it.
     */
    private var retriedWithNewToken = false

    private var pepInfo: PepInfo? = null

    /**
     * Starts at 0.0 and is copied as is into the TransactionInfo built by getTransactionInfo.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun getScreen(): ScreenEvent = PepBlockerFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The observer is registered before GetPepInfo is posted, with the fragment as lifecycle
        // owner, so that response reaches processResponse.
        viewModel.events.observe(this) { processResponse(it) }
        viewModel.postEvent(PepEventRequest.GetPepInfo)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pep_blocker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the views before anything else so the lateinit fields are set by the time
        // setupViews runs.
        bindView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun bindView() {
        layoutFooter = requireView().findViewById(R.id.footer)
        tilCardClabe = requireView().findViewById(R.id.til_card_clabe)
        metCardClabe = requireView().findViewById(R.id.tiet_card_clabe)
        btnAction = requireView().findViewById(R.id.btn_footer_action)

        llAlert = requireView().findViewById(R.id.ll_alert)
        ivAlert = requireView().findViewById(R.id.iv_alert)
        tvAlert = requireView().findViewById(R.id.tv_alert)
        tvTitle = requireView().findViewById(R.id.tv_title)
        tvMessage = requireView().findViewById(R.id.tv_message)
        ivShowSupport = requireView().findViewById(R.id.iv_show_support)
    }

    private fun setupViews() {

        // MISSING and RETURNED both show the footer with the button disabled until a valid card is
        // entered, and only RETURNED shows the alert. PENDING hides the footer. A null or unlisted
        // status leaves visibility as it was.
        when (pepInfo?.screenStatus) {
            PepScreenStatus.MISSING -> {
                btnAction.text = getString(R.string.pep_btn_action_text)
                btnAction.isEnabled = false
                layoutFooter.visible()
                llAlert.gone()
            }
            PepScreenStatus.RETURNED -> {
                btnAction.text = getString(R.string.pep_btn_action_text)
                btnAction.isEnabled = false
                layoutFooter.visible()
                llAlert.visible()
            }
            PepScreenStatus.PENDING -> {
                layoutFooter.gone()
                llAlert.visible()
            }
            else -> {}
        }

        // Each field is applied only when it is non-null, so a view keeps its previous value
        // otherwise. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        pepInfo?.alertIcon?.let { ivAlert.setImageResource(it) }
        pepInfo?.alertMessage?.let { tvAlert.text = Html.fromHtml(it, 0) }
        pepInfo?.alertBackgroundColor?.let {
            llAlert.setBackgroundColor(Color.parseColor(it))
        }
        pepInfo?.alertTextColor?.let {
            tvAlert.setTextColor(Color.parseColor(it))
        }
        pepInfo?.title?.let {
            tvTitle.text = it
        }
        pepInfo?.message?.let {
            tvMessage.text = Html.fromHtml(it, 0)
        }

        // Read-only branch for a pending request that already has a card or CLABE on file.
        if (pepInfo?.cardClabe != null && pepInfo?.screenStatus == PepScreenStatus.PENDING) {
            metCardClabe.inputType = InputType.TYPE_NULL
            // cardClabeWatcher is not removed here, but because it checks active first, turning
            // the validator off makes it do nothing.
            cardNumberValidator?.active = false
            cardNumberValidator?.let {
                metCardClabe.removeTextChangedListener(it)
                // The filters are cleared before setText so the stored value is not rejected by
                // the digit filter or the validator.
                metCardClabe.filters = arrayOf()
            }
            metCardClabe.setText(pepInfo!!.cardClabe)
            metCardClabe.isEnabled = false
            tilCardClabe.hint = "Cuenta CLABE/N\u00famero de tarjeta"
        } else {
            // Editable branch: the old listeners are removed before a new validator is built, so
            // repeated redraws leave one watcher of each kind.
            metCardClabe.isEnabled = true
            metCardClabe.inputType = InputType.TYPE_CLASS_PHONE
            cardNumberValidator?.let { metCardClabe.removeTextChangedListener(it) }
            cardClabeWatcher?.let { metCardClabe.removeTextChangedListener(it) }
            cardNumberValidator = CardNumberValidator(
                getPlatformConfigUseCase, true, tilCardClabe
            )
            // DigitsKeyListener limits typed characters to digits, and the validator adds its own
            // filtering as the second InputFilter.
            metCardClabe.filters = arrayOf(
                DigitsKeyListener(),
                cardNumberValidator!!
            )

            metCardClabe.addTextChangedListener(cardNumberValidator)

            metCardClabe.filters = arrayOf(
                DigitsKeyListener(),
                cardNumberValidator!!
            )
            cardClabeWatcher = object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs only while the validator is active. Valid input enables the button right
                // away and sends the digits with spaces removed, so "4111 1111" is sent as
                // "41111111". processCardIsValid later sets the button from the view model's
                // answer, and invalid input disables it.
                override fun afterTextChanged(s: Editable?) {
                    if (cardNumberValidator?.active == true) {
                        if (cardNumberValidator?.isValid() == true) {
                            btnAction.isEnabled = true
                            viewModel.postEvent(
                                PepEventRequest.IsValidCard(
                                    s.toString().replace(" ", "")
                                )
                            )
                        } else {
                            btnAction.isEnabled = false
                        }
                    }
                }
            }
            metCardClabe.addTextChangedListener(cardClabeWatcher)
        }

        // Passes the screen name to the support flow.
        ivShowSupport.setOnClickListener {
            navCoordinator?.showSupport(getScreen().toString())
        }

        // Clearing the flag gives each press its own single retry on a 401.
        btnAction.setOnClickListener {
            retriedWithNewToken = false
            executePay(false)
        }
    }

    /**
     * Dispatches each view model event; ShowLoader is the only one that does not hide the loader.
     */
    private fun processResponse(response: PepEventResponse) {
        when (response) {
            PepEventResponse.ShowLoader -> showLoader()
            is PepEventResponse.GetPepInfo -> processGetUserInfoRes(response.res)
            is PepEventResponse.PayToPep -> processPayToPep(response.res)
            is PepEventResponse.IsValidCard -> processCardIsValid(response.res)
        }
    }

    /**
     * A successful result stores the PepInfo and redraws the screen, and a failure shows its
     * message in an error dialog. The code assumes result is non-null on success and error is
     * non-null on failure.
     */
    private fun processGetUserInfoRes(res: Result<PepInfo>) {
        hideLoader()
        if (res.isSuccess) {
            pepInfo = res.result!!
            setupViews()
        } else {
            val error = res.error!!
            showError(getString(R.string.ups_with_out_emoji), error.errorMessage)
        }
    }

    /**
     * A null error message clears the field's error. Whether the button is enabled depends only on
     * isSuccess; the Boolean payload is not read.
     */
    private fun processCardIsValid(res: Result<Boolean>) {
        tilCardClabe.error = res.error?.errorMessage
        btnAction.isEnabled = res.isSuccess
    }

    private fun processPayToPep(res: Result<PepInfo>) {
        hideLoader()
        if (res.isSuccess) {
            pepInfo = res.result!!
            setupViews()
        } else {
            // A 401 is detected by the error code or by the message containing "401", so "HTTP 401
            // Unauthorized" matches. The first match pays again with a forced new token, and a
            // second failure shows the error.
            val error = res.error!!
            // A 401 error retries the payment with a new token
            if (!retriedWithNewToken && (error.errorCode == "401"
                || error.errorMessage.contains("401"))
            ) {
                retriedWithNewToken = true
                executePay(true)
            } else {
                showError(getString(R.string.ups_with_out_emoji), error.errorMessage)
            }
        }
    }

    /**
     * When forceNewtToken is true, a new token is requested from the authorization manager. Once
     * the token arrives, the callback builds the transaction and posts PayToPep.
     */
    private fun executePay(forceNewtToken: Boolean) {
        authorizationManager.authorizePayment(
            this,
            forceNewtToken,
            object: PaymentAuthorizationCallback {
                override fun onTokenGenerated(token: String) {
                    viewModel.postEvent(PepEventRequest.PayToPep(getTransactionInfo(token)))
                }
                override fun onError() { }
            }
        )
    }

    /**
     * The receiver is the raw field text, spaces included, unlike the stripped value sent to
     * IsValidCard. The amount and fee are zero, authentication is "TOKEN", and deviceId comes from
     * the Conekta device session.
     */
    private fun getTransactionInfo(token: String): TransactionInfo {
        return TransactionInfo(
            type = "",
            payerInfo = accountManager.currentUser.userIdentifier,
            receiverInfo = metCardClabe.text.toString(),
            category = "",
            amount = BigDecimal.ZERO,
            payerFee = BigDecimal.ZERO,
            feeParam = PaymentFeeParam(),
            receiverName = "",
            authentication = "TOKEN",
            deviceId = ConektaContext.getInstance(requireContext())
                .getDeviceSession(requireActivity()),
            latitude = latitude,
            longitude = longitude,
            transactionalToken = token,
            description = "",
        )
    }

}
