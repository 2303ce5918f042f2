/*
 * Collects a payment card's number, expiry, CVV, holder name and alias, checks them as the user
 * types, and hands a built Card onward through postScreenEvent. Typed or pasted digits pass
 * through CardNumberValidator and cardNumberTextWatcher, which ask NewAddCardViewModel for bank
 * info once six digits are present. The view model answers through the events LiveData observed in
 * onViewCreated, which fills the brand, type and bank fields and the checked expiry date. A
 * card.io scan result arrives in onActivityResult, is held in dataCardIntent and is applied in
 * onResume with the two removable watchers detached. isValidInfo recomputes the save button's
 * enabled state after each edit, and onClickSaveCard builds the Card only when it reports every
 * field valid.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.addcard.domain.policy.ExpirationDate
import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.addcard.presentation.CardIOUtils
import com.valriza.pocketpay.addcard.presentation.ui.widget.ExpDateTextInputLayout
import com.valriza.pocketpay.addcard.presentation.viewmodel.AddCardResponse.GetBankInfo
import com.valriza.pocketpay.addcard.presentation.viewmodel.AddCardResponse.LoadingAddCard
import com.valriza.pocketpay.addcard.presentation.viewmodel.AddCardResponse.ValidateExpirationDateResponse
import com.valriza.pocketpay.addcard.presentation.viewmodel.NewAddCardViewModel
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAddCardBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.PermissionUtils
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.showToast
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName
import com.valriza.pocketpay.view.MonitorEditText
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardFragment : ToolbarFragment(), OnDismissListener {
    /**
     * Tags how the card number was entered, and its value string travels with
     * OnClickContinueWithAddress. It starts as MANUAL, becomes PASTE in the paste listener and
     * SCANNED when a scan is applied, and nothing in this class sets it back to MANUAL.
     */
    enum class CardInputType(val value: String) {
        MANUAL("manual"),
        PASTE("paste"),
        SCANNED("scanned")
    }

    private val newViewModel: NewAddCardViewModel by viewModel()

    private var _binding: FragmentAddCardBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onFragmentResult; onResume opens the scanner by itself only when this is true on a
     * first open.
     */
    private var fromValidateCard = false
    /**
     * Latest expiry result from the view model. isValidInfo fails while it is null, and createCard
     * relies on that for its !! reads.
     */
    private var cardExpDate: ExpirationDate? = null
    private var lastCardId: String? = null
    private var lastCardNumber: String? = null
    private val getPlatformConfigUseCase: IGetPlatformConfigUseCase by inject()
    private var cardNumberValidator: CardNumberValidator? = null
    /**
     * Filled by onCardPreviewInfo and copied into the Card by createCard. They keep the last
     * lookup's values even after the number drops below six digits, since processPlainCard resets
     * only the AMEX flag and the icons.
     */
    private var mCardType: String? = null
    private var mCardBrand: String? = null
    private var mCardBank: String? = null
    /**
     * Comes from the bank lookup's type and is cleared below six digits. It picks five or four
     * trailing digits in getLastFour, while the CVV rules use isAmex() instead.
     */
    private var isAMEXCard = false

    /**
     * Scan result parked by onActivityResult until onResume applies it; updateWithCardScanned
     * clears it after a successful apply, so it is handled once.
     */
    private var dataCardIntent: Intent? = null
    private var isFirstOpen = true
    private var inputType = CardInputType.MANUAL

    override fun onCreate(savedInstanceState: Bundle?) {
        // True only for a fresh creation with no saved state, and consumed by the first onResume
        // that has camera access.
        isFirstOpen = savedInstanceState == null
        // Initialized before super.onCreate, so later SharedPreferencesManager.getInstance calls
        // find it set up.
        SharedPreferencesManager.initialize(requireContext())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(title = getString(R.string.add_card), color = R.color.black)
        setupViews()
        // Observed with viewLifecycleOwner, so no events reach the binding after onDestroyView.
        newViewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadingAddCard -> {
                    showLoader()
                }
                is GetBankInfo -> {
                    if (it.response.isSuccess) {
                        // Bank info is applied only while the field still holds at least six
                        // characters. This stops a late reply from restoring the brand after
                        // digits were deleted. The length counts any spaces in the text.
                        if (binding.layoutEditCardNumber.editCardName.text.toString().length >= 6) {
                            onCardPreviewInfo(it.response.result!!)
                        }
                    } else {
                        // On a failed lookup the camera button returns in place of the brand icon
                        // before the error dialog is shown.
                        binding.layoutEditCardNumber.imageCamera.visible()
                        binding.layoutEditCardNumber.ivBrand.gone()
                        onShowErrorMessage(it.response.error!!)
                    }
                }

                is ValidateExpirationDateResponse -> {
                    // Stored whether or not the check succeeded, and then isValidInfo recomputes
                    // the button from it.
                    cardExpDate = it.response.result
                    // Passing the footer button, which matches no field, recomputes the enabled
                    // state without setting new field errors or moving focus.
                    isValidInfo(binding.layoutFooter.btnFooterAction)
                    if (it.response.isSuccess) {
                        binding.layoutExpiration.clearError()
                        binding.editExpiration.clearFocus()
                    } else {
                        binding.layoutExpiration.setError(it.response.error!!.errorMessage)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (PermissionUtils.getInstance() != null &&
            PermissionUtils.getInstance().hasCameraAccess()
        ) {
            // The automatic scan runs at most once per fresh creation, and only after returning
            // from the validation flow.
            if (isFirstOpen) {
                isFirstOpen = false
                if (fromValidateCard) {
                    scanCard()
                }
            }
        }

        // Applies a scan stored by onActivityResult now that the fragment is in the foreground
        // again.
        dataCardIntent?.let { updateWithCardScanned(dataCard = it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MY_SCAN_REQUEST_CODE &&
            data != null &&
            data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)
        ) {
            // guardar scan para validarlo en el resume
            dataCardIntent = data
        }
    }

    override fun onFragmentResult(result: ScreenEvent) {
        // Records the return from the validation flow, which makes onResume start a scan on a
        // first open.
        fromValidateCard = true
        when(result) {
            is ValidateCardGraphEventResult.ValidateCardSuccessful -> {
                postScreenEvent(AddCardFragmentEvent.OnAddCardAndValidate(cardId = result.cardId))
            }

            is ValidateCardGraphEventResult.CardIsInReview -> {
                postScreenEvent(AddCardFragmentEvent.OnAddCardAndIsInReview)
            }

            is ValidateCardGraphName,
            ValidateCardRandomChargeFragmentName,
            ValidateCardGraphEventResult.CardIsInvalid,
            ValidateCardGraphEventResult.ValidateErrorResponse,
            ValidateCardGraphEventResult.ValidateLater -> {
                // Every other listed outcome, including plain screen-name events, is reported as
                // added but not validated.
                postScreenEvent(AddCardFragmentEvent.OnAddCardAndNotValidate)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismissDialog(tag: String) {
    }

    private fun setupViews() {
        binding.layoutEditCardNumber.imageCamera.setOnClickListener { onClickScan() }
        binding.layoutFooter.btnFooterAction.setOnClickListener { onClickSaveCard(it) }
        // Phone input type brings up a numeric keypad; the filters set in setupCardNumberValidator
        // then keep only digits.
        binding.layoutEditCardNumber.editCardName.inputType = InputType.TYPE_CLASS_PHONE
        // Order matters. The validation watchers and the validator are attached first and
        // addAllTextWatchers last, so removeAllTextWatchers later detaches only
        // cardNumberTextWatcher and cvvTextWatcher.
        setupViewsValidation()

        setupCardNumberValidator()
        setupPasteListenerInCadNumberInput()

        addAllTextWatchers()

        // Validamos la informacion y habilitamos/disablitamos el boton
        isValidInfo(binding.layoutFooter.btnFooterAction)
    }

    private fun setupViewsValidation() {
        // Each field gets a change watcher and a focus listener that call isValidInfo with that
        // field. Errors therefore appear only on the field being edited, while the button state
        // still covers the whole form.
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validamos la informacion y habilitamos/disablitamos el boton
                isValidInfo(binding.editName)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.editCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validamos la informacion y habilitamos/disablitamos el boton
                isValidInfo(binding.editCvv)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.layoutExpiration.setExpDateListener(object : ExpDateTextInputLayout.ExpDateListener {
            // The expiry widget calls this once its input is complete, and the answer returns as
            // ValidateExpirationDateResponse in the observer.
            override fun onComplete(input: String) {
                newViewModel.validateExpirationDate(input)
            }
        })

        binding.layoutEditCardNumber.editCardName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validamos la informacion y habilitamos/disablitamos el boton
                isValidInfo(binding.layoutEditCardNumber.editCardName)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.editName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) isValidInfo(binding.editName)
        }

        binding.editCvv.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) isValidInfo(binding.editCvv)
        }

        binding.editExpiration.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isValidInfo(binding.editExpiration)
                // Puts the cursor at the end so editing continues after the text already entered.
                binding.editExpiration.setSelection(binding.editExpiration.text.toString().length)
            }
        }

        binding.layoutEditCardNumber.editCardName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) isValidInfo(binding.layoutEditCardNumber.editCardName)
        }
    }

    //region METODOS PARA VALIDACION DE numero de tarjeta
    private var cardNumberTextWatcher: TextWatcher = object : TextWatcher {
        // Removes spaces from the text and decides when to request bank info. It is detached
        // during a scan so that filling in the scanned number does not fire it.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            processPlainCard(s.toString().replace(" ", ""))
        }

        private fun processPlainCard(plainCard: String) {
            // Below six digits the earlier lookup no longer applies. Deleting back from seven
            // digits to five clears the AMEX flag and shows the camera again.
            if (plainCard.length < 6) {
                isAMEXCard = false
                binding.layoutEditCardNumber.ivBrand.gone()
                binding.layoutEditCardNumber.imageCamera.visible()
            }

            // Typing fires a lookup each time the length is exactly six. A paste that yields more
            // than six digits also fetches with the whole number, because typing never stopped at
            // six.
            if (plainCardIsOnlyBin(plainCard) ||
                couldFetchBankByPasteInputType(plainCard)
            )
                newViewModel.fetchBankInfo(plainCard)
        }

        private fun plainCardIsOnlyBin(plainCard: String): Boolean {
            return plainCard.length == 6
        }

        private fun couldFetchBankByPasteInputType(plainCard: String): Boolean {
            return plainCard.length > 6 && inputType === CardInputType.PASTE
        }
    }

    private fun setupCardNumberValidator() {
        // The validator serves both as a TextWatcher and as an InputFilter on the card field.
        cardNumberValidator = CardNumberValidator(platformConfigUseCase = getPlatformConfigUseCase, withClabes = false)
        binding.layoutEditCardNumber.editCardName.addTextChangedListener(cardNumberValidator)
        cardNumberValidator?.let {
            // Assigning filters replaces any filters already on the field. DigitsKeyListener runs
            // first, so the validator only sees input that passed it.
            binding.layoutEditCardNumber.editCardName.filters = arrayOf<InputFilter>(
                DigitsKeyListener(),
                it
            )
        }
    }

    private fun setupPasteListenerInCadNumberInput() {
        binding.layoutEditCardNumber.editCardName.setListener(object : MonitorEditText.OnCutPasteListener {
            override fun onPaste() {
                // Marks the input as pasted before running the watcher by hand, so
                // couldFetchBankByPasteInputType can accept more than six digits.
                inputType = CardInputType.PASTE
                cardNumberTextWatcher.afterTextChanged(binding.layoutEditCardNumber.editCardName.text)
            }
        })
    }
    //endregion

    //region Escaneo de la Tarjeta
    private fun updateWithCardScanned(dataCard: Intent) {
        // Reads the card.io result. If it is missing, a toast is shown and dataCardIntent is kept.
        val scanResult =
            dataCard.getParcelableExtra<CreditCard?>(CardIOActivity.EXTRA_SCAN_RESULT)
        if (scanResult != null) {
            inputType = CardInputType.SCANNED
            // With the watchers detached, the programmatic text triggers neither the CVV trimmer
            // nor the lookup watcher; the lookup is issued explicitly below instead.
            removeAllTextWatchers()
            binding.layoutEditCardNumber.editCardName.setText(scanResult.cardNumber)
            binding.editCvv.setText(scanResult.cvv)
            val formattedExpDate = getFormattedExpDateFromScanResult(scanResult)
            binding.editExpiration.setText(formattedExpDate)
            // The expiry check is requested directly with the formatted text, and its answer sets
            // cardExpDate through the observer.
            newViewModel.validateExpirationDate(formattedExpDate)
            addAllTextWatchers()
            dataCardIntent = null

            //get card brand
            if (scanResult.cardNumber.length > 5) {
                newViewModel.fetchBankInfo(scanResult.cardNumber.substring(0, 6))
            }
        } else {
            showToast("Ocurrió un error al procesar los datos")
        }
    }

    private fun getFormattedExpDateFromScanResult(scanResult: CreditCard): String {
        // Pads the month to two digits and keeps the last two digits of a year with four or more
        // digits. Month 3 with year 1234 gives "03/34", and month 11 stays "11". A year with fewer
        // than four digits is used as is.
        val expMonth = scanResult.expiryMonth.toString() + ""
        val monthFormatted = if (scanResult.expiryMonth > 9) {
            expMonth
        } else {
            buildString {
                append("0")
                append(expMonth)
            }
        }

        val expYear = scanResult.expiryYear.toString()
        val yearFormatted = if (expYear.length >= 4) {
            expYear.substring(2, 4)
        } else {
            expYear
        }

        return "$monthFormatted/$yearFormatted"
    }
    //endregion

    // region Add/remove TextWatchers
    private fun removeAllTextWatchers() {
        // Detaches only what addAllTextWatchers attaches; the validation watchers and the
        // validator stay active.
        binding.layoutEditCardNumber.editCardName.removeTextChangedListener(cardNumberTextWatcher)
        binding.editCvv.removeTextChangedListener(cvvTextWatcher)
    }

    private fun addAllTextWatchers() {
        // Must be paired with removeAllTextWatchers, because adding a watcher that is already
        // attached registers it twice.
        binding.layoutEditCardNumber.editCardName.addTextChangedListener(cardNumberTextWatcher)
        binding.editCvv.addTextChangedListener(cvvTextWatcher)
    }
    // endregion

    private fun createCard(): Card {
        // Built only after isValidInfo passes, so every field is filled and cardExpDate is set
        // when the !! reads below run.
        val result = Card()
        val cardNumber = binding.layoutEditCardNumber.editCardName.text.toString().replace(" ", "")
        result.cardNumber = cardNumber
        result.last4 = getLastFour(cardNumber, isAMEXCard)
        result.brand = Card.Brand.mapName(mCardBrand)
        result.type = mCardType
        result.cvv = binding.editCvv.text.toString()
        result.cardHolder = binding.editName.text.toString()
        result.bank = mCardBank
        result.alias = binding.editAlias.text.toString()
        result.setExpMonthAndYear(cardExpDate!!.month, cardExpDate!!.year)
        return result
    }

    private fun getLastFour(plainCard: String, isAMEXCard: Boolean): String? {
        // AMEX numbers keep everything from index 10, so 15 digits give the last 5. Others keep
        // from index 12, so 16 digits give the last 4. Numbers too short for either rule give
        // null.
        return if (isAMEXCard && plainCard.length > 10) {
            // Obtain last 5 digits
            plainCard.substring(10, plainCard.length)
        } else if (plainCard.length > 12) {
            // Obtain last 4 digits
            plainCard.substring(12, plainCard.length)
        } else {
            null
        }
    }

    private fun scanCard() {
        // The result returns through onActivityResult under MY_SCAN_REQUEST_CODE.
        val scanIntent = CardIOUtils.createIntent(requireActivity())
        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE)
    }

    // MAIN METHODS

    override fun getScreen(): ScreenEvent {
        return AddCardFragmentName
    }

    private fun isAmex(): Boolean {
        // Judges AMEX from the typed number through the validator, unlike isAMEXCard, which comes
        // from the bank lookup; it is false before the validator exists.
        return cardNumberValidator != null && cardNumberValidator!!.isAmex(
            binding.layoutEditCardNumber.editCardName.text
                .toString()
        )
    }

    private fun onAddedCard(card: Card) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AddCard)
        lastCardId = card.id
        lastCardNumber = card.cardNumber
        SharedPreferencesManager.getInstance().setLastOperationCardToken(lastCardId!!)
        postScreenEvent(AddCardFragmentEvent.OnAddedCardSuccessful(card = card))
    }

    private fun onShowErrorMessage(error: Error) {
        // view?.let skips the error once the view is gone. The dialog is posted to the footer
        // button's queue, and the runnable looks the button up again to re-enable it.
        view?.let {
            with(it.findViewById<View>(R.id.btn_footer_action)) {
                post {
                    it.findViewById<View>(R.id.btn_footer_action)?.apply { isEnabled = true }
                    showError(
                        getString(R.string.uh_something_were_wrong),
                        error.errorMessage
                    )
                }
            }
        }
    }

    private fun onCardPreviewInfo(cardPreviewInfo: CardPreviewInfo) {
        // Type and AMEX flag are set in a runnable posted to the button, so they change after the
        // brand and bank fields below, on a later pass of the UI thread.
        binding.layoutFooter.btnFooterAction.post {
            // Types starting with "AMERICAN" are stored as CREDIT and set the AMEX flag. For
            // example, "American Express" becomes "CREDIT", while "DEBIT" is kept.
            mCardType = if (cardPreviewInfo.type.uppercase(Locale.ROOT).startsWith("AMERICAN")) "CREDIT" else cardPreviewInfo.type
            isAMEXCard =
                cardPreviewInfo.type.uppercase(Locale.ROOT).startsWith("AMERICAN")
        }
        binding.layoutEditCardNumber.imageCamera.gone()
        binding.layoutEditCardNumber.ivBrand.visible()
        mCardBrand = cardPreviewInfo.brand
        mCardBank = cardPreviewInfo.bank
        // Brand is matched case-insensitively against the enum names and must be non-null here.
        // Any brand other than VISA, MASTERCARD or AMEX hides the icon and shows the camera, while
        // mCardBrand keeps its value.
        if (mCardBrand!!.lowercase(Locale.ROOT) == Card.Brand.VISA.name
                .lowercase(Locale.ROOT)
        ) {
            binding.layoutEditCardNumber.ivBrand.setImageResource(R.drawable.ic_visa)
        } else if (mCardBrand!!.lowercase(Locale.ROOT) == Card.Brand.MASTERCARD.name
                .lowercase(Locale.ROOT)
        ) {
            binding.layoutEditCardNumber.ivBrand.setImageResource(R.drawable.ic_mastercard)
        } else if (mCardBrand!!.lowercase(Locale.ROOT) == Card.Brand.AMEX.name.lowercase(
                Locale.ROOT
            )
        ) {
            binding.layoutEditCardNumber.ivBrand.setImageResource(R.drawable.ic_amex)
        } else {
            binding.layoutEditCardNumber.imageCamera.visible()
            binding.layoutEditCardNumber.ivBrand.gone()
        }
    }
    // VIEW LISTENERS
    fun onClickScan() {
        scanCard()
    }

    fun onClickSaveCard(view: View) {
        // Called with no view, isValidInfo clears all errors and re-checks every field, marking
        // each one that fails.
        if (isValidInfo()) {

            try {
                // Updates the device's security provider through Google Play services before the
                // card moves on. Either Play services exception stops the card from being posted.
                ProviderInstaller.installIfNeeded(requireContext())
                postScreenEvent(
                    AddCardFragmentEvent.OnClickContinueWithAddress(
                        createCard(),
                        inputType.value
                    )
                )
            } catch (e: GooglePlayServicesRepairableException) {
                GooglePlayServicesUtil.showErrorDialogFragment(
                    e.connectionStatusCode,
                    requireActivity(),
                    0
                )
            } catch (e: GooglePlayServicesNotAvailableException) {
                (activity as MainActivity).showResultDialog(
                    getString(R.string.uh_something_were_wrong),
                    "Lo sentimos por el momento este dipositivo no esta soportado",
                    tag = TAG
                )
            }
        }
    }

    /**
     * response means "something is invalid". It starts true, and only the valid card number branch
     * sets it false. So the form passes only when the number passes, the expiry widget accepts its
     * input and cardExpDate is set, the CVV is non-empty and matches its pattern, and the name is
     * non-empty.
     */
    private fun isValidInfo(view: View? = null): Boolean {
        if (view == null) cleanErrors()
        var response = true
        var er: View? = null

        when {
            // An empty number leaves response true, so the later branches can never enable the
            // button.
            TextUtils.isEmpty(binding.layoutEditCardNumber.editCardName.text) -> {
                if (view == null || view == binding.layoutEditCardNumber.editCardName) {
                        binding.layoutEditCardNumber.layoutCardName.error = getString(R.string.empty_card_number)
                        er = view
                }

                response = true
            }
            // The number is accepted only when it passes isLuhnValid and isSwapCard does not report it.
            !isNOTValidCardNumber() -> {
                // The only branch that sets response false; the checks below can only turn it back
                // to true.
                binding.layoutEditCardNumber.layoutCardName.clearError()
                response = false
            }

            else -> {
                if (view == null || view == binding.layoutEditCardNumber.editCardName) {
                        binding.layoutEditCardNumber.layoutCardName.error = getString(R.string.invalid_card)
                        er = view
                }

                response = true
            }
        }

        when {
            // No expiry error text is set here; the observer supplies it. This branch only chooses
            // focus and blocks the button.
            !binding.layoutExpiration.isValidInput() -> {
                if (view == null || view == binding.editExpiration) {
                    if (er == null) er = view
                }

                response = true
            }

            // An accepted date clears the error but leaves response as it was.
            cardExpDate != null -> {
                binding.layoutExpiration.clearError()
            }

            else -> {
                if (view == null || view == binding.editExpiration) {
                    if (er == null) er = view
                }

                response = true
            }
        }

        when {
            TextUtils.isEmpty(binding.editCvv.text) -> {
                if (view == null || view == binding.editCvv) {
                    binding.layoutCvv.error = getString(R.string.empty_cvv)
                    if (er == null) er = view
                }

                response = true
            }

            !isValidCVV() -> {
                // Reached when the CVV matches its pattern, since only then is the negated call
                // false; for example "123" on a non-AMEX number.
                binding.layoutCvv.clearError()
            }

            else -> {
                if (view == null || view == binding.editCvv) {
                    // The message follows the number's AMEX status: four digits are expected for
                    // AMEX and three otherwise.
                    val stringError = if (isAmex()) {
                        R.string.invalid_cvv_amex
                    } else {
                        R.string.invalid_non_amex_cvv
                    }
                    binding.layoutCvv.error = getString(stringError)
                    if (er == null) er = view
                }

                response = true
            }
        }

        when {
            TextUtils.isEmpty(binding.editName.text) -> {
                if (view == null || view == binding.editName) {
                    // er ?: view keeps focus on the first failing field already chosen above.
                    er = er ?: view
                    binding.layoutName.error = getString(R.string.empty_card_holder)
                }
                response = true
            }
            else -> {
                binding.layoutName.clearError()
            }
        }

        binding.layoutFooter.btnFooterAction.isEnabled = !response
        // er is only ever assigned from view, so focus moves only to the field passed in; a full
        // check with view null moves no focus.
        er?.requestFocus()

        return !response
    }

    private fun isNOTValidCardNumber(): Boolean {
        val cardNumber = binding.layoutEditCardNumber.editCardName.text.toString().replace(" ", "")
        // Spaces are removed so formatting does not affect the Luhn check, and
        // cardNumberValidator!! requires setupCardNumberValidator to have run.
        return !CardNumberValidator.isLuhnValid(cardNumber) || cardNumberValidator!!.isSwapCard(cardNumber)
    }

    // Returns true when the CVV does NOT match the expected format
    private fun isValidCVV(): Boolean {
        return !(if (isAmex()) AmexCardCVVRegex else NonAmexCardCVVRegex).toRegex()
            .matches(binding.editCvv.text.toString())
    }

    private fun cleanErrors() {
        // Only these four layouts are reset; the alias field has no error handling.
        val fields = mutableListOf(
            binding.layoutEditCardNumber.layoutCardName,
            binding.layoutExpiration,
            binding.layoutCvv,
            binding.layoutName
        )

        for (field in fields) {
            field.clearError()
        }
    }

    /**
     * Keeps the CVV at four digits for AMEX numbers and three otherwise, as judged by isAmex().
     */
    private var cvvTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Trims one character per call, and setText re-enters this watcher. So "12345" pasted on a
        // non-AMEX number becomes "1234", then "123", where it stops.
        override fun afterTextChanged(s: Editable) {
            val cardCVV = s.toString()
            when {
                isAmex() -> when {
                    cardCVV.length == 4 -> { return }
                    cardCVV.length >= 5 -> {
                        removeLastCVV(cardCVV)
                    }
                }
                else -> when {
                    cardCVV.length == 3 -> { return }
                    cardCVV.length >= 4 -> {
                        removeLastCVV(cardCVV)
                    }
                }
            }
        }
        private fun removeLastCVV(cvv: String) {
            val newCvv = cvv.substring(0, cvv.length - 1) // Remove last character
            binding.editCvv.setText(newCvv)
            // Puts the cursor back at the end after setText.
            binding.editCvv.setSelection(newCvv.length)
        }
    }

    /**
     * Only a successful validation posts an event; any other ScreenEvent is ignored, unlike in
     * onFragmentResult.
     */
    fun processValidateCardResult(screenEvent: ScreenEvent) {
        when(screenEvent) {
            is ValidateCardGraphEventResult.ValidateCardSuccessful -> {
                postScreenEvent(AddCardFragmentEvent.OnAddCardAndValidate(cardId = screenEvent.cardId))
            }
        }
    }
    companion object {
        /**
         * Also used as the dialog tag in onClickSaveCard.
         */
        const val TAG = "AddCardFragment"
        // DATA

        private val MY_SCAN_REQUEST_CODE = 123 // arbitrary int

        private val mCalendar = Calendar.getInstance()

        /**
         * Picked through isAmex(). Both are anchored, so any extra character or non-digit fails
         * the match.
         */
        private val AmexCardCVVRegex = Pattern.compile("^\\d{4}$")
        private val NonAmexCardCVVRegex = Pattern.compile("^\\d{3}$")
    }
}
