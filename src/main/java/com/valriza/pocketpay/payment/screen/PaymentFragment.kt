/*
 * Runs the screen where the user sends money to a recipient, or tops up their own balance with a
 * card, and ends by handing a TransactionInfo to the preview screen. recoverPaymentInfo fills the
 * fields once, from the navigation args or from the saved bundle, and setupViews then wires the
 * widgets to that state. Each change of amount or funding source goes through setupPayment and
 * requestPaymentFee into PaymentViewModel. Its LiveData results come back through the observer to
 * update the fee label, the error text and the Ok button. Card picking, adding and validating
 * report back through the CardSelectorListener callbacks and onFragmentResult, which update
 * currentSource and rerun setupPayment.
 */
package com.valriza.pocketpay.payment.screen

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.TextUtils.isDigitsOnly
import android.util.Patterns.EMAIL_ADDRESS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentEvent
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.authorization.AuthorizationMethod
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPaymentBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.dialog.SendPaymentRequestWhatsAppDialog
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.payment.viewmodel.PaymentViewModel
import com.valriza.pocketpay.payment.viewmodel.PaymentViewModelEvents
import com.valriza.pocketpay.payment.viewmodel.PaymentViewModelResults
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.utils.FeeUtils
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.PatternsClassifier
import com.valriza.pocketpay.utils.extension.changeColorDrawable
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.showToast
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal
import java.util.UUID

/**
 * Acts as the listener for the card selector sheet, the WhatsApp request dialog, the amount field
 * and the ticket sheet, so those components call straight back into this fragment.
 */
