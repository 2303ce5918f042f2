/*
 * Drives the final confirmation screen for a payment: it shows the transfer summary from the
 * navigation arguments, then gets a location, a payment token and finally the payment result
 * before reporting success or failure. Tapping the footer button starts the chain doAction →
 * getCurrentLocation → checkAuthorization → viewModel.processEvent. The view model answers through
 * its events LiveData, which showPaymentResult handles. A success builds a UserTransaction, shows
 * it as a ticket and, for phone receivers, may offer to share the payment link on WhatsApp. The
 * dismissal callbacks and a few flags then decide when PaymentSuccess is posted.
 */
package com.valriza.pocketpay.payment.screen

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.PaymentAuthorizationCallback
import com.valriza.pocketpay.core.ErrorCode
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPaymentPreviewBinding
import com.valriza.pocketpay.dialog.SendPaymentRequestWhatsAppDialog
import com.valriza.pocketpay.location.CurrentLocationError
import com.valriza.pocketpay.location.SwapLocationManager
import com.valriza.pocketpay.location.SwapLocationRequestResult
import com.valriza.pocketpay.location.dialog.RequestLocationDialog
import com.valriza.pocketpay.location.dialog.RequestLocationDialogListener
import com.valriza.pocketpay.location.dialog.RequestLocationDialogMode
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.payment.viewmodel.PaymentPreviewEventRequest
import com.valriza.pocketpay.payment.viewmodel.PaymentPreviewEventResponse
import com.valriza.pocketpay.payment.viewmodel.PaymentPreviewViewModel
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for the WhatsApp dialog, for generic dialog dismissals and for the ticket
 * bottom sheet, so all three report back into onDismissDialog or onPressYes/onPressNo.
 */
