/*
 * Lets the user request money from one contact: an amount is entered and checked against fixed
 * bounds, then sent either as a direct request to a user or, for a phone contact, as a request
 * link. Contact data comes from the navigation arguments on first creation and from the saved
 * state after that. The button runs sendRequest, which posts an event to RequestViewModel. The
 * response events reach the observer set in onCreate and end in a ticket bottom sheet or an error
 * dialog. On the link path, a dialog also offers to open WhatsApp with the link, and its No answer
 * decides whether closing the ticket posts the success event.
 */
package com.valriza.pocketpay.requestmoney.screen

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.RequestPayment
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentRequestMoneyBinding
import com.valriza.pocketpay.dialog.SendPaymentRequestWhatsAppDialog
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult
import com.valriza.pocketpay.requestmoney.viewmodel.RequestMoneyViewModelRequestEvent
import com.valriza.pocketpay.requestmoney.viewmodel.RequestMoneyViewModelResponseEvent
import com.valriza.pocketpay.requestmoney.viewmodel.RequestViewModel
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import timber.log.Timber

class RequestMoneyFragment : ToolbarFragment(), OnDismissListener,
    SendPaymentRequestWhatsAppDialog.ListenerPaymentRequestWhatsApp, EditTextMoneyWithCents.EditTextMoneyListener,
    TransactionTicketBottomSheet.DismissTicket {

    /**
     * The binding exists only between onCreateView and onDestroyView, and the binding getter
     * throws outside that window. Code run from view-model events or dialog callbacks must
     * therefore arrive while the view is alive.
     */
    private var _binding : FragmentRequestMoneyBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in showDialogWhatsAppWhenIsPhone just before the WhatsApp dialog is shown, so it is
     * set by the time onPressYes reads it.
     */
    private lateinit var linkToSend: String
    private var requestLinkSubscription: Subscription? = null
    private var identifierUser: String? = null
    private var amount: BigDecimal? = null
    private var isPhone = false
    /**
     * Set by the dialog's No button and read and cleared by the next onDismissDialog. It turns
     * that one ticket dismissal into a no-op instead of a success event.
     */
    private var dialogWhatsAppDismiss = false
    private var isRequest = false
    private var displayName: String? = null
    private var urlImage: String? = null
    private var mMethodPayment: String? = null
    private var userTransaction: UserTransaction? = null
    /**
     * Makes onEnterAmount skip exactly one call after an over-maximum value was replaced in the
     * field. The skipped call also clears the flag.
     */
    private var comesFromValidate = false
    private val viewModel: RequestViewModel by viewModel()
    private val args: RequestMoneyFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before the observer is attached, so any result handled by the observer
        // already sees the amount, name and identifier.
        recoverPaymentInfo(savedInstanceState)
        // The observer is tied to the fragment's lifecycle, not the view's. Its handlers use the
        // binding, so they assume the view exists when an event is delivered.
        viewModel.events.observe(this, { event ->
            if (event == RequestMoneyViewModelResponseEvent.LoadingRequestUser) {
                showLoader()
            } else if (event is RequestMoneyViewModelResponseEvent.RequestUser) {
                processRequestResult(event.res)
            } else if (event is RequestMoneyViewModelResponseEvent.RequestMoneyLinkResponse) {
                processRequestMoneyLinkResult(event.res)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRequestMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStop() {
        super.onStop()
        if (requestLinkSubscription != null && requestLinkSubscription!!.isUnsubscribed) {
            requestLinkSubscription?.unsubscribe()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that the destroyed view hierarchy is not held while the
        // fragment stays on the back stack.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The amount is stored as a Serializable BigDecimal and read back with a cast in
        // recoverPaymentInfo. The name, identifier, phone flag and image URL follow the same round
        // trip.
        outState.putString(KEY_PAYMENT_METHOD, mMethodPayment)
        outState.putString(KEY_DISPLAY_NAME, displayName)
        outState.putSerializable(KEY_AMOUNT, amount)
        outState.putBoolean(KEY_IS_REQUEST, isRequest)
        outState.putString(KEY_USER_IDENTIFIER, identifierUser)
        outState.putBoolean(KEY_IS_PHONE, isPhone)
        outState.putString(KEY_URL_IMAGE, urlImage)
    }

    override fun getScreen(): ScreenEvent {
        return RequestMoneyFragmentName
    }

    /**
     * DialogTicket
     */

    override fun onDismissTicket() {
        // The tag passed here is not checked; onDismissDialog behaves the same for every caller.
        this.onDismissDialog("Ticket")
    }

    override fun onEnterAmount(bigDecimal: BigDecimal) {
        if (!comesFromValidate) {
            val amount = bigDecimal.toDouble()
            // Bounds are inclusive: 5.00 and 99999.00 are accepted. A value below the minimum
            // shows the error and sets the amount to zero, which sendRequest refuses.
            if (amount < MIN_AMOUNT) {
                binding.errorMessage.visible()
                binding.errorMessage.text = "Monto mínimo $5.00"
                this.amount = BigDecimal.ZERO
            } else if (amount > MAX_AMOUNT) {
                binding.errorMessage.visible()
                binding.errorMessage.text = "Monto máximo es de  $99,999"
                // Example: with 250.00 accepted, typing 120000 shows this error and writes 250.00
                // back into the field. The onEnterAmount call that follows is ignored because of
                // this flag.
                this.comesFromValidate = true
                // Puts back the last accepted amount, or zero if none was ever accepted or passed
                // in through the arguments, or if a value below the minimum was entered since.
                binding.textAmount.setText(FormatUtils.formatMoneyWOSign(this.amount ?: BigDecimal.ZERO))
            } else {
                binding.errorMessage.invisible()
                this.amount = bigDecimal
            }
        } else {
            this.comesFromValidate = false
        }
    }

    /**
     * DialogWhatsApp
     */

    override fun onPressNo() {
        // Only records the answer. The effect shows up when the ticket is dismissed and
        // onDismissDialog sees the flag.
        dialogWhatsAppDismiss = true
    }

    override fun onPressYes() {
        // The WhatsApp message uses accountManager.currentUser, so the block runs through
        // initUserIfNullThenContinueWith.
        initUserIfNullThenContinueWith {
            // An identifier shorter than 10 characters leads to nothing at all: no intent and no
            // error.
            if (identifierUser != null && identifierUser!!.length >= 10) {
                // Keeps only the last 10 characters, dropping any longer prefix. Example: a
                // 13-character identifier gives its final 10 characters.
                val phone = identifierUser!!.substring(identifierUser!!.length - 10, identifierUser!!.length)
                // The message_request template is filled by plain text replacement of ":user",
                // ":amount" and ":link". The amount goes in through BigDecimal.toString, so it is
                // not formatted as currency.
                val message =
                    getString(R.string.message_request).replace(
                        ":user",
                        accountManager.currentUser.firstName + " " + accountManager.currentUser.lastName
                    ).replace(":amount", amount.toString())
                // The phone number and message are joined into the URL as they are. The message
                // text is not URL-encoded here.
                val uri =
                    "https://api.whatsapp.com/send?phone=+521$phone&text=" + message.replace(":link", linkToSend)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                startActivity(intent)
            }
        }
    }

    /**
     * Called when the ticket is dismissed. userTransaction is always set at this point because
     * showTicket assigns it before showing the sheet.
     */
    override fun onDismissDialog(TAG: String) {
        if (!dialogWhatsAppDismiss) {
            postScreenEvent(RequestMoneyFragmentEvent.OnRequestSuccess(userTransaction!!))
        } else {
            dialogWhatsAppDismiss = false
        }
    }

    private fun setupViews() {
        val title = getString(R.string.back_title)
        this.setupToolbar(title, R.color.surface_color_700)

        // Fills the views from the state restored in onCreate. A missing amount is shown as zero,
        // but the field itself stays null until onEnterAmount accepts a value.
        binding.textSend.text = displayName
        if (amount != null) {
            binding.textAmount.setText(FormatUtils.formatMoneyWOSign(amount!!), TextView.BufferType.EDITABLE)
        } else {
            binding.textAmount.setText(FormatUtils.formatMoneyWOSign(BigDecimal.ZERO), TextView.BufferType.EDITABLE)
        }
        // The WhatsApp icon on the button uses the same condition that
        // showDialogWhatsAppWhenIsPhone checks later.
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
            this.onButtonOk()
        }
        binding.textAmount.registerListener(this)
        // The image is looked up through requireView rather than the binding, and the null check
        // skips loading when the layout lacks that view.
        val imageProfile = requireView().findViewById<ImageView>(R.id.image_profile)
        if (imageProfile != null) {
            try {
                Picasso.get().load(urlImage)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(imageProfile)
            } catch (e: Exception) {
                Timber.e(e, "Unable to load image profile")
            }
        }
    }

    private fun onButtonOk() {
        sendRequest()
    }

    /**
     * Saved state wins over the navigation arguments, so a recreated fragment keeps its values
     * instead of resetting to the arguments.
     */
    private fun recoverPaymentInfo(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            amount = savedInstanceState.getSerializable(KEY_AMOUNT) as BigDecimal?
            displayName = savedInstanceState.getString(KEY_DISPLAY_NAME)
            mMethodPayment = savedInstanceState.getString(KEY_PAYMENT_METHOD)
            identifierUser = savedInstanceState.getString(KEY_USER_IDENTIFIER)
            isPhone = savedInstanceState.getBoolean(KEY_IS_PHONE, false)
            // Unlike the other strings, the image URL defaults to an empty string when the key is
            // absent.
            urlImage = savedInstanceState.getString(KEY_URL_IMAGE, "")
        } else {
            val data = args.data
            amount = if (data.amount != null) BigDecimal(data.amount) else null
            displayName = data.displayName
            mMethodPayment = data.paymentMethod
            identifierUser = data.identifier
            isPhone = data.isPhone
            urlImage = data.imageLink
        }
    }

    /**
     * amount is non-null here because sendRequest only posts an event after checking it. An empty
     * transactionId, as on the link path, still builds a ticket.
     */
    private fun showTicket(transactionId: String) {
        val builder: UserTransaction.UserTransactionBuilder = UserTransaction.UserTransactionBuilder.BuilderUserTransaction()
        builder.withAmount(amount!!.toString())
            .withDisplayName(displayName)
            .withComments(binding.messagePayment.text.toString())
            .withIdTransaction(transactionId).withStatus("pending")
            .withTransactionType("received")
        userTransaction = builder.build()
        val bottomSheet = TransactionTicketBottomSheet.newInstace(
            userTransaction!!,
            TransactionTicketBottomSheet.TypeTicket.RECEIVED,
            true,
            this
        )
        bottomSheet.show(childFragmentManager, "atm_cash_out")
    }

    /**
     * Stores the link even when the dialog is not shown, so it is kept whether or not WhatsApp is
     * installed.
     */
    private fun showDialogWhatsAppWhenIsPhone(link: String) {
        linkToSend = link
        if (isPhone && whatsAppIsInstalled()) {
            val dialog: SendPaymentRequestWhatsAppDialog = SendPaymentRequestWhatsAppDialog.createInstance(this, SendPaymentRequestWhatsAppDialog.DialogType.request)
            dialog.show(childFragmentManager, TAG)
        }
    }

    /**
     * Checks for the package by name; a NameNotFoundException means it is absent. Any other
     * exception is not caught.
     */
    private fun whatsAppIsInstalled(): Boolean {
        val pm = requireActivity().packageManager
        return try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * A null amount is treated differently from zero: null resets the field and shows an error
     * dialog, while zero only reveals the inline error message.
     */
    private fun sendRequest() {
        if (amount != null) {
            // equals on BigDecimal also compares scale. The zero set by onEnterAmount is
            // BigDecimal.ZERO itself, so it matches.
            val isError = amount == BigDecimal.ZERO
            binding.errorMessage.visibility = if (isError) View.VISIBLE else View.GONE
            if (isError) {
                return
            }
            showLoader()
            // Phone contacts get a link request, with the identifier required to be non-null.
            // Other contacts get a direct request built from the message field.
            if (isPhone) {
                viewModel.postEvent(
                    RequestMoneyViewModelRequestEvent.RequestMoneyLink(
                        amount!!,
                        identifierUser!!,
                        null
                    )
                )
            } else {
                val payment = createRequestPaymentInstance()
                viewModel.postEvent(RequestMoneyViewModelRequestEvent.RequestUser(payment))
            }
        } else {
            binding.textAmount.setInitialAmount(BigDecimal.ZERO)
            showError("Ups", "Occurió un error, por favor ingresa de nuevo el monto")
        }
    }


    /**
     * On success the result string is the transaction id shown on the ticket. The error message
     * "invalid_version" gets its own title and text, and both error branches post OnRequestFail
     * once OK is pressed.
     */
    private fun processRequestResult(res: Result<String>) {
        hideLoader()
        if (res.isSuccess) {
            showTicket(res.result!!)
        } else if (res.error!!.errorMessage == "invalid_version") {
            val version: String = getString(R.string.invalid_version)
            val message: String = getString(R.string.invalid_version_message)
            showError(version, message, onOkCallback = { postScreenEvent(RequestMoneyFragmentEvent.OnRequestFail) })
        } else {
            showError(getString(R.string.uh_something_were_wrong), res.error!!.errorMessage,
                onOkCallback = { postScreenEvent(RequestMoneyFragmentEvent.OnRequestFail) })
        }
    }

    private fun processRequestMoneyLinkResult(res: Result<RequestLinkResult>) {
        hideLoader()
        if (res.isSuccess) {
            // The ticket is shown with no transaction id, and the WhatsApp dialog is opened from
            // the same result.
            showTicket("")
            showDialogWhatsAppWhenIsPhone(res.result!!.url)
        } else {
            showError(getString(R.string.uh_something_were_wrong), res.error!!.errorMessage, onOkCallback = {
                postScreenEvent(RequestMoneyFragmentEvent.OnRequestFail)
            })
        }
    }

    /**
     * Built from the current message text and amount at send time, with the category fixed to
     * "Transfer".
     */
    private fun createRequestPaymentInstance(): RequestPayment{
        val payment = RequestPayment()
        payment.description = binding.messagePayment.text.toString()
        // Converting to Float can lose precision on large amounts with cents. Example: 99999.99
        // has no exact float form.
        payment.amount = amount!!.toFloat()
        payment.userId = identifierUser
        payment.category = "Transfer"
        return payment
    }

    companion object {
        const val TAG = "RequestActivity"
        private const val KEY_PAYMENT_METHOD = "KEY_PAYMENT_ACTIVITY_METHOD"
        private const val KEY_DISPLAY_NAME = "KEY_PAYMENT_ACTIVITY_DISPLAY_NAME"
        private const val KEY_AMOUNT = "KEY_PAYMENT_ACTIVITY_AMOUNT"
        private const val KEY_IS_REQUEST = "KEY_IS_REQUEST"
        private const val KEY_USER_IDENTIFIER = "KEY_PAYMENT_ACTIVITY_IDENTIFIER"
        private const val KEY_IS_PHONE = "KEY_IS_PHONE"
        private const val KEY_URL_IMAGE = "KEY_URL_IMAGE"
        private const val MIN_AMOUNT = 5.0
        private const val MAX_AMOUNT = 99999.0
    }

}