class PaymentFragment : ToolbarFragment(), OnDismissListener,
	SendPaymentRequestWhatsAppDialog.ListenerPaymentRequestWhatsApp, EditTextMoneyWithCents.EditTextMoneyListener,
	TransactionTicketBottomSheet.DismissTicket, CardSelectorBottomSheet.CardSelectorListener {

	override fun getScreen(): ScreenEvent = PaymentFragmentName

	private val paymentViewModel: PaymentViewModel by viewModel()
	private val args: PaymentFragmentArgs by navArgs()
	private var displayName: String? = null
	/**
	 * Never reassigned in this class; its name is sent as the authentication field of every
	 * TransactionInfo.
	 */
	private var authorizationMethod = AuthorizationMethod.TOKEN
	/**
	 * The funding source (balance, card or group); while null and not paying with balance, no fee
	 * is requested and Ok stays disabled.
	 */
	private var currentSource: CardSource? = null
	private var imageIdentifier: String? = null
	/**
	 * Set in recoverPaymentInfo before any use; createPaymentFeeParam and getTransaction
	 * dereference it with !!.
	 */
	private var amount: BigDecimal? = null
	private var identifierUser: String? = null
	/**
	 * Both dismiss flags are cleared together by onDismissDialog once either is set.
	 */
	private var dialogWhatsAppDismiss: Boolean = false
	private var dismissError: Boolean = false
	/**
	 * True only for a non-cash-in recipient whose identifier PatternsClassifier reports as a
	 * phone; it selects the WhatsApp button icon and is passed to the preview.
	 */
	private var isPhone: Boolean = false
	/**
	 * INVALID_FEE marks "not fetched yet"; needToFetchFee compares against it, and showFeeResult
	 * replaces it with the server value.
	 */
	private var fee: Float = INVALID_FEE
	private var transactionId: String? = null //Used for payment requests
	private var paymentDescription: String? = null
	/**
	 * Set when the args carry a description, so a prefilled description cannot be edited.
	 */
	private var isDescriptionReadOnly = false
	private var isFetchingFeed = false
	private var isCashIn: Boolean = false
	/**
	 * Guards the args branch of recoverPaymentInfo so it runs once per instance; a view recreated
	 * without a saved bundle keeps the values already held in fields.
	 */
	private var comesFromOnCreate: Boolean = true

	/**
	 * Valid only between onCreateView and onDestroyView; any access outside that window throws.
	 */
	private val binding get() = _binding!!
	private var _binding: FragmentPaymentBinding? = null

	companion object {
		const val TAG = "PaymentActivity"

		private const val KEY_PAYMENT_METHOD = "KEY_PAYMENT_ACTIVITY_METHOD"
		private const val KEY_DISPLAY_NAME = "KEY_PAYMENT_ACTIVITY_DISPLAY_NAME"
		private const val KEY_USER_IDENTIFIER = "KEY_PAYMENT_ACTIVITY_IDENTIFIER"
		private const val KEY_AMOUNT = "KEY_PAYMENT_ACTIVITY_AMOUNT"
		private const val KEY_FEE = "KEY_FEE"
		private const val KEY_IMAGE_IDENTIFIER = "KEY_IMAGE_IDENTIFIER"
		private const val KEY_UUID_TRANSACTION_ID = "KEY_UUID_TRANSACTION_ID"
		private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
		private const val KEY_DESCRIPTION_IS_READ_ONLY = "KEY_DESCRIPTION_IS_READ_ONLY"
		private const val KEY_TRANSACTION_ID = "KEY_TRANSACTION_ID"
		private const val KEY_IS_PHONE = "KEY_IS_PHONE"
		private const val KEY_IS_CASH_IN = "KEY_IS_CASH_IN"

		/**
		 * Sentinel below any real fee, so a fetched fee of 0 is still distinguishable from
		 * "unknown".
		 */
		private const val INVALID_FEE = -1.0f
		private const val LOCATION_PERMISSION = 347

		/**
		 * Inclusive bounds used by isValidAmount.
		 */
		private val FIVE = BigDecimal.valueOf(5.0)
		private val MAX_AMOUNT = BigDecimal.valueOf(999999.00)
	}

	private var needToPayContact = false
	/**
	 * Created once when the screen first opens and written to the saved bundle, so the same id
	 * survives recreation.
	 */
	private lateinit var transactionUUID: UUID
	private lateinit var linkToSend: String

	/**
	 * The card handed to the validation flow; ValidateCardSuccessful looks it up again by id, and
	 * leaving or reviewing the flow clears it.
	 */
	private var cardForValidate: CardSource? = null
	/**
	 * While true, requestPaymentFee posts nothing; onPause resets it.
	 */
	private var isAboutToGoingToAddCard = false
	/**
	 * Device session from ConektaContext, read in onViewCreated and sent with the transaction
	 * built on Ok.
	 */
	private lateinit var deviceId: String
	private var userTransaction: UserTransaction? = null

	/**
	 * A null amount counts as zero. Example: 4.99 fails, 5 and 999999 pass, 999999.01 fails.
	 */
	private fun isValidAmount(): Boolean {
		return (amount ?: BigDecimal.ZERO) >= FIVE && (amount ?: BigDecimal.ZERO) <= MAX_AMOUNT
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentPaymentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		AnalyticsEvents.LogEvent(AnalyticsEvents.Event.PaymentScreen)
		// Must come before setupViews, which reads the amount, names and flags restored here.
		recoverPaymentInfo(savedInstanceState)

		// Bound to viewLifecycleOwner so callbacks stop once the binding is released; results
		// other than these three are ignored.
		paymentViewModel.paymentLiveData.observe(viewLifecycleOwner) { result ->
			when (result) {
				is PaymentViewModelResults.FetchingFee -> showLoadingFee()
				is PaymentViewModelResults.ResultFee -> showFeeResult(result)
				is PaymentViewModelResults.AmountChangeResult -> processEventAmountChange(result)
				else -> Unit
			}
		}
		deviceId = ConektaContext.getInstance(requireContext()).getDeviceSession(requireActivity())

		setupViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	/**
	 * Receives results from the add-card and validate-card flows and decides whether the funding
	 * source changes.
	 */
	override fun onFragmentResult(result: ScreenEvent) {
		when {
			result is AddCardFragmentEvent.OnAddCardAndValidate -> {
				// A null card id or a failed wallet lookup leaves no source; setupPayment still
				// runs, so the label falls back to "select a card".
				currentSource = try {
					if (result.cardId == null) {
						null
					} else {
						CardSource.searchCardSource(
							accountManager.currentUser.wallet,
							result.cardId
						)
					}
				} catch (e: Exception) {
					null
				}
				setupPayment()
			}
			result is AddCardFragmentEvent.OnAddCardAndIsInReview -> {
				setupPayment()
			}
			result is ValidateCardGraphEventResult.ValidateCardSuccessful -> {
				// Re-reads the card from the wallet so its refreshed status is used; nothing
				// happens if no card was sent to validation.
				cardForValidate?.let {
					currentSource = CardSource.searchCardSource(
						accountManager.currentUser.wallet,
						it.id
					)
					setupPayment()
				}
			}
			result is ValidateCardGraphEventResult.ShowInReviewDialog -> {
				cardForValidate = null
				showMessage(
					"En Revisión",
					"Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
					"☝",
					object : MessageDialog.MessageDialogListener {
						override fun onDismiss() {}
						override fun onOkClicked() {}
						override fun onCancelClicked() {}
					}
				)
			}
			// Unlike ShowInReviewDialog, this result only clears the pending card and shows the
			// message when showAlert is set.
			result is ValidateCardGraphEventResult.CardIsInReview -> {
				if (result.showAlert) {
					cardForValidate = null
					showMessage(
						"En Revisión",
						"Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
						"☝",
						object : MessageDialog.MessageDialogListener {
						override fun onDismiss() {}
						override fun onOkClicked() {}
						override fun onCancelClicked() {}
					}
					)
				}
			}
			// Returning from the validation graph or the random-charge screen abandons the pending
			// card.
			result is ValidateCardGraphName || result == ValidateCardRandomChargeFragmentName -> {
				cardForValidate = null
			}
		}
	}

	override fun onSelectAddCard() {
		postScreenEvent(PaymentFragmentEvent.ShowAddCard)
	}

	override fun onSelectedSource(selectedSource: CardSource) {
		currentSource = selectedSource
		setupPayment()
	}

	override fun onSelectVerifySource(source: CardSource) {
		cardForValidate = source
		// Remembers the card so a later ValidateCardSuccessful can select it.
		postScreenEvent(PaymentFragmentEvent.ShowValidateCard(source.id, source.last4))
	}

	override fun needRefreshCards() {
		accountManager.reloadCards()
	}

	override fun onDismissTicket() {
		onDismissDialog("Ticket")
	}

	/**
	 * Stores the value and asks the view model to validate it; the verdict returns as an
	 * AmountChangeResult handled by processEventAmountChange.
	 */
	override fun onEnterAmount(bigDecimal: BigDecimal) {
		amount = bigDecimal
		paymentViewModel.postRequestEvent(PaymentViewModelEvents.AmountChangeEvent(bigDecimal))
	}

	override fun onPressNo() {
		dialogWhatsAppDismiss = true
	}

	override fun onPressYes() {
		initUserIfNullThenContinueWith {
			// Needs at least 10 characters; the last 10 are kept, so a 12-character identifier
			// loses its first 2.
			if (identifierUser == null || identifierUser!!.length < 10) {
				return@initUserIfNullThenContinueWith
			}

			val phoneNumber = identifierUser!!.takeLast(
				10 // Get only real phone number, did not take into account lada number.
			)
			// Fills the :user, :amount and :link placeholders of the template; the amount is
			// printed with BigDecimal.toString.
			val message = getString(R.string.message_payment)
				.replace(":user", "${accountManager.currentUser.firstName} ${accountManager.currentUser.lastName}")
				.replace(":amount", amount.toString())
				.replace(":link", linkToSend)

			val whatsAppAddress = "https://api.whatsapp.com/send?phone=+521$phoneNumber&text=$message"

			// ACTION_VIEW lets the system pick the app that handles the WhatsApp URL.
			val sendIntent = Intent(Intent.ACTION_VIEW).apply {
				data = Uri.parse(whatsAppAddress)
			}
			startActivity(sendIntent)
		}
	}

	/**
	 * The tag is not checked; any dismissal resets both flags.
	 */
	override fun onDismissDialog(TAG: String) {
		if (dismissError || dialogWhatsAppDismiss) {
			dialogWhatsAppDismiss = false
			dismissError = false
		}
	}

	private fun onChangePaymentMethod() {
		initUserIfNullThenContinueWith {
			// Marks the current source as selected, keeps unverified cards so they can be sent to
			// validation, and drops the balance option for cash-in, since that tops up the balance
			// itself.
			val cardSources = CardSource.fromWallet(
				accountManager.currentUser.wallet,
				currentSource?.id ?: "",
				isForCharge = true,
				withNotVerified = true,
				withBalance = !isCashIn,
				cardId = identifierUser
			)

			CardSelectorBottomSheet.newInstance(
				cardSources,
				getString(R.string.select_a_card),
				explanationNoCards = getString(R.string.explanation_no_cards)
			).apply {
				// The sheet reports through the target fragment, which lands in onSelectedSource,
				// onSelectAddCard or onSelectVerifySource.
				setTargetFragment(this@PaymentFragment, -1)
			}.show(parentFragmentManager.beginTransaction(), "")
		}
	}

	private fun onButtonOk() {
		// Disabled first to block double taps; it is enabled again only by a later amount or fee
		// result, including when validation fails here.
		binding.buttonOk.isEnabled = false
		if (isValidPayment()) {
			val paymentFeeParam = createPaymentFeeParam()
			paymentFeeParam?.let {
				val transaction = getTransaction(deviceId, it)
				postScreenEvent(PaymentFragmentEvent.ShowPaymentPreview(transaction, isPhone))
			}
		} else if (isPayingWithSwapBalance() && !hasEnoughSwapBalance()) {
			showToast(getString(R.string.insufficient_balance))
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.apply {
			putString(KEY_DISPLAY_NAME, displayName)
			putSerializable(KEY_AMOUNT, amount)
			putFloat(KEY_FEE, fee)
			putBoolean(KEY_IS_PHONE, isPhone)
			putBoolean(KEY_IS_CASH_IN, isCashIn)
			putString(KEY_DESCRIPTION, paymentDescription)
			putBoolean(KEY_DESCRIPTION_IS_READ_ONLY, isDescriptionReadOnly)
			putString(KEY_UUID_TRANSACTION_ID, transactionUUID.toString())
			putString(KEY_IMAGE_IDENTIFIER, imageIdentifier)
			// Only one recipient key is written: the request id for payment requests, otherwise
			// the identifier; recoverPaymentInfo reads whichever is present. currentSource is not
			// saved.
			if (hasToPayRequest()) {
				putString(KEY_TRANSACTION_ID, transactionId)
			} else {
				putString(KEY_USER_IDENTIFIER, identifierUser)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// The flag is cleared on every result; the superclass sees only successful results that
		// carry data.
		needToPayContact = false

		data?.run {
			if (resultCode != RESULT_OK) {
				return
			}
		} ?: return

		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onPause() {
		super.onPause()
		isAboutToGoingToAddCard = false
	}

	private fun setupViews() {
		setupToolbar(getString(R.string.back_title), color = R.color.surface_color_700)

		// A restored amount is shown when non-negative and replayed through onEnterAmount, so the
		// view model validates it again.
		amount?.let { currentAmount ->
			if (currentAmount >= BigDecimal.ZERO) {
				binding.textAmount.setText(FormatUtils.formatMoneyWOSign(currentAmount), TextView.BufferType.EDITABLE)
			}
			onEnterAmount(currentAmount)
		}

		binding.layoutPaymentMethod.root.setOnClickListener {
			onChangePaymentMethod()
		}
		binding.textSend.text = getString(R.string.send_to, displayName)

		if (!paymentDescription.isNullOrEmpty()) {
			binding.messagePayment.setText(paymentDescription)
		}

		// Not focusable, not clickable and without a key listener, the field shows the fixed
		// description but accepts no input.
		if (isDescriptionReadOnly) {
			binding.messagePayment.isFocusable = false
			binding.messagePayment.isClickable = false
			binding.messagePayment.keyListener = null
		}

		initUserIfNullThenContinueWith {
			// Shows the deposit schedule from the account config, which may be null and is then
			// passed as null to the format.
			binding.securityMessage.text =
				getString(R.string.deposit_schedules, accountManager.config?.openHours)
		}

		setupButtonOk()
		setupImageProfile()
		setupAmountTextView()

		binding.messagePayment.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
			val colorId = if (hasFocus) R.color.primary_color else R.color.surface_color_500
			(view as EditText?)?.changeColorDrawable(colorId)
		}
		// Runs last, after the button and the amount field are wired, because it posts events
		// whose results change them.
		setupPayment()
	}

	private fun setupButtonOk() {
		// The WhatsApp icon appears only for phone recipients on devices where the app is found.
		if (isPhone && whatsAppIsInstalled()) {
			binding.buttonOk.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				ActivityCompat.getDrawable(requireContext(), R.drawable.ic_whatsapp_white),
				null
			)
		} else {
			binding.buttonOk.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
		}
		binding.buttonOk.setOnClickListener {
			onButtonOk()
		}
	}

	private fun setupImageProfile() {
		// A cash-in pays the user's own account, so the account icon replaces the recipient photo.
		if (isCashIn) {
			binding.imageProfile.setImageResource(R.drawable.ic_my_account)
		} else {
			try {
				Picasso.get()
					.load(imageIdentifier)
					.placeholder(R.drawable.no_avatar)
					.resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
					.centerCrop()
					.transform(ImageUtils.RoundTransformation)
					.into(binding.imageProfile)
			} catch (e: Exception) {
				// A failed image load is only logged; the placeholder remains.
				Timber.e(Exception("Unable to load image profile"))
			}
		}
	}

	private fun setupAmountTextView() {
		binding.textAmount.setOnEditorActionListener { _, action, _ ->
			if (action == EditorInfo.IME_ACTION_NEXT) {
				binding.messagePayment.requestFocus()
				return@setOnEditorActionListener true
			}
			false
		}
		binding.textAmount.registerListener(this)
		// A long press resets the amount to zero through the field's own setter.
		binding.textAmount.setOnLongClickListener {
			binding.textAmount.setInitialAmount(BigDecimal.ZERO)
			return@setOnLongClickListener true
		}

		binding.textAmount.onFocusChangeListener =
			View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
				val colorId = if (hasFocus) R.color.primary_color else R.color.black
				binding.moneySign.setTextColor(ContextCompat.getColor(view.context, colorId))
			}
	}

	/**
	 * Shows the configured alert only if it exists, is active and lists the current type from
	 * getTransactionType (for example "card2phone"); every other case hides it.
	 */
	private fun verifyPaymentAlert() {
		val paymentAlert = accountManager.config?.paymentAlert
		if (paymentAlert == null) {
			hidePaymentAlert()
			return
		} else {
			if (paymentAlert.isActive) {
				if (paymentAlert.visibleTo.contains(getTransactionType())) {
					showPaymentAlert(paymentAlert.message)
				} else {
					hidePaymentAlert()
				}
			} else {
				hidePaymentAlert()
			}
		}
	}

	/**
	 * setupPaymentMethod may already post a fee request; a second one is added only when no fee is
	 * known and none is marked as pending.
	 */
	private fun setupPayment() {
		initUserIfNullThenContinueWith {
			setupPaymentMethod()
			if (needToFetchFee()) {
				requestPaymentFee()
			}
		}
	}

	private fun setupPaymentMethod() {
		// A cash-in needs a chosen card before any fee request; otherwise the request is
		// attempted, and createPaymentFeeParam still yields nothing without a source or balance.
		if (isCashIn) {
			if (currentSource != null) {
				requestPaymentFee()
			}
		} else {
			requestPaymentFee()
		}
		binding.layoutPaymentMethod.paymentMethod.text = getFormattedPayment()
		// Reposts the amount, or zero, so the error text and the Ok state are recomputed for the
		// new source.
		paymentViewModel.postRequestEvent(PaymentViewModelEvents.AmountChangeEvent(amount ?: BigDecimal.valueOf(0)))
		verifyPaymentAlert()
	}

	private fun recoverPaymentInfo(savedInstanceState: Bundle?) {
		if (savedInstanceState != null) {
			amount = savedInstanceState.getSerializable(KEY_AMOUNT) as BigDecimal
			displayName = savedInstanceState.getString(KEY_DISPLAY_NAME, "")
			isPhone = savedInstanceState.getBoolean(KEY_IS_PHONE, false)
			// Reuses the id saved earlier instead of making a new one.
			transactionUUID = UUID.fromString(savedInstanceState.getString(KEY_UUID_TRANSACTION_ID))
			imageIdentifier = savedInstanceState.getString(
				KEY_IMAGE_IDENTIFIER,
				""
			)
			if (savedInstanceState.containsKey(KEY_TRANSACTION_ID)) {
				transactionId = savedInstanceState.getString(KEY_TRANSACTION_ID)
			}
			if (savedInstanceState.containsKey(KEY_USER_IDENTIFIER)) {
				identifierUser = savedInstanceState.getString(KEY_USER_IDENTIFIER)
			}
			if (savedInstanceState.containsKey(KEY_DESCRIPTION)) {
				paymentDescription =
					savedInstanceState.getString(KEY_DESCRIPTION)
				isDescriptionReadOnly = savedInstanceState.getBoolean(KEY_DESCRIPTION_IS_READ_ONLY)
			}
			if (savedInstanceState.containsKey(
					KEY_FEE
				)
			) {
				fee = savedInstanceState.getFloat(KEY_FEE)
			}
			// Defaults to false when the key is absent.
			isCashIn = if (savedInstanceState.containsKey(KEY_IS_CASH_IN)) {
				savedInstanceState.getBoolean(KEY_IS_CASH_IN)
			} else {
				false
			}
		} else {
			if (comesFromOnCreate) {
				comesFromOnCreate = false
				// The args carry the amount as a string; a missing amount becomes zero.
				amount = args.data.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
				imageIdentifier = args.data.imageIdentifier
				identifierUser = args.data.identifier
				transactionId = args.data.transactionId
				transactionUUID = UUID.randomUUID()
				isCashIn = args.data.isCashIn
				isPhone = if (!isCashIn) PatternsClassifier.classify(args.data.identifier) == PatternsClassifier.StringMatcher.PHONE else false
				// For a cash-in the title shows the user's current balance, not a recipient name.
				displayName = if (isCashIn) {
					getString(
						R.string.cash_in_with_card_display_name,
						FormatUtils.formatMoney(accountManager.currentUser.balance)
					)
				} else {
					args.data.displayName
				}

				// Preselects the method given in the args only if no source is set yet; a failed
				// wallet lookup leaves it null.
				if (currentSource == null) {
					args.data.paymentMethod?.let {
						currentSource = try {
							CardSource.searchCardSource(
								accountManager.currentUser.wallet,
								it
							)
						} catch (e: Exception) {
							null
						}
					}
				}
				// A non-empty description from the args fixes the text and makes it read-only.
				if (args.data.description != null && !TextUtils.isEmpty(args.data.description)) {
					paymentDescription = args.data.description
					isDescriptionReadOnly = true
				}
			}
		}
	}

	private fun getTransaction(deviceId: String, paymentFeeParam: PaymentFeeParam): TransactionInfo {
		// A balance payment names the user as payer; any other source must be non-null here, which
		// holds because createPaymentFeeParam returns null without one.
		val sourceId = if (currentSource?.type == CardSourceType.BALANCE) {
			accountManager.currentUser.userIdentifier
		} else {
			currentSource!!.id
		}
		val typeNames = getTransactionType()

		return TransactionInfo(
			type = typeNames,
			payerInfo = sourceId,
			receiverInfo = transactionId ?: identifierUser!!,
			category = "Transfer",
			amount = amount!!,
			payerFee = BigDecimal(fee.toString()),
			feeParam = paymentFeeParam,
			receiverName = displayName!!,
			description = binding.messagePayment.text.toString(),
			authentication = authorizationMethod.name,
			deviceId = deviceId,
			latitude = 0.0,
			longitude = 0.0,
			userAgent = "",
			sourceDisplayName = displayName!!,
			fenbenorCategory = getFenbenorCategory(),
			cardSource = currentSource
		)
	}

	/**
	 * Branches are tried in order and the first match wins. A payment request is always
	 * "User2User". Because a numeric tail of 10 digits matches the phone branch first, the
	 * length-over-18 branch is reached only when the last 10 characters hold a non-digit. For an
	 * empty identifier, isDigitsOnly("") is true, giving "User2Phone"; "abc" falls through to
	 * "Undefined".
	 */
	private fun getFenbenorCategory(): String {
		if (transactionId != null) return "User2User"
		val phone = identifierUser.orEmpty().takeLast(10)
		if (args.data.type == "PAY_TO_GROUP")
			return "User2Group"
		return when {
			EMAIL_ADDRESS.matcher(identifierUser).matches() -> "User2Email"
			identifierUser?.length == 16 && isDigitsOnly(identifierUser.toString()) -> "User2Card"
			identifierUser?.length == 18 && isDigitsOnly(identifierUser.toString()) -> "User2Clabe"
			identifierUser?.length == 10 && !isDigitsOnly(identifierUser.toString()) -> "User2User"
			isDigitsOnly(phone) -> "User2Phone"
			identifierUser.orEmpty().length > 18 -> "User2Card"
			else -> "Undefined"
		}
	}

	/**
	 * The prefix comes from the source: "card" for cards and CLABE, "group" for groups, and "user"
	 * for balance or no source. Payment requests end in "2request"; then the args type decides;
	 * only then is the identifier inspected. Example: balance, no matching args type and an
	 * 18-digit identifier gives "user2spei".
	 */
	private fun getTransactionType(): String {
		val source: String = when (currentSource?.type) {
			CardSourceType.CARD -> "card"
			CardSourceType.CLABE -> "card"
			CardSourceType.GROUP -> "group"
			else -> "user"
		}

		if (transactionId != null) return "${source}2request"
		val phone = identifierUser.orEmpty().takeLast(10)
		return when {
			args.data.type == "PAY_TO_RECEIVER" -> "${source}2recipient"
			args.data.type == "PAY_TO_GROUP" -> "${source}2group"
			args.data.type == "PAY_TO_ACCOUNT" -> when(args.data.sourceType) {
				"card", "clabe" -> "${source}2card"
				"spei" -> "${source}2spei"
				else -> "${source}2user"
			}
			EMAIL_ADDRESS.matcher(identifierUser).matches() -> "${source}2email"
			// Unlike getFenbenorCategory, which calls this "User2Card", a 16-digit identifier
			// gives a spei type here.
			identifierUser?.length == 16 && isDigitsOnly(identifierUser.toString()) -> "${source}2spei"
			identifierUser?.length == 18 && isDigitsOnly(identifierUser.toString()) -> "${source}2spei"
			identifierUser?.length == 10 && !isDigitsOnly(identifierUser.toString()) -> "${source}2user"
			isDigitsOnly(phone) -> "${source}2phone"
			identifierUser.orEmpty().length > 18 -> "${source}2card"
			else -> "Undefined"
		}
	}

	private fun whatsAppIsInstalled(): Boolean {
		return try {
			// getPackageInfo throws NameNotFoundException when the package is not found, which
			// maps to false.
			requireActivity().packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
			true
		} catch (e: PackageManager.NameNotFoundException) {
			false
		}
	}

	private fun requestPaymentFee() {
		if (isAboutToGoingToAddCard) {
			return
		}

		// Nothing is posted when no fee parameters can be built; otherwise Ok stays disabled until
		// the ResultFee arrives.
		createPaymentFeeParam()?.let { feeParam ->
			binding.buttonOk.isEnabled = false
			paymentViewModel.postRequestEvent(PaymentViewModelEvents.FetchFeeEvent(feeParam))
		}
	}

	private fun setPaymentFee() {
		val context = User.currentUser
		val promo = context!!.promo
		// Without a promo, a zero fee shows the no-fee text and any other fee shows the formatted
		// amount.
		if (promo.compareTo(User.NOT_PROMO) == 0) {
			if (fee == 0.0f) {
				binding.textFeeAmount.setText(R.string.no_fee)
			} else {
				binding.textFeeAmount.text = getString(
					R.string.bank_fee_colon,
					FormatUtils.formatCurrency(fee.toDouble())
				)
				binding.textFeeAmount.visibility = View.VISIBLE
			}
		} else {
			// Built from the double, so 0.1f becomes 0.100000001490116119384765625 before FeeUtils
			// compares it with the promo.
			val feeValue = BigDecimal(fee.toDouble())
			if (FeeUtils.promoCoversFee(feeValue, promo)) {
				binding.textFeeAmount.text = FeeUtils.getMessageForFee(requireContext())
			} else {
				binding.textFeeAmount.text = FeeUtils.getMessageFeeForPromo(
					feeValue,
					promo,
					requireContext()
				)
			}
		}
	}

	private fun isPayingWithSwapBalance(): Boolean {
		return currentSource?.type == CardSourceType.BALANCE
	}

	/**
	 * Returns the method title and, as a side effect, fills the swap_balance subtitle: the
	 * balance, the masked last four digits, the group's extra info, or empty. The lookup is
	 * null-safe, so calls before the view exists only skip the subtitle.
	 */
	private fun getFormattedPayment(): String {
		val formattedPayment: String
		val swapBalance = view?.findViewById<TextView>(R.id.swap_balance)
		formattedPayment = when (currentSource?.type) {
			CardSourceType.BALANCE -> {
				swapBalance?.text = FormatUtils.formatCurrency(accountManager.currentUser.balance.toDouble())
				getString(R.string.swap_balance)
			}
			CardSourceType.CARD -> {
				swapBalance?.text = getString(
					R.string.four_asterisk_last_four,
					currentSource!!.last4
				)
				currentSource!!.bank
			}
			CardSourceType.GROUP -> {
				swapBalance?.text = currentSource!!.extraInfo
				currentSource!!.dashDisplayName
			}
			else -> {
				swapBalance?.text = ""
				getString(R.string.select_a_card)
			}
		}
		return formattedPayment
	}

	private fun hasToPayRequest(): Boolean {
		return transactionId != null
	}

	/**
	 * Balance payments use the swap fee; other payments need a source and pass its brand, bank and
	 * subtype; without either it returns null. The amount is sent as a Float.
	 */
	private fun createPaymentFeeParam(): PaymentFeeParam? {
		return if (isPayingWithSwapBalance()) {
			PaymentFeeParam.createSwapFee(identifierUser, amount!!.toFloat())
		} else {
			(currentSource)?.let { source ->
				PaymentFeeParam.create(
					identifierUser,
					amount!!.toFloat(),
					source.brand,
					source.bank,
					source.subType
				)
			}
		}
	}

	private fun isValidPayment(): Boolean {
		// Balance payments also need enough balance; card payments toast when no source is chosen,
		// while an out-of-range amount returns false silently because the view model's error text
		// already shows.
		if (isPayingWithSwapBalance()) {
			return isValidAmount() && hasEnoughSwapBalance()
		} else {
			if (currentSource == null) {
				showToast(getString(R.string.please_select_a_card))
			} else if (isValidAmount()) {
				return true
			}
		}
		return false
	}

	private fun hasEnoughSwapBalance(): Boolean {
		// Equal balance and amount pass, so paying exactly the full balance is allowed.
		return amount != null && accountManager.currentUser.balance >= amount!!
	}

	private fun processEventAmountChange(amountChangeResult: PaymentViewModelResults.AmountChangeResult) {
		val amountChange = amountChangeResult.result
		val hasAmount = amountChange.isSuccess
		binding.errorMessage.visibility = if (hasAmount) View.INVISIBLE else View.VISIBLE
		// Ok is enabled only when the amount is accepted and a source is chosen.
		binding.buttonOk.isEnabled = hasAmount && currentSource != null

		if (!hasAmount) {
			binding.errorMessage.text = amountChange.error!!.errorMessage
			// The max-amount error resets the amount to zero, which posts a new AmountChangeEvent
			// and triggers one more pass through here.
			if (amountChange.error.errorCode == "MAX_AMOUNT_ERROR_CODE") {
				onEnterAmount(BigDecimal.ZERO)
			}
		}

		// Runs even when the amount was rejected, so the fee follows the latest amount.
		requestPaymentFee()
	}

	private fun needToFetchFee(): Boolean {
		return fee == INVALID_FEE && !isFetchingFeed
	}

	private fun showLoadingFee() {
		binding.feeLoading.visible()
		binding.textFeeAmount.invisible()
	}

	/**
	 * Ok is enabled whether or not the fee call succeeded; a failure shows an error dialog and
	 * leaves the previous fee in place.
	 */
	private fun showFeeResult(result: PaymentViewModelResults.ResultFee) {
		val resultFee = result.resultFee
		binding.feeLoading.invisible()
		binding.textFeeAmount.visible()
		binding.buttonOk.isEnabled = true
		if (resultFee.isSuccess) {
			resultFee.result?.let {
				fee = it.toFloat()
				setPaymentFee()
			}
		} else {
			resultFee.error?.let {
				showError(getString(R.string.uh_something_were_wrong), it.errorMessage)
			}
		}
	}

	private fun showPaymentAlert(text: String) {
		val alert = requireView().findViewById<View>(R.id.layout_alert)
		val message = alert.findViewById<AppCompatTextView>(R.id.tv_alert)
		message.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
		// Waits for layout so the alert's measured height is known before it is collapsed.
		alert.doOnLayout {
			alert.visible()
			val finalHeight = alert.height
			// Collapsed to 1 pixel before the first frame, so the alert does not flash at full
			// size.
			alert.layoutParams.height = 1

			val valueAnimator = ValueAnimator.ofInt(0, finalHeight)
			// Grow the alert from collapsed to its measured height
			valueAnimator.addUpdateListener { animation ->
				alert.layoutParams.height = animation.animatedValue as Int
				alert.requestLayout()
			}
			val interpolator = DecelerateInterpolator()
			valueAnimator.interpolator = interpolator
			// Grows over 1000 ms, slowing toward the end.
			valueAnimator.duration = 1000
			val set = AnimatorSet()
			set.play(valueAnimator)
			set.start()
		}
	}

	private fun hidePaymentAlert() {
		val alert = requireView().findViewById<View>(R.id.layout_alert)
		// Uses gone rather than invisible, so the hidden alert takes no space.
		alert.gone()
	}
}
