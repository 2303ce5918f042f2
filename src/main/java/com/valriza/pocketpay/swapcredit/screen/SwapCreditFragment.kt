/*
 * Drives a screen where the user picks a credit amount on a slider and a repayment term in months,
 * sees the monthly, fee and total amounts, chooses a credit card and requests the credit. Taps and
 * card picks are posted as request events to SwapCreditViewModel. Its response events, observed in
 * initVars, are routed back to methods that redraw the card area, show the loader, ask for
 * authorization, or show a ticket or an error. Amount, months and fees are shared state: each
 * slider move or month change recomputes creditAmounts and copies it into creditInfo, which is
 * then sent with the authorization and picture requests. initVars must run after the view exists,
 * because it finds views with requireView and observes with viewLifecycleOwner.
 */
package com.valriza.pocketpay.swapcredit.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentEvent
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSwapCreditBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcredit.CreditAmountsCalculator
import com.valriza.pocketpay.swapcredit.SwapCredit
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo
import com.valriza.pocketpay.swapcredit.viewmodel.SwapCreditRequestEvent
import com.valriza.pocketpay.swapcredit.viewmodel.SwapCreditResponseEvent
import com.valriza.pocketpay.swapcredit.viewmodel.SwapCreditViewModel
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.CardUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName
import com.valriza.pocketpay.view.ViewAmountSlider
import com.valriza.pocketpay.view.ViewMonthSelector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Implements the slider, month selector, dialog, ticket and card selector callbacks, so those
 * views and bottom sheets call straight back into this fragment.
 */