class PaymentPreviewFragment : ToolbarFragment(),
    SendPaymentRequestWhatsAppDialog.ListenerPaymentRequestWhatsApp, OnDismissListener,
    TransactionTicketBottomSheet.DismissTicket {

    /**
     * Bundle keys used by onSaveInstanceState and read back in setupViews to restore the
     * transaction data and the phone flag.
     */
    companion object {
        private const val KEY_DATA = "DATA"
        private const val KEY_IS_PHONE = "IS_PHONE"
    }

    // region Properties

    private val fenbenorEvent: FenbenorEvent by inject()
    private val swapLocationManager: SwapLocationManager by inject()
    private val authorizationManager: IAuthorizationManager by inject()
    private val args: PaymentPreviewFragmentArgs by navArgs()

    /**
     * Filled in by setupViews from saved state or args; it is checked again before the WhatsApp
     * dialog is shown.
     */
    private var isPhone: Boolean = false

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if used
     * outside that window.
     */
    private var _binding: FragmentPaymentPreviewBinding? = null
    private val binding: FragmentPaymentPreviewBinding
        get() = checkNotNull(_binding)

    private val viewModel: PaymentPreviewViewModel by viewModel()

    /**
     * Limits the invalid-token retry in showPaymentResult to one per fragment instance, because
     * nothing resets it to false.
     */
    private var haveAlreadyForcedNewToken = false
    /**
     * Stays null until a location request succeeds; while it is null, the payment is sent without
     * latitude and longitude.
     */
    private var location: Location? = null

    /**
     * True while the permission overlay is visible, so onBackPressed closes the overlay instead of
     * leaving the screen.
     */
    private var isLocationFullScreen = false
    /**
     * Setting this to true also logs ClickedSettingsLocation; onResume clears it and asks for the
     * location again once the user returns from system settings.
     */
    private var comeFromSettings = false
        set(value) {
            if (value) {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedSettingsLocation)
            }
            field = value
        }

    /**
     * Assigned in showDialogWhatsAppWhenIsPhone before that dialog is shown, so it is set by the
     * time onPressYes can run.
     */
    private lateinit var linkToSend: String
    /**
     * Set by onPressNo so the next non-ticket dismissal only clears the flags and does not post
     * PaymentSuccess.
     */
    private var dialogWhatsAppDismiss = false
    private var dismissError = false
    private var isHappyMoment = false
    /**
     * Built by showTicket; onDismissDialog throws through checkNotNull if a success is posted
     * before a ticket exists.
     */
    private var userTransaction: UserTransaction? = null

    // endregion

    // region Lifecycle and overrides

    override fun onDismissDialog(tag: String?) {
        // Because && binds tighter than ||, a ticket dismissal always posts success. Any other tag
        // posts success only when both flags are false; for example, after "No" on the WhatsApp
        // dialog, the next dismissal just resets the flags.
        if (!dismissError && !dialogWhatsAppDismiss || tag == "Ticket") {
            postScreenEvent(checkNotNull(userTransaction).let {
                PaymentPreviewFragmentEvent.PaymentSuccess(it, isHappyMoment)
            })
        } else {
            dialogWhatsAppDismiss = false
            dismissError = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ConfirmTransfer)
        // The observer is registered with the fragment itself as lifecycle owner, so results can
        // arrive while no view exists yet; showPaymentResult only touches the binding on the error
        // path.
        viewModel.events.observe(this) {
            when (it) {
                PaymentPreviewEventResponse.ShowLoader -> showLoader()
                is PaymentPreviewEventResponse.PayToAnyResult -> {
                    isHappyMoment = it.isHappyMoment
                    showPaymentResult(it.resultPayment)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Saves what setupViews needs to rebuild the summary after recreation, when savedInstanceState
     * is used instead of args.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_DATA, args.data)
        outState.putBoolean(KEY_IS_PHONE, args.isPhone)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a settings screen was opened by turnGPSOn or goToSettings, so the
        // location attempt resumes automatically.
        if (comeFromSettings) {
            comeFromSettings = false
            getCurrentLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Saved state wins over navigation args; both paths set isPhone before any later WhatsApp
        // decision.
        val data = if (savedInstanceState != null) {
            isPhone = savedInstanceState.getBoolean(KEY_IS_PHONE, false)
            savedInstanceState.getParcelable<TransactionInfo>(KEY_DATA)
        } else {
            isPhone = args.isPhone
            args.data
        }
        if (data != null) {
            binding.tvReceiverNameValue.text = data.receiverName
            binding.tvReceiverTypeValue.text = data.receiverInfo
            binding.tvAmountValue.text = FormatUtils.formatMoneyWithCentsSuperscript(data.amount)
            binding.tvPaymentMethodValue.text = data.cardSource!!.listDisplayName
            // A message made only of whitespace counts as empty, so "  " hides the message row.
            if (data.description.isNotEmpty() && !data.description.isBlank()) {
                binding.tvMessageValue.visible()
                binding.tvMessageDescription.visible()
                binding.ivMessage.visible()
                binding.tvMessageValue.text = data.description
            } else {
                // The value collapses, but the label and icon stay invisible rather than gone, so
                // they still take up their layout space.
                binding.tvMessageValue.gone()
                binding.tvMessageDescription.invisible()
                binding.ivMessage.invisible()
            }
            binding.tvFeeValue.text = FormatUtils.formatMoneyWithCentsSuperscript(data.payerFee)

            binding.lFooter.btnFooterAction.text = getString(
                R.string.payment_preview_btn,
                FormatUtils.formatMoneyWithCentsSuperscript(data.amount)
            )

            setupPaymentMethodIcon()
            setupSubtitle()
            setupFullScreen()
            binding.lFooter.btnFooterAction.setOnClickListener {
                doAction()
            }
        } else {
            // With no transaction data there is nothing to confirm, so the screen backs out right
            // away.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (isLocationFullScreen) {
            exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupFullScreen() {
        binding.lContentFullScreen.tvDialogTitle.text =
            getString(R.string.request_location_full_screen_title)
        binding.lContentFullScreen.tvDialogText.text =
            getString(R.string.request_location_full_screen_body)
        binding.lContentFullScreen.tvEmoji.text = getString(R.string.emoji_warning)

        binding.ivClose.setOnClickListener {
            exitFullScreen()
        }

        binding.btnFullScreenAction.run {
            text = getString(R.string.request_location_full_screen_action)
            // The overlay is hidden before settings open; onResume then retries the location
            // through comeFromSettings.
            setOnClickListener {
                exitFullScreen()
                goToSettings()
            }
        }
    }

    private fun doAction() {
        // Without permission, the dialog's onActivate callback resumes the same flow through
        // getCurrentLocation.
        val hasPermissionsGranted = swapLocationManager.permissionsGranted
        if (hasPermissionsGranted) {
            getCurrentLocation()
        } else if (!hasPermissionsGranted) {
            RequestLocationDialog.newInstance(
                RequestLocationDialogMode.PermissionRequest,
                object : RequestLocationDialogListener {
                    override fun onActivate() {
                        getCurrentLocation()
                    }
                }).show(
                parentFragmentManager,
                null
            )
        }
    }

    private fun getCurrentLocation() {
        swapLocationManager.getCurrentLocation { result ->
            when (result) {
                is SwapLocationRequestResult.Success -> {
                    location = result.location
                    checkAuthorization(false)
                }
                is SwapLocationRequestResult.Failure -> {
                    when (result.error) {
                        // Missing location opens the GPS dialog, missing permission shows the
                        // full-screen overlay, and any other error only shows a message, which
                        // leaves the button usable for another try.
                        CurrentLocationError.NoLocation -> turnGPSOn()
                        CurrentLocationError.NoPermissions -> goToFullScreen()
                        else -> {
                            (requireActivity() as MainActivity).showErrorDialog(
                                null, getString( R.string.location_error))
                        }
                    }
                }
            }
        }
    }

    private fun turnGPSOn() {
        RequestLocationDialog.newInstance(
            RequestLocationDialogMode.ActivateGPSRequest,
            object : RequestLocationDialogListener {
                override fun onActivate() {
                    // The flag is set before leaving, so onResume can call getCurrentLocation
                    // again when the user comes back.
                    comeFromSettings = true
                    requireContext().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }).show(
            parentFragmentManager,
            null
        )
    }

    private fun goToFullScreen() {
        isLocationFullScreen = true
        binding.clRequestLocationFullScreen.visibility = View.VISIBLE
    }

    private fun goToSettings() {
        // The intent opens this app's own details page, identified by its package name, where
        // permissions can be granted.
        comeFromSettings = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        requireContext().startActivity(intent)
    }

    private fun exitFullScreen() {
        isLocationFullScreen = false
        binding.clRequestLocationFullScreen.visibility = View.GONE
    }

    // endregion

    // region Fragment's methods

    private fun checkAuthorization(forceNewToken: Boolean) {
        // Called with false for the first attempt and with true only by the single invalid-token
        // retry in showPaymentResult.
        authorizationManager.authorizePayment(
            this,
            forceNewToken,
            object : PaymentAuthorizationCallback {
                override fun onTokenGenerated(token: String) {
                    // The token and coordinates are written onto the TransactionInfo from
                    // args.data, and that same object is then sent to the view model.
                    val paymentData = args.data
                    fenbenorEvent.logEvent(
                        FenbenorEvents
                            .PaymentAuthorization(paymentData.authentication)
                    )
                    fenbenorEvent.logEvent(
                        FenbenorEvents.PaymentFinish(
                            paymentData.amount.toString(),
                            paymentData.fenbenorCategory
                        )
                    )
                    paymentData.transactionalToken = token
                    // Coordinates are added only if a location was stored; otherwise the latitude
                    // and longitude fields are left as they were.
                    location?.let {
                        paymentData.latitude = it.latitude
                        paymentData.longitude = it.longitude
                    }
                    viewModel.processEvent(
                        PaymentPreviewEventRequest.ExecutePayToAny(
                            paymentData
                        )
                    )
                }

                override fun onError() {
                }

            })
    }

    override fun onPressYes() {
        initUserIfNullThenContinueWith {
            val phone: String = args.data.receiverInfo
            // Receivers shorter than ten characters get no WhatsApp message at all.
            if (phone.length >= 10) {
                // only the last ten digits of the receiver's phone are sent
                val phoneValid = phone.substring(phone.length - 10, phone.length)
                // The :user, :amount and :link placeholders in the string resource are filled with
                // the current user's full name, the raw amount and the link saved from the
                // transaction result.
                val message: String = getString(R.string.message_payment)
                    .replace(
                        ":user",
                        "" + accountManager.currentUser.firstName + " " + accountManager.currentUser.lastName
                    )
                    .replace(":amount", args.data.amount.toString())
                    .replace(":link", linkToSend)

                // The ten-digit value from above is appended after the fixed prefix, and the
                // message is sent as the text parameter of an ACTION_VIEW intent.
                val url =
                    "https://api.whatsapp.com/send?phone=+521$phoneValid&text=$message"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    override fun onPressNo() {
        // Marks the next dismissal as a refusal, so onDismissDialog resets the flag instead of
        // finishing the payment.
        dialogWhatsAppDismiss = true
    }

    override fun onDismissTicket() {
        // Uses the "Ticket" tag, which makes onDismissDialog post PaymentSuccess no matter how the
        // flags are set.
        onDismissDialog("Ticket")
    }

    private fun showPaymentResult(transactionResult: Result<Transaction>) {
        hideLoader()
        if (transactionResult.isSuccess) {
            // Card data is reloaded after a successful payment, and analytics logs the amount
            // converted with toLong.
            accountManager.reloadCards()
            transactionResult.result?.run {
                val bundle = Bundle()
                bundle.putLong("amount", args.data.amount.toLong())
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Payment, bundle)
                // The ticket and, for phone receivers with a result URL, the WhatsApp dialog are
                // both shown from this one result.
                showTicket(objectId.toString())

                transactionResult.result.url?.let {
                    if (isPhone) showDialogWhatsAppWhenIsPhone(transactionResult.result.url)
                }
            }
        } else {
            // An invalid-token error is matched by checking whether either errorMessage or
            // errorCode contains INVALID_TX_TOKEN's code.
            if (!haveAlreadyForcedNewToken && (transactionResult.error!!.errorMessage.contains(
                    ErrorCode.INVALID_TX_TOKEN.code
                ) || transactionResult.error.errorCode.contains(
                    ErrorCode.INVALID_TX_TOKEN.code
                ))
            ) {
                // The flag is set before re-authorizing, so a second invalid-token error falls
                // through to the error dialog.
                haveAlreadyForcedNewToken = true
                checkAuthorization(true)
                return
            }
            // The button is enabled again only for errors that are not retried, so the user can
            // try once more after closing the dialog.
            binding.lFooter.btnFooterAction.isEnabled = true
            transactionResult.error?.run {
                showError(
                    getString(R.string.uh_something_were_wrong),
                    transactionResult.error.errorMessage,
                    onOkCallback = {
                        postScreenEvent(PaymentPreviewFragmentEvent.OnPaymentError)
                    }
                )
            }
        }
    }

    private fun createUserTransactionInfo(
        idTransaction: String,
        transactionInfo: TransactionInfo
    ): UserTransaction {
        val amount = FormatUtils.formatMoneyWOSign(transactionInfo.amount)
        // Only "GROUP" maps to "group"; every other type, "BALANCE" included, is recorded as
        // "sent".
        val type: String =
            if (transactionInfo.type == "GROUP") "group" else "sent"

        // Balance payments get fixed bank, brand and last-four strings and no group name, while
        // all other types read these from cardSource.
        return if (transactionInfo.type == "BALANCE") {
            UserTransaction
                .UserTransactionBuilder
                .BuilderUserTransaction()
                .withFee(transactionInfo.payerFee.toString())
                .withAmount(amount)
                .withStatus("pending_deposit")
                .withBank("Saldo Swap")
                .withCardBrand("PocketBalance")
                .withCardLast4("Swap")
                .withComments(transactionInfo.description)
                .withTimePass(Date())
                .withDisplayName(transactionInfo.receiverName)
                .withIdTransaction(idTransaction)
                .withTransactionType(type)
                .build()

        } else {

            UserTransaction
                .UserTransactionBuilder
                .BuilderUserTransaction()
                .withFee(transactionInfo.payerFee.toString())
                .withAmount(amount)
                .withStatus("pending_deposit")
                .withBank(transactionInfo.cardSource!!.bank)
                .withCardBrand(transactionInfo.cardSource.brand)
                .withCardLast4(transactionInfo.cardSource.last4)
                .withComments(transactionInfo.description)
                .withGroupName(transactionInfo.cardSource.listDisplayName)
                .withTimePass(Date())
                .withDisplayName(transactionInfo.receiverName)
                .withIdTransaction(idTransaction)
                .withTransactionType(type)
                .build()

        }
    }

    override fun getScreen(): ScreenEvent = PaymentPreviewFragmentName

    private fun showTicket(idTransaction: String) {
        // Stores the built transaction so that onDismissDialog can hand it to PaymentSuccess once
        // the ticket is closed.
        userTransaction = createUserTransactionInfo(idTransaction, args.data)
        TransactionTicketBottomSheet
            .newInstace(userTransaction!!, TransactionTicketBottomSheet.TypeTicket.SENT, true, this)
            .show(parentFragmentManager, "Sent")
    }

    private fun showDialogWhatsAppWhenIsPhone(link: String) {
        linkToSend = link
        // isPhone is checked again, and the dialog is shown only when the WhatsApp package can be
        // found.
        if (isPhone && whatsAppIsInstalled()) {
            SendPaymentRequestWhatsAppDialog.createInstance(
                this,
                SendPaymentRequestWhatsAppDialog.DialogType.payment
            ).show(parentFragmentManager, "PaymentActivity")
        }
    }

    private fun whatsAppIsInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false here.
            requireActivity().packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun setupSubtitle() {
        // Takes the segment between the first and second "2" in type; for example, "x2email" gives
        // "email", and anything unlisted falls back to the card or CLABE subtitle.
        val type = args.data.type.split("2")[1]
        val typeString = when (type) {
            "user" -> getString(R.string.payment_preview_subtitle_user)
            "email" -> getString(R.string.payment_preview_subtitle_email)
            "group" -> getString(R.string.payment_preview_subtitle_group)
            "phone" -> getString(R.string.payment_preview_subtitle_phone)
            else -> getString(R.string.payment_preview_subtitle_card_clabe)
        }
        binding.tvSubtitle.text = typeString
    }

    private fun setupPaymentMethodIcon() {
        // The brand is lowercased with Locale.ROOT, so "VISA" matches "visa". Group sources load a
        // rounded, center-cropped remote image, and unlisted brands keep the layout's default
        // icon.
        when (args.data.cardSource?.brand?.lowercase(Locale.ROOT)) {
            "mastercard" -> binding.ivPaymentMethod.setImageResource(R.drawable.ic_mastercard)
            "american express" -> binding.ivPaymentMethod.setImageResource(R.drawable.ic_amex)
            "swap" -> binding.ivPaymentMethod.setImageResource(R.drawable.ic_swap_card_source)
            "visa" -> binding.ivPaymentMethod.setImageResource(R.drawable.ic_visa)
            "group" -> Picasso.get().load(args.data.cardSource!!.image)
                .placeholder(R.drawable.no_avatar)
                .resizeDimen(R.dimen.size_pic_transaction, R.dimen.size_pic_transaction)
                .centerCrop()
                .transform(ImageUtils.RoundTransformation).into((binding.ivPaymentMethod))
        }
    }

    // endregion
}