class SwapCreditFragment: ToolbarFragment(), ViewAmountSlider.StepMoveListener, ViewMonthSelector.MonthSelectionListener,
    OnDismissListener, TransactionTicketBottomSheet.DismissTicket,
    CardSelectorBottomSheet.CardSelectorListener {

    override fun needRefreshCards() {
        accountManager.reloadCards()
    }

    /**
     * Cards are reloaded before anything else, so that a card just added or validated can be found
     * in accountManager.currentUser.cards when changeCardForSelected looks it up.
     */
    override fun onFragmentResult(result: ScreenEvent) {
        accountManager.reloadCards()
        when(result) {
            is AddCardFragmentEvent.OnAddCardAndValidate -> {
                // A null cardId leaves the current selection unchanged.
                result.cardId?.let {
                    tokenSelected = it
                    changeCardForSelected()
                }
            }
            AddCardFragmentEvent.OnAddCardAndIsInReview,
            AddCardFragmentEvent.OnAddCardAndNotValidate -> { }
            is ValidateCardGraphEventResult.ValidateCardSuccessful -> {
                // cardForValidate was stored by onSelectVerifySource before the validation flow
                // started; a successful result makes that card the selection.
                cardForValidate?.let {
                    tokenSelected = it.id
                    changeCardForSelected()
                }
            }
            is ValidateCardGraphEventResult.CardIsInReview ->{
                cardForValidate = null
            }
            is ValidateCardGraphName,
            ValidateCardRandomChargeFragmentName,
                -> { cardForValidate = null }
        }
    }

    override fun onSelectAddCard() {
        navCoordinator?.onScreenEvent(SwapCreditFragmentEvent.OnSelectAddCard)
    }

    override fun onSelectedSource(selectedSource: CardSource) {
        tokenSelected = selectedSource.id
        changeCardForSelected()
    }

    /**
     * The source is remembered so that a later ValidateCardSuccessful result in onFragmentResult
     * knows which card to select.
     */
    override fun onSelectVerifySource(source: CardSource) {
        cardForValidate = source
        postScreenEvent(SwapCreditFragmentEvent.OnSelectValidateCard(source))
    }

    companion object {
        private const val KEY_SLIDER = "key_slider"
        private const val KEY_MONTH_SELECTOR = "key_month_selector"
        private const val KEY_MONTHS = "key_months"
        private const val KEY_AMOUNT = "key_amount"
        private const val KEY_TOKEN = "key_token"
        private const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"
        /**
         * FEES and MONEY_RANGE are the saved-state keys for the fees array and the slider range;
         * REQUEST_CODE is the only request code accepted by the two hasTakenPicture checks.
         */
        private const val FEES = "SwapCreditActivity.fees"
        private const val MONEY_RANGE = "SwapCreditActivity.moneyRange"
        private const val TARGET  = "Swap Credit"
        private const val REQUEST_CODE = 21
    }

    private val swapCreditViewModel: SwapCreditViewModel by viewModel()
    private val authorizationManager: IAuthorizationManager by inject()

    private val args: SwapCreditFragmentArgs by navArgs()

    /**
     * token is the card whose credit data is loaded, while tokenSelected is the user's latest
     * pick. changeCardForSelected refetches only when they differ, and findCardByToken sets token
     * once the fetch succeeds.
     */
    private var token = ""
    private var card: Card? = null
    private var tokenSelected = ""
    private var months: Int = 0

    var slider: ViewAmountSlider? = null
    var monthSelector: ViewMonthSelector? = null
    /**
     * Snapshot of the current selection (amount, months, per month, fee, total), rewritten by
     * drawCalculatedAmounts and sent with authorization and picture requests.
     */
    private lateinit var creditInfo: SwapCreditInfo

    private lateinit var moneyRange: ViewAmountSlider.MoneyRangeView
    private var cardForValidate: CardSource? = null
    /**
     * Holds one fee per term, indexed by getFee: 3, 6, 9 and 12 months map to positions 0 to 3.
     */
    private lateinit var fees: FloatArray
    private lateinit var amountInStep: BigDecimal
    private var canSetPicture = false
    private var canSetAuthorization = false
    private var imagePath: String? = null
    private lateinit var creditAmounts: CreditAmountsCalculator.CreditAmounts

    private var _binding: FragmentSwapCreditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the !! operator.
     */
    private val binding get() = _binding!!

    override fun getScreen(): ScreenEvent = SwapCreditFragmentName

    /**
     * Passes the same tag that onDismissDialog checks, so closing the ticket ends the flow.
     */
    override fun onDismissTicket() {
        onDismissDialog("TranasctionTicket")
    }

    /**
     * Shows a generic title with the message carried by error.
     */
    private fun showErrorCredit(card: Card?, creditInfo: SwapCreditInfo, error: Error) {
        showError(getString(R.string.uh_something_were_wrong), error.errorMessage)
    }

    private fun showTicket(userTransaction: UserTransaction) {
        TransactionTicketBottomSheet.newInstace(userTransaction,
            TransactionTicketBottomSheet.TypeTicket.RECEIVED, true, this).show(parentFragmentManager,
            TARGET)
    }

    private fun showCardIsBeingValidated() {
        deletePicture()
        MessageDialog.createInstance(getString(R.string.card_veryfing),
            getString(R.string.validating_card_result_will_inform_user)).show(parentFragmentManager, "")
    }

    /**
     * Offers only the credit cards in the user's wallet, marking tokenSelected. The target
     * fragment is set so the bottom sheet reports back through the CardSelectorListener methods.
     */
    private fun callChooseCard() {
        val user = accountManager.currentUser

        val sources = CardSource.fromWalletOnlyCreditCards(user.wallet, tokenSelected)

        val cards = CardSelectorBottomSheet.newInstance(sources, "Selecciona una tarjeta")
        cards.setTargetFragment(this, -1)
        cards.show(parentFragmentManager.beginTransaction(), "")
        swapCreditViewModel.postEvent(SwapCreditRequestEvent.Nothing)
    }

    fun callAddCard() {
        navCoordinator?.onScreenEvent(SwapCreditFragmentEvent.OnSelectAddCard)
        swapCreditViewModel.postEvent(SwapCreditRequestEvent.Nothing)
    }

    /**
     * Example: a step of 2000 with months 6 gives calculateAmounts(2000, 6, fees[1]), and the
     * labels are then redrawn.
     */
    override fun onStepMove(stepMove: ViewAmountSlider.StepMove) {
        amountInStep = stepMove.amountInStep
        creditAmounts = CreditAmountsCalculator.calculateAmounts(amountInStep, months, getFee())
        drawCalculatedAmounts()
    }

    /**
     * Uses the last slider amount. amountInStep is lateinit, so this depends on initVars or
     * restoreVars having set it.
     */
    override fun onMonthSelected(month: ViewMonthSelector.MonthEnum) {
        months = month.numMonth
        creditAmounts = CreditAmountsCalculator.calculateAmounts(amountInStep, months, getFee())
        drawCalculatedAmounts()
    }

    /**
     * A verified card clears the error line and turns the main button into Continue.
     */
    fun showVerifiedCard(card: Card ){
        this.card = card
        showLastDigitsCard()
        binding.textViewCardError.visibility = View.GONE
        binding.buttonAddCreditCard.text = getString(R.string.swap_credit_continue)
    }

    /**
     * An unverified card keeps the selection but shows the error and switches the button to the
     * validate-card text.
     */
    fun showNotVerifiedCard(card: Card) {
        hideLoader()
        this.card = card
        showLastDigitsCard()
        binding.textViewCardError.visibility = View.VISIBLE
        binding.textViewCardError.text = getString(R.string.card_not_validate_error)
        binding.buttonAddCreditCard.text = getString(R.string.swap_credit_validate_card)
    }

    /**
     * Only the ticket tag finishes the flow; dismissals with any other tag are ignored.
     */
    override fun onDismissDialog(tag: String?) {
        if ("TranasctionTicket" == tag) {
            navCoordinator?.onFinishFlow(SwapCreditFragmentEvent.SwapCreditSuccessful)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            initVars()
        } else {
            // restoreVars does nothing when the bundle is null.
            restoreVars(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwapCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapCredit)
        setupViews()
        // initVars runs after setupViews and needs the inflated view. The warning that the credit
        // is not immediate is shown each time onViewCreated runs.
        initVars()
        MessageDialog.createInstance(getString(R.string.swap_credit_not_immediate_title),
            getString(R.string.swap_credit_not_immediate_message), "⚠️").show(childFragmentManager, "")
    }

    /**
     * Relies on initVars or restoreVars having set the lateinit amountInStep, fees and moneyRange;
     * otherwise reading them throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_AMOUNT, amountInStep)
        outState.putInt(KEY_MONTHS, months)
        outState.putString(KEY_TOKEN, token)
        outState.putFloatArray(FEES, this.fees)
        outState.putParcelable(MONEY_RANGE, this.moneyRange)
    }

    /**
     * On a first creation the bundle is null, so restoreVars leaves the defaults from initVars in
     * place.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreVars(savedInstanceState)
    }

    /**
     * Both picture checks use the same request code. KEY_IMAGE_PATH is tested first, so when both
     * extras are present its path wins. The picture is only recorded here and sent later from
     * onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(data == null) return

        if(resultCode != Activity.RESULT_OK) return

        if(hasTakenPicture(requestCode, data)) {
            canSetPicture = true
            imagePath = data.getStringExtra(KEY_IMAGE_PATH)
        } else if( hasTakenPicture21(requestCode, data) ) {
            canSetPicture = true
            imagePath = data.getStringExtra(KEY_FILE_PATH)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The flag is cleared after use, so a returned picture is submitted once.
     */
    override fun onResume() {
        super.onResume()
        if( canSetPicture ) {
            imagePath?.let { setPicture(it) }
            canSetPicture = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resets to 3 months at the minimum amount of the navigation range, with zero computed
     * amounts, and takes fees and range from the navigation arguments.
     */
    private fun initVars() {
        months = 3
        amountInStep = args.data.moneyRange.minAmount

        creditInfo = SwapCreditInfo(amountInStep,
            months,
            BigDecimal.valueOf(0),
            BigDecimal.valueOf(0),
            BigDecimal.valueOf(0))

        fees = args.data.fees

        slider = requireView().findViewById(R.id.view_slider)
        moneyRange = args.data.moneyRange

        slider?.setView(moneyRange, this)

        monthSelector = requireView().findViewById(R.id.view_month_selector)
        monthSelector?.setListener(this)

        // Maps each response event to a handler. The three loading events all just show the
        // loader, and unlisted events are ignored.
        swapCreditViewModel.swapCreditEvents.observe(viewLifecycleOwner) { swapCreditEvent ->
            when(swapCreditEvent) {
                is SwapCreditResponseEvent.ShowVerifiedCard -> showVerifiedCard(swapCreditEvent.card)
                is SwapCreditResponseEvent.ShowNotVerifiedCard -> showNotVerifiedCard(swapCreditEvent.card)
                is SwapCreditResponseEvent.AskAuthorization -> askAuthorization(swapCreditEvent.card)
                is SwapCreditResponseEvent.ShowErrorNoCreditCard -> showErrorNoCreditCard(swapCreditEvent.card)
                is SwapCreditResponseEvent.ShowAnimationSelectCard -> {}
                SwapCreditResponseEvent.CallValidateCard21 -> {
                    Toast.makeText(requireContext(), "Implementar validar tarjeta", Toast.LENGTH_SHORT).show()
                }
                SwapCreditResponseEvent.CallChooseCard -> callChooseCard()
                SwapCreditResponseEvent.CallAddCard -> callAddCard()
                SwapCreditResponseEvent.LoadingAskCreditForCard,
                SwapCreditResponseEvent.LoadingSetPictureForValidate,
                SwapCreditResponseEvent.LoadingGetCredit -> showLoader()
                is SwapCreditResponseEvent.AskCreditForCard -> processAskCreditForCardResponse(swapCreditEvent.response)
                is SwapCreditResponseEvent.SetPictureForValidate -> processSetPictureForValidateResponse(swapCreditEvent.result)
                is SwapCreditResponseEvent.GetCredit -> processGetCreditResponse(swapCreditEvent.result)
                else -> {}
            }
        }
    }

    /**
     * The !! reads throw if the bundle lacks the token or fees. The card is looked up again by
     * token, and the amounts are recomputed from the restored amount, months and fee before both
     * widgets are reset to those values.
     */
    private fun restoreVars(savedInstanceState: Bundle?) {
        if( savedInstanceState != null ) {
            token = savedInstanceState.getString(KEY_TOKEN)!!
            fees = savedInstanceState.getFloatArray(FEES)!!
            card = CardHelper.getCardByToken(accountManager.currentUser.cards, token)
            if( card != null) {
                swapCreditViewModel.postEvent(SwapCreditRequestEvent.OnReceivedCard(card!!))
            } else {
                showCardNotSelected()
            }
            moneyRange = savedInstanceState.getSerializable(MONEY_RANGE) as ViewAmountSlider.MoneyRangeView
            months = savedInstanceState.getInt(KEY_MONTHS)
            amountInStep = savedInstanceState.getSerializable(KEY_AMOUNT) as BigDecimal
            creditAmounts = CreditAmountsCalculator.calculateAmounts(amountInStep, months, getFee())
            creditInfo = SwapCreditInfo(amountInStep, months, creditAmounts.perMonth, creditAmounts.fee, creditAmounts.total)

            monthSelector = requireView().findViewById(R.id.view_month_selector)
            monthSelector?.setListener(this)
            monthSelector?.setSelectedMonth(months)
            slider = requireView().findViewById(R.id.view_slider)
            slider?.setView(moneyRange, this, amountInStep)
        }
    }

    /**
     * Continue sends the current card, which may still be null. Tapping the card area sends the
     * user's whole card list to the view model.
     */
    private fun setupViews() {
        setupToolbar(getString(R.string.credit_information_title), R.color.black)

        binding.cards.elementValue.text = getString(R.string.swap_credit_select_card)

        binding.buttonAddCreditCard.setOnClickListener{
            swapCreditViewModel.postEvent(SwapCreditRequestEvent.OnContinue(card))
        }
        binding.cards.selectBankContent.setOnClickListener {
            swapCreditViewModel.postEvent(SwapCreditRequestEvent.OnClickChooseCard(accountManager.currentUser.cards))
        }
    }

    /**
     * Commits token and resolves the card from the wallet. When no wallet item has that id, or the
     * item yields no Card, the screen falls back to its no-card state.
     */
    private fun findCardByToken(token: String) {
        this.token = token
        val walletItem = accountManager.currentUser.wallet.firstOrNull { it.id == token }
        card = Card.fromWalletItem(walletItem)
        if( card != null ) {
            swapCreditViewModel.postEvent(SwapCreditRequestEvent.OnReceivedCard(card!!))
        } else {
            showCardNotSelected()
        }
    }

    /**
     * Example: total 1234.5 formats as 1,234.50 in an English locale, with always two decimals and
     * groups of three. The template's :n and :amount placeholders are replaced, and those texts
     * are then bolded.
     */
    private fun drawCalculatedAmounts() {
        val df = DecimalFormat()
        df.minimumFractionDigits = 2
        df.maximumFractionDigits = 2
        df.minimumIntegerDigits = 1
        df.groupingSize = 3

        var template = resources.getString(R.string.swap_credit_payments)

        template = template.replace(":n", months.toString())
        template = template.replace(":amount",  df.format(creditAmounts.total))

        // indexOf finds the first match, so if the month digits also appear earlier in the
        // template text, that earlier spot is bolded instead.
        val monthStart = template.indexOf(months.toString())
        // The amount span starts one character before the formatted total and ends one past its
        // length, so it also bolds the preceding character. This relies on the formatted total
        // being found after replacement.
        val amountStart = template.indexOf(df.format(creditAmounts.total)) - 1

        val sp = SpannableString(template)
        sp.setSpan(StyleSpan(Typeface.BOLD), monthStart, monthStart + months.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.setSpan(StyleSpan(Typeface.BOLD), amountStart, amountStart + df.format(creditAmounts.total).length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.textCreditSelected.text = sp
        binding.textPerMonth.text = "$" + df.format(creditAmounts.perMonth)
        binding.textFee.text = "$" + df.format(creditAmounts.fee)
        binding.textTotal.text = "$" + df.format(creditAmounts.total)

        // Keeps creditInfo in step with the screen, so later authorization and picture requests
        // carry the shown values.
        creditInfo.amount = amountInStep
        creditInfo.months = months
        creditInfo.fee = creditAmounts.fee
        creditInfo.perMonth = creditAmounts.perMonth
        creditInfo.total = creditAmounts.total
    }

    /**
     * Example: months 9 reads fees[2]; any term other than 3, 6, 9 or 12 gets a fee of 0.
     */
    private fun getFee(): Float = when(months) {
        3 -> fees[0]
        6 -> fees[1]
        9 -> fees[2]
        12 -> fees[3]
        else -> 0F
    }

    /**
     * Shows the loader and attaches the device session from ConektaContext to the authorization
     * request, along with the card and current creditInfo.
     */
    private fun setAuthorizationToMV() {
        showLoader()
        val deviceSession = ConektaContext.getInstance(requireContext()).getDeviceSession(requireActivity())
        swapCreditViewModel.postEvent(SwapCreditRequestEvent.OnAuthorized(card, creditInfo, deviceSession))
    }

    private fun showCardNotSelected() {
        binding.textViewCardError.text = getString(R.string.swap_credit_continue)
        binding.cards.elementValue.text = getString(R.string.swap_credit_select_card)
    }

    /**
     * Keeps the card selected but shows that it is not a credit card, with the button left as
     * Continue.
     */
    fun showErrorNoCreditCard(card: Card) {
        this.card = card
        showLastDigitsCard()
        binding.buttonAddCreditCard.text = getString(R.string.swap_credit_continue)
        binding.textViewCardError.text = getString(R.string.card_is_not_credit)
        binding.textViewCardError.visibility = View.VISIBLE
    }

    /**
     * The request is posted only if the user authorizes. A refusal does nothing further, and no
     * loader was shown before the prompt.
     */
    fun askAuthorization(card: Card) {
        this.card = card
        authorizationManager.authorizeAction(this, object : AuthorizationCallback {
            override fun onAuthorize(authorized: Boolean) {
                if( authorized ) setAuthorizationToMV()
            }
        }, getScreen())
    }

    /**
     * Only sends a delete request when a picture path has been recorded.
     */
    private fun deletePicture() {
        imagePath?.let {
            swapCreditViewModel.postEvent(SwapCreditRequestEvent.DeletePicture(it))
        }
    }

    private fun setPicture(userImageFileCompletePath: String) {
        val deviceSession = ConektaContext.getInstance(requireContext()).getDeviceSession(requireActivity())
        swapCreditViewModel.postEvent(SwapCreditRequestEvent.SetPictureForValidate(userImageFileCompletePath, card, creditInfo, deviceSession))
    }

    private fun hasTakenPicture(requestCode: Int, data: Intent): Boolean =
     requestCode == REQUEST_CODE && data.hasExtra(KEY_IMAGE_PATH)

    /**
     * Differs from hasTakenPicture only in the extra it checks, KEY_FILE_PATH instead of
     * KEY_IMAGE_PATH.
     */
    private fun hasTakenPicture21(requestCode: Int, data: Intent): Boolean =
     requestCode == REQUEST_CODE && data.hasExtra(KEY_FILE_PATH)

    /**
     * Picking the already loaded card does nothing. An unknown token hides the loader and leaves
     * the screen as it was. token itself changes only later, in findCardByToken after a successful
     * fetch.
     */
    private fun changeCardForSelected() {
        if( token != tokenSelected ) {
            showLoader()
            card = CardUtils.getCard(tokenSelected, accountManager.currentUser.cards)
            if (card != null) {
                swapCreditViewModel.postEvent(SwapCreditRequestEvent.GetCredit(tokenSelected))
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Both bounds are inclusive: with min 500 and max 5000, an amount of 500 or 5000 is in range
     * and 5001 is not.
     */
    private fun isNotInRange(swc: SwapCredit): Boolean {
        val minOK = amountInStep >= swc.min
        val maxOK = amountInStep <= swc.max
        return !(minOK && maxOK)
    }

    /**
     * A credit card shows "Bank - 1234" when a bank name exists, else "**** 1234". A non-credit
     * card shows the invalid-type text, and a null card writes the select-card prompt into the
     * error line.
     */
    private fun showLastDigitsCard() {
        if( card != null ) {
            if( CardHelper.isCredit(card!!) ) {
                val number = "**** " + card!!.last4
                binding.cards.elementValue.text = if (card!!.bank != "") card!!.bank + " - " + card!!.last4 else number
            } else {
                binding.cards.elementValue.text = getString(R.string.invalid_card_type_for_swap_credit)
            }
        } else {
            binding.textViewCardError.text = getString(R.string.swap_credit_select_card)
        }
    }

    /**
     * A success is expected to carry a transaction and a failure an error; the !! operators throw
     * otherwise.
     */
    private fun processAskCreditForCardResponse(res: Result<UserTransaction>) {
        hideLoader()
        if (res.isSuccess) {
            showTicket(res.result!!)
        } else {
            showErrorCredit(card, creditInfo, res.error!!)
        }
    }

    private fun processSetPictureForValidateResponse(res: Result<*>) {
        hideLoader()
        if (res.isSuccess) {
            showCardIsBeingValidated()
        } else {
            showErrorCredit(card, creditInfo, res.error!!)
        }
    }

    /**
     * Applies the limits of the newly chosen card. If the current amount falls outside them, the
     * screen resets to 3 months at the card's minimum and takes the card's fees; fees are replaced
     * only in that case. The slider then gets the card's min, max and step, the month selector is
     * moved to the current term, and findCardByToken commits the selection.
     */
    private fun processGetCreditResponse(res: Result<SwapCredit>) {
        hideLoader()
        if( res.isSuccess ) {
            val swc = res.result
            // A successful result with no data changes nothing and shows no error.
            if( swc != null ) {
                if( isNotInRange(swc) ) {
                    months = 3
                    amountInStep = swc.min
                    creditInfo = SwapCreditInfo(amountInStep, months, BigDecimal.valueOf(0), BigDecimal.valueOf(0),
                        BigDecimal.valueOf(0))
                    fees = swc.fees
                }
                slider?.let {
                    val moneyRangeView = ViewAmountSlider.MoneyRangeView(swc.min, swc.max, swc.step)
                    it.setView(moneyRangeView, this, amountInStep)
                }
                monthSelector?.let {
                    val month = it.getMonthEnum(months)
                    it.selectMonthFromView(month)
                }
                findCardByToken(tokenSelected)
            }
        } else {
            // Falls back to a generic try-again message when the error has no message.
            val message = res.error?.errorMessage ?: getString(R.string.try_again_later)
            showError(getString(R.string.ups_with_out_emoji), message)
        }
    }
}
