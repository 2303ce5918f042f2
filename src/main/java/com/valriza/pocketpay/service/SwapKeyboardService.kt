/*
 * Runs a payment keyboard as an Android input method. Instead of keys, it shows a series of
 * screens inside one container, and after a payment or money request it types the resulting
 * message into the host app's text field. Each time input starts, the account is loaded off the
 * main thread and a login screen asks for a PIN or fingerprint. A verified login leads to amount
 * entry, automatic choice of a funding source, a fee lookup, a confirmation screen, token
 * generation and finally the payment request. The screen views report back through the listener
 * interfaces this class implements, and every screen swap goes through replaceView, which also
 * restarts an inactivity timer that returns to login. Shared state sits in fields: the loaded
 * user, the fee parameter from the last fee lookup, the last read location and the RxJava
 * subscriptions, which onDestroy cancels.
 */
package com.valriza.pocketpay.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.inputmethodservice.InputMethodService
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.api.parse.model.TransactionResult
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.authorization.usecase.GenerateTokenUseCase
import com.valriza.pocketpay.authorization.usecase.GetTransactionalTokenUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.KeyboardCheckerRequirements
import com.valriza.pocketpay.keyboard.PaymentUserIntention
import com.valriza.pocketpay.keyboard.core.IKeyboardAccountManager
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.keyboard.usecase.VerifySwapkeyPinUseCase
import com.valriza.pocketpay.keyboard.views.CardListView
import com.valriza.pocketpay.keyboard.views.ConfirmationLinkView
import com.valriza.pocketpay.keyboard.views.EnterAmountView
import com.valriza.pocketpay.keyboard.views.FingerAuthView
import com.valriza.pocketpay.keyboard.views.KeyboardTokenListener
import com.valriza.pocketpay.keyboard.views.KeyboardTokenView
import com.valriza.pocketpay.keyboard.views.LoginView
import com.valriza.pocketpay.keyboard.views.NumberPaymentView
import com.valriza.pocketpay.keyboard.views.SecurityAuthorizationListener
import com.valriza.pocketpay.keyboard.views.WithoutPinListener
import com.valriza.pocketpay.keyboard.views.WithoutPinView
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.payment.usecase.FeeFetcherUseCase
import com.valriza.pocketpay.payment.usecase.PayToAnyUseCase
import com.valriza.pocketpay.requestmoney.usecase.RequestMoneyLinkUseCase
import com.valriza.pocketpay.security.biometrics.FingerPrintUtils
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.swapkey.navigation.SwapkeyUriHandler
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.appendEmojiOrHide
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible

import java.lang.ref.WeakReference
import java.math.BigDecimal

import org.koin.android.ext.android.inject

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * The service is the listener for every keyboard screen it builds. Each callback below either
 * swaps in the next screen or starts one of the execute* requests, so the flow between screens is
 * decided here and not in the views.
 */
class SwapKeyboardService : InputMethodService(), EnterAmountView.OnAmountEnter,
    NumberPaymentView.NumberPaymentListener, SecurityAuthorizationListener, CardListView.CardListViewListener,
    ConfirmationLinkView.ConfirmationLinkListener, WithoutPinListener, KeyboardTokenListener {

    /**
     * Emoji text used on screens: the error screen passes one to appendEmojiOrHide and the success
     * screens pass the other to appendEmoji.
     */
    companion object {
        const val SPEAK_NO_EVIL_MONKEY = "\uD83D\uDE4A"
        const val PARTY_POPPER = "\uD83C\uDF89"
    }

    /**
     * Names the screens goToPreviousScreen can return to. Loading has no branch there, so passing
     * it does nothing.
     */
    enum class Screen {
        Loading, Login, EnterAmount, InfoFeeCardAmount, CardList, Security
    }

    /**
     * Set in onCreateInputView. Every show* method and replaceView use it, so they can only run
     * after the input view exists.
     */
    private lateinit var viewKeyboard: ViewGroup
    private lateinit var loadingView: View
    private var enterAmountView: EnterAmountView? = null
    private var numberPaymentView: NumberPaymentView? = null
    private var cardListView: CardListView? = null
    /**
     * Created in initLoginTimer once the account has loaded. Until then it is null and the `?.`
     * calls that start or cancel it do nothing.
     */
    private var timerLogin: CountDownTimer? = null

    private var feeSubscription: Subscription? = null
    private var pinSubscription: Subscription? = null
    private var paymentSubscription: Subscription? = null
    private var requestLinkSubscription: Subscription? = null
    private var getTransactionalTokenSubscription: Subscription? = null
    private var accountManagerSubscription: Subscription? = null


    /**
     * Refreshed by getTransactionalToken. It becomes an empty string when the use case returns a
     * failed result.
     */
    private var transactionalToken = ""

    /**
     * Assigned only when loadAccountManager succeeds, and replaced after each payment when the
     * reload succeeds. The screens read balance, wallet, name and PIN state from it, so none of
     * them may be shown before that first load.
     */
    private lateinit var user: User
    /**
     * Set only in the fee-lookup success branch. executePayment reads it with `!!`, so a payment
     * needs a successful fee lookup before it.
     */
    private var paymentFeeParam: PaymentFeeParam? = null
    /**
     * Longitude and latitude stay 0.0 unless getLocation finds a last known location. These values
     * go into every TransactionInfo.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    private var locationManager: LocationManager? = null
    private var tokenSubscription: Subscription? = null
    /**
     * Reported in the PaymentAuthorization event that executePayment logs before each payment.
     */
    private var authorizationMethod: String = "TOKEN"

    private val fenbenorEvent: FenbenorEvent by inject()
    private val getTransactionalTokenUseCase: GetTransactionalTokenUseCase by inject()
    private val generateTokenUseCase: GenerateTokenUseCase by inject()
    private val verifyPinUseCase: VerifySwapkeyPinUseCase by inject()
    private val accountManager: IAccountManager by inject()
    private val keyboardAccountManager: IKeyboardAccountManager by inject()
    private val payToAnyUseCase: PayToAnyUseCase by inject()
    private val fetchFeeUseCase: FeeFetcherUseCase by inject()
    private val requestMoneyLinkUseCase: RequestMoneyLinkUseCase by inject()


    /**
     * EmojiCompat is set up before any screen calls appendEmoji. A transactional token is also
     * requested before the keyboard is first shown.
     */
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        EmojiCompat.init(BundledEmojiCompatConfig(applicationContext))
        getTransactionalToken()
    }

    /**
     * The container is inflated with no parent because the framework attaches the returned view.
     * The loading layout is inflated once and reused by every showLoading call.
     */
    override fun onCreateInputView(): View {
        viewKeyboard = layoutInflater.inflate(R.layout.keyboard_container, null) as ViewGroup
        loadingView = layoutInflater.inflate(R.layout.keyboard_loading_layout, viewKeyboard, false)
        return viewKeyboard
    }

    /**
     * This runs on every new input session, so the account is reloaded and login is shown again
     * each time the keyboard opens for a field. Location is refreshed only if permission is
     * already granted.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.OpenSwapkey)
        loadAccountManager()
        checkPermissionForLocation()
    }

    /**
     * Cancels every outstanding request, so no result callback can reach views after the service
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        feeSubscription?.unsubscribe()
        pinSubscription?.unsubscribe()
        paymentSubscription?.unsubscribe()
        requestLinkSubscription?.unsubscribe()
        getTransactionalTokenSubscription?.unsubscribe()
        accountManagerSubscription?.unsubscribe()
        tokenSubscription?.unsubscribe()
    }

    /**
     * Stops the inactivity timer while the keyboard is hidden, so its onFinish cannot swap screens
     * in the background.
     */
    override fun onFinishInputView(finishingInput: Boolean) {
        timerLogin?.cancel()
        super.onFinishInputView(finishingInput)
    }

    /**
     * Only a success result moves on to login. A failed result or an exception shows an error
     * screen.
     */
    private fun loadAccountManager() {
        // The loading view stays up until the account load either succeeds or shows a
        // non-dismissable error.
        showLoading()
        accountManagerSubscription = Single
            .create<Result<User>> { it.onSuccess(keyboardAccountManager.loadAccount()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.isSuccess) {
                        // The user is assigned before showLogin because LoginView reads
                        // user.hasSwapkeyPin. The timer is created first so that the replaceView
                        // inside showLogin can start it.
                        viewKeyboard.post {
                            user = result.result!!
                            initLoginTimer()
                            showLogin()
                        }
                    } else {
                        // A failed result falls back to a generic payment error message when it
                        // carries no message of its own. canGoBack is false because there is no
                        // earlier screen to return to.
                        showError(
                            result.error?.errorMessage ?: baseContext.getString(R.string.error_payment),
                            canGoBack = false
                        )
                    }
                },
                {
                    showError(
                        it.message ?: baseContext.getString(R.string.error_payment),
                        canGoBack = false
                    )
                }
            )
    }

    /**
     * Builds the timer but does not start it; restartTimerLogin and loginSuccess start it. With no
     * config, the time is 180 * 1000L = 180000 ms. When it finishes, showLogin calls replaceView,
     * which restarts the timer, so it keeps running while login is shown.
     */
    private fun initLoginTimer() {
        val maxInactiveTime = keyboardAccountManager.config?.maxInactiveTime ?: 180 * 1000L
        // Sends the user back to the login screen after the inactivity period
        timerLogin = object : CountDownTimer(maxInactiveTime, maxInactiveTime) {
            // The tick interval equals the whole duration, so only onFinish matters.
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                showLogin()
            }
        }
    }

    /**
     * Wraps a keyboard initialization result in an error screen with no back action. That result
     * decides whether the open-app button appears.
     */
    private fun showError(errorResult: KeyboardCheckerRequirements.KeyboardInitializationResult) =
        showError(
            errorResult.errorMessage ?: baseContext.getString(R.string.uh_something_were_wrong),
            showOpenSwap = errorResult.showOpenSwap, canGoBack = false
        )

    /**
     * Builds and shows an error screen and returns its root view, which showErrorPin uses to check
     * later whether the screen is still shown. previousScreen and paymentUserIntention are only
     * used when canGoBack is true.
     */
    private fun showError(
        errorMessage: String,
        showOpenSwap: Boolean = false,
        canGoBack: Boolean = true,
        paymentUserIntention: PaymentUserIntention? = null,
        previousScreen: Screen = Screen.EnterAmount
    ): View {
        val parent = layoutInflater.inflate(R.layout.keyboard_error_app, viewKeyboard, false)
        val text = parent.context.getText(R.string.ups_with_out_emoji)
        parent.findViewById<TextView>(R.id.title_error).append(text)
        parent.findViewById<TextView>(R.id.image_emoji).appendEmojiOrHide(SPEAK_NO_EVIL_MONKEY)
        parent.findViewById<TextView>(R.id.error_message).text = errorMessage

        // When going back is allowed, both the back button and a tap anywhere on the error screen
        // return to previousScreen.
        if (canGoBack) {
            val btn = parent.findViewById<View>(R.id.btn_back)
            btn.visible()
            btn.setOnClickListener {
                goToPreviousScreen(previousScreen, paymentUserIntention)
            }

            parent.setOnClickListener {
                goToPreviousScreen(previousScreen, paymentUserIntention)
            }
        } else {
            // The back button is made invisible rather than gone, so it keeps its space in the
            // layout.
            parent.findViewById<View>(R.id.btn_back).invisible()
        }

        if (showOpenSwap) {
            parent.findViewById<View>(R.id.btn_open_swap).visible()
        } else {
            parent.findViewById<View>(R.id.btn_open_swap).gone()
        }

        // The open-app listener is always attached, but the button can only be tapped when
        // showOpenSwap made it visible.
        parent.findViewById<View>(R.id.btn_open_swap).setOnClickListener {
            openSwap()
        }

        // Lets the user switch to another input method from the error screen.
        parent.findViewById<View>(R.id.btn_change_keyboard).setOnClickListener {
            KeyboardSetupSteps(this).showIme()
        }

        replaceView(parent)
        return parent
    }

    /**
     * ConfirmationLinkView reports back through onBackConfirmationLink or onConfirmLink.
     */
    private fun showConfirmationLink(amountToRequest: BigDecimal) {
        val confirmationView =
            layoutInflater.inflate(R.layout.keyboard_sending_link_request, viewKeyboard, false)
        val views = ConfirmationLinkView.ConfirmationLinkViews.initViews(confirmationView)
        ConfirmationLinkView(applicationContext, amountToRequest, views, this).setupViews()
        replaceView(confirmationView)
    }

    /**
     * Rebuilds the screen the error came from using the saved intention. For CardList,
     * InfoFeeCardAmount and Security the intention must be non-null, because it is dereferenced
     * with `!!`. EnterAmount falls back to zero, and Loading or null does nothing.
     */
    private fun goToPreviousScreen(
        previousScreen: Screen?,
        paymentUserIntention: PaymentUserIntention?
    ) {
        when (previousScreen) {
            Screen.Login -> {
                showLogin()
            }
            Screen.EnterAmount -> {
                val amount = paymentUserIntention?.amountToTransfer ?: BigDecimal.ZERO
                showEnterNumberView(amount)
            }
            Screen.CardList -> {
                onChangeMethodPayment(paymentUserIntention!!)
            }
            Screen.InfoFeeCardAmount -> {
                showPaymentNumber(paymentUserIntention!!)
            }
            Screen.Security -> {
                onAcceptedAmountAndCard(paymentUserIntention!!)
            }
            else -> {

            }
        }
    }

    /**
     * Because it goes through replaceView, showing the loading view also restarts the inactivity
     * timer.
     */
    private fun showLoading() {
        replaceView(loadingView)
    }

    /**
     * Each call inflates a new amount-entry screen, prefilled with amountToTransfer, and passes in
     * the current user's balance and wallet. The view reports back through onSendEnterValidAmount,
     * onRequestAmount or onBack-style callbacks.
     */
    private fun showEnterNumberView(amountToTransfer: BigDecimal = BigDecimal.ZERO) {
        val enterNumberView =
            layoutInflater.inflate(R.layout.keyboard_small, viewKeyboard, false)
        val views = EnterAmountView.RequiredViews.createWith(enterNumberView)
        enterAmountView = EnterAmountView(
            views,
            this,
            10,
            99999,
            amountToTransfer,
            user.balance,
            user.wallet
        )
            .apply { setupViews() }
        replaceView(enterNumberView)
    }

    private fun showPaymentNumber(paymentUserIntention: PaymentUserIntention) {
        // Requests a new transactional token each time the confirmation screen is shown, so a
        // current one is in place before the user proceeds.
        getTransactionalToken()
        val paymentNumberView =
            layoutInflater.inflate(R.layout.keyboard_payment_number, viewKeyboard, false)

        numberPaymentView = NumberPaymentView(
            applicationContext,
            paymentUserIntention,
            NumberPaymentView.RequiredViews.createViews(paymentNumberView),
            this
        )
        numberPaymentView!!.init()

        replaceView(paymentNumberView)
    }

    /**
     * Both the PIN state and fingerprint capability decide which login options LoginView offers.
     * Its results come back through this service's security listener methods.
     */
    fun showLogin() {
        val loginView = layoutInflater.inflate(R.layout.keyboard_login_view, viewKeyboard, false)

        LoginView(
            applicationContext,
            user.hasSwapkeyPin,
            LoginView.EnterPinViews.initViews(loginView),
            this,
            isFingerPrintAuthorized()
        ).setupViews()
        replaceView(loginView)
    }

    /**
     * The cancel has to come after replaceView, because replaceView restarts the timer. Otherwise
     * this screen would be sent back to login when the timer finishes.
     */
    private fun showWithoutPin() {
        val loginView = layoutInflater.inflate(
            R.layout.keyboard_without_pin_view,
            viewKeyboard, false
        )
        WithoutPinView(
            applicationContext,
            WithoutPinView.WithoutPinViews.initViews(loginView), this, user
        ).setupViews()
        replaceView(loginView)
        timerLogin?.cancel()
    }

    /**
     * Unlike the other screens, this does not call replaceView, so the current container content
     * and the timer are left as they are.
     */
    private fun showFingerPrintAuth() {
        FingerAuthView(applicationContext, this).setupViews()
    }

    /**
     * The token view gets the current tokenSubscription value and a device session, and reports
     * back through onSuccess or onError with the intention.
     */
    private fun showGenerateToken(paymentUserIntention: PaymentUserIntention) {
        val tokenView = layoutInflater.inflate(R.layout.keyboard_token_view, viewKeyboard, false)
        KeyboardTokenView(
            KeyboardTokenView.KeyboardTokenViews.create(tokenView), tokenSubscription,
            generateTokenUseCase,
            ConektaContext.getInstance(this).getDeviceSession(this),
            paymentUserIntention, this
        ).setupViews()
        replaceView(tokenView)
    }

    /**
     * Commits the share message into the host field. A newCursorPosition of 1 places the cursor
     * after the inserted text. Tapping the success screen starts a new amount entry at zero.
     */
    private fun showSuccessTransaction(
        transactionResult: TransactionResult,
        paymentUserIntention: PaymentUserIntention
    ) {
        val successView =
            layoutInflater.inflate(R.layout.keyboard_success_transaction, viewKeyboard, false)
        successView.findViewById<TextView>(R.id.text_amount).text =
            FormatUtils.formatMoney(paymentUserIntention.amountToTransfer)
        successView.setOnClickListener {
            showEnterNumberView()
        }
        successView.findViewById<TextView>(R.id.emoticon).appendEmoji(PARTY_POPPER)
        val message = getUserMessage(paymentUserIntention, transactionResult)
        currentInputConnection.commitText(message, 1)
        replaceView(successView)
    }

    /**
     * Same as the overload above, but it builds the message from a URL string instead of a
     * TransactionResult. executePayment uses this version.
     */
    private fun showSuccessTransaction(
        url: String,
        paymentUserIntention: PaymentUserIntention
    ) {
        val successView =
            layoutInflater.inflate(R.layout.keyboard_success_transaction, viewKeyboard, false)
        successView.findViewById<TextView>(R.id.text_amount).text =
            FormatUtils.formatMoney(paymentUserIntention.amountToTransfer)
        successView.setOnClickListener {
            showEnterNumberView()
        }
        successView.findViewById<TextView>(R.id.emoticon).appendEmoji(PARTY_POPPER)
        val message = getUserMessage(paymentUserIntention, url)
        currentInputConnection.commitText(message, 1)
        replaceView(successView)
    }

    /**
     * Reuses the success layout but relabels the title for a money request. It commits the message
     * from the server response unchanged.
     */
    private fun showSuccessRequest(amount: BigDecimal, message: String) {
        val successView =
            layoutInflater.inflate(R.layout.keyboard_success_transaction, viewKeyboard, false)
        successView.findViewById<TextView>(R.id.text_amount).text = FormatUtils.formatMoney(amount)
        successView.findViewById<TextView>(R.id.you_sent_title).text = getString(R.string.keyboard_you_requested)
        successView.setOnClickListener {
            showEnterNumberView()
        }
        successView.findViewById<TextView>(R.id.emoticon).appendEmoji(PARTY_POPPER)
        currentInputConnection.commitText(message, 1)
        replaceView(successView)
    }

    /**
     * The error screen returns to Login when tapped, and also returns to it automatically after
     * 3000 ms.
     */
    private fun showErrorPin(error: Error) {
        val errorCountDownView = showError(
            errorMessage = error.errorMessage,
            canGoBack = true,
            showOpenSwap = false,
            previousScreen = Screen.Login
        )
        // The weak reference keeps the countdown from holding the error view. Login is reshown
        // after 3000 ms only if that view is still shown.
        val errorViewReference = WeakReference(errorCountDownView)
        // Returns to the login screen while the error view is still shown
        val countDown = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // A view removed by replaceView has no parent. If the user has already moved on,
                // the automatic return to login is skipped.
                if (errorViewReference.get()?.parent != null) {
                    showLogin()
                }
            }
        }
        countDown.start()
    }

    /**
     * A generated authorization token arrived from the token screen, so the payment is sent with
     * it.
     */
    override fun onSuccess(token: String, paymentUserIntention: PaymentUserIntention) {
        executePayment(paymentUserIntention, token)
    }

    /**
     * Token generation failed, so the confirmation screen for the same intention is shown again.
     */
    override fun onError(error: Error, paymentUserIntention: PaymentUserIntention) {
        showPaymentNumber(paymentUserIntention)
    }

    /**
     * Opens the app through a URI built from the "NEED_SET_PIN" data. FLAG_ACTIVITY_NEW_TASK is
     * required because the activity is started from a service, not an activity.
     */
    override fun goToSwap() {
        val intentUri = SwapkeyUriHandler.getUriFromData("NEED_SET_PIN")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(intentUri.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Only checks that the device can use fingerprints, not that one has been enrolled or
     * verified.
     */
    private fun isFingerPrintAuthorized(): Boolean {
        return FingerPrintUtils.isFingerprintCapable(applicationContext)
    }

    /**
     * This is the single place that swaps screens. It removes everything in keyboard_container,
     * adds the new view, and restarts the inactivity timer, so the timer measures time since the
     * last screen change.
     */
    private fun replaceView(view: View) {
        restartTimerLogin()
        viewKeyboard.findViewById<ViewGroup>(R.id.keyboard_container).apply {
            removeAllViews()
            addView(view)
        }
    }

    /**
     * Launches this app's own launcher activity and shows a toast when the package manager has no
     * launch intent.
     */
    private fun openSwap() {
        val packageName = applicationContext.packageName
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null)
            startActivity(launchIntent)
        if (launchIntent == null) {
            Toast.makeText(this, R.string.uh_something_were_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The funding source is chosen automatically. An unverified source ends in a non-dismissable
     * error, and having no source at all shows a fixed message. Only a verified source goes on to
     * the fee lookup.
     */
    override fun onSendEnterValidAmount(amountToTransfer: BigDecimal) {
        val fromWalletCard = getSuitableCard(amountToTransfer)
        if (fromWalletCard != null) {
            if (!fromWalletCard.isVerified) {
                baseContext?.getString(R.string.uh_something_were_wrong)?.let {
                    showError(it, canGoBack = false)
                }
            } else {
                executeFetchFee(fromWalletCard, amountToTransfer)
            }
        } else {
            showError("No tienes ningun método de pago válido, por favor fondea tu cuenta o agrega una tarjeta.",
                canGoBack = false
            )
        }

    }

    // Prefers the Swap balance, then a wallet item with enough funds,
    // then a verified credit card, then any other verified card
    private fun getSuitableCard(amount: BigDecimal): CardSource? {
        // Example: with a balance of 100 and an amount of 150, the first wallet item whose balance
        // is at least 150 and whose rol is not "member" is used. Items with a null balance count
        // as zero.
        return if (amount <= user.balance) {
            CardSource.getSwapBalanceSource(user.balance)
        } else {
            val compatableCard = user.wallet.firstOrNull {
                amount <= (it.balance?.toBigDecimal() ?: BigDecimal.ZERO) && it.rol != "member"
            }
            if (compatableCard != null) {
                CardSource.fromWalletItem(compatableCard)
            } else {
                // For credit cards the subType comparison ignores case, so "Credit" and "CREDIT"
                // both match. A null subType never counts as credit.
                val firstCard = user.wallet.firstOrNull {
                    it.type == "CARD" && it.status == "verified" && it.subType?.lowercase() == "credit"
                }

                if (firstCard != null) {
                    CardSource.fromWalletItem(firstCard)
                } else {
                    val otherCard = user.wallet.find {
                        it.type == "CARD" && it.status == "verified" && it.subType?.lowercase() != "credit"
                    }
                    if (otherCard != null) {
                        CardSource.fromWalletItem(otherCard)
                    } else {
                        null
                    }
                }
            }
        }
    }


    /**
     * A money request skips the funding-source and fee steps and goes straight to link
     * confirmation.
     */
    override fun onRequestAmount(amountToRequest: BigDecimal) {
        showConfirmationLink(amountToRequest)
    }

    /**
     * Called once the amount and card are accepted. Token generation comes next, and payment is
     * sent only after onSuccess.
     */
    override fun onAcceptedAmountAndCard(paymentUserIntention: PaymentUserIntention) {
        showGenerateToken(paymentUserIntention)
    }

    /**
     * Returns to amount entry with the amount the user already typed.
     */
    override fun onBack(paymentUserIntention: PaymentUserIntention) {
        showEnterNumberView(paymentUserIntention.amountToTransfer)
    }

    /**
     * The PIN arrives as separate digits, and executeVerifyPin joins them.
     */
    override fun onEnterPin(pin: IntArray) {
        executeVerifyPin(pin)
    }

    override fun onValidFingerPrint() {
        showEnterNumberView()
    }

    override fun onInvalidFingerPrint(error: String) {
        showLogin()
    }

    override fun userNeedSetPin() {
        showWithoutPin()
    }

    override fun showBiometricAuthorization() {
        showFingerPrintAuth()
    }


    override fun onBackSecurity(paymentUserIntention: PaymentUserIntention) {
        showPaymentNumber(paymentUserIntention)
    }

    /**
     * Builds a new card list each time for the current user and intention. The selection comes
     * back through onSelectedCard.
     */
    override fun onChangeMethodPayment(paymentUserIntention: PaymentUserIntention) {
        val cardListView =
            layoutInflater.inflate(R.layout.keyboard_card_list_view, viewKeyboard, false)
        val requiredCardViews = CardListView.RequiredViews.create(cardListView)
        this.cardListView = CardListView(
            this,
            requiredCardViews,
            this,
            paymentUserIntention,
            user
        )
        this.cardListView!!.displayCards()
        replaceView(cardListView)
    }

    override fun onSelectedCard(paymentUserIntention: PaymentUserIntention) {

        // Paying from the balance for more than the user holds is refused, and the back action
        // returns to the card list with the same intention.
        if (isInvalidSwapPayment(paymentUserIntention)) {
            val onlyAmount = getString(R.string.you_only_have_in_swap, FormatUtils.formatMoney(user.balance))
            showError(
                onlyAmount,
                paymentUserIntention = paymentUserIntention,
                previousScreen = Screen.CardList
            )
        } else {
            // Any other choice repeats the fee lookup for the chosen card. This also refreshes
            // paymentFeeParam before payment.
            executeFetchFee(
                paymentUserIntention.card,
                paymentUserIntention.amountToTransfer
            )
        }
    }

    override fun onBackCardListView(paymentUserIntention: PaymentUserIntention) {
        showPaymentNumber(paymentUserIntention)
    }

    override fun onBackConfirmationLink(amount: BigDecimal) {
        showEnterNumberView(amount)
    }

    override fun onConfirmLink(amount: BigDecimal) {
        executeSendLink(amount)
    }

    /**
     * The fee is requested with the user's identifier, but the fee parameter stored for the
     * payment uses "Swapkey" instead, with the balance-only variant when paying from balance. A
     * failed result is turned into a Single error so that both cases reach the same error handler.
     */
    private fun executeFetchFee(card: CardSource, amountToTransfer: BigDecimal) {

        showLoading()
        val param = PaymentFeeParam.create(
            user.userIdentifier,
            amountToTransfer.toFloat(),
            card.brand,
            card.bank,
            card.subType
        )
        feeSubscription = Single
            .create<BigDecimal> {
                val result = fetchFeeUseCase.fetchFee(param)
                if (result.isSuccess) it.onSuccess(result.result!!)
                else it.onError(result.error!!.exception)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fee ->
                    paymentFeeParam = if (card.type == CardSourceType.BALANCE) {
                        PaymentFeeParam.createSwapFee(
                            "Swapkey",
                            amountToTransfer.toFloat()
                        )
                    } else {
                        PaymentFeeParam.create(
                            "Swapkey",
                            amountToTransfer.toFloat(),
                            card.brand,
                            card.bank,
                            card.subType
                        )
                    }
                    // The fetched fee is put into a new intention, and that opens the confirmation
                    // screen.
                    showPaymentNumber(PaymentUserIntention(amountToTransfer, fee, card))
                },
                {
                    // On failure, the error screen returns to amount entry with the typed amount
                    // kept. The fee is set to zero because none was fetched.
                    showError(
                        it.message ?: applicationContext.getString(R.string.error_fetching_fee),
                        canGoBack = true,
                        paymentUserIntention = PaymentUserIntention(
                            amountToTransfer = amountToTransfer,
                            fee = BigDecimal.ZERO,
                            card = card
                        ),
                        previousScreen = Screen.EnterAmount
                    )
                }
            )
    }

    /**
     * Joins the digits into one string, for example [1, 2, 3, 4] becomes "1234". It then verifies
     * the PIN off the main thread and logs the outcome to analytics. Success leads to
     * loginSuccess, while a failed result or exception shows the PIN error with its automatic
     * return to login.
     */
    private fun executeVerifyPin(pin: IntArray) {
        showLoading()

        val token = pin.joinToString(separator = "")
        pinSubscription = Single
            .create<Result<*>> {
                it.onSuccess(verifyPinUseCase.execute(token))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.isSuccess) {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapkeyNIP, Bundle().apply {
                            putBoolean("success",true)
                        })
                        loginSuccess()
                    } else {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapkeyNIP, Bundle().apply {
                            putBoolean("success",false)
                            // The analytics error prefers the developer message and falls back to
                            // the user-facing one.
                            putString("error", result.error!!.developerErrorMessage ?: result.error!!.errorMessage)
                        })
                        showErrorPin(result.error!!)
                    }
                },
                {
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapkeyNIP, Bundle().apply {
                        putBoolean("success",false)
                        putString("error", it.message)
                    })
                    showErrorPin(
                        Error.createInternalError(
                            errorMessage = "OCurrió un error al verificar el NIP, contacta a soporte",
                            target = "VerifySwapkeyPin", developerErrorMessage = "VerifySwapkeyPin"
                        )
                    )
                }
            )
    }

    /**
     * Starts the inactivity timer and opens amount entry at zero. showEnterNumberView then
     * restarts the timer again through replaceView.
     */
    private fun loginSuccess() {
        timerLogin?.start()
        showEnterNumberView()
    }

    /**
     * Cancelling first makes start begin a full new period instead of overlapping the one already
     * running.
     */
    private fun restartTimerLogin() {
        timerLogin?.cancel()
        timerLogin?.start()
    }

    /**
     * A failed result quietly stores an empty token. Only a thrown exception shows an error, and
     * only once the input view exists, because onCreate calls this before onCreateInputView.
     */
    private fun getTransactionalToken() {
        getTransactionalTokenSubscription = Single
            .create<Result<String>> { it.onSuccess(getTransactionalTokenUseCase.execute()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    transactionalToken = if (it.isSuccess) it.result!! else ""
                },
                { if (::viewKeyboard.isInitialized) showError("Ocurrió un error, por favor intenta más tarde") }
            )
    }

    /**
     * A payment counts as invalid only when the card's brand matches the balance pseudo-card's
     * brand and the amount is greater than the balance. For example, a balance of 50 with an
     * amount of 80 is refused, while 50 with 50 is allowed.
     */
    private fun isInvalidSwapPayment(paymentUserIntention: PaymentUserIntention): Boolean {
        val swapBalanceCard = CardHelper.createPocketPayCard(user.balance)
        return paymentUserIntention.card.brand == swapBalanceCard.brand.mName && paymentUserIntention.amountToTransfer > user.balance
    }

    /**
     * Sends the payment with the token from the token screen. Both the success and failure
     * handlers request a new transactional token, and both errors return to the confirmation
     * screen for the same intention.
     */
    private fun executePayment(
        paymentUserIntention: PaymentUserIntention,
        token: String
    ) {
        // Both Fenbenor events are logged before the request is sent, so PaymentFinish is
        // recorded whatever the outcome.
        fenbenorEvent.logEvent(FenbenorEvents.PaymentAuthorization(authorizationMethod))
        showLoading()
        val deviceSession = ConektaContext.getInstance(this).getDeviceSession(this)
        val onError: (Throwable) -> Unit = {
            getTransactionalToken()
            showError(
                it.message ?: baseContext.getString(R.string.error_payment),
                canGoBack = true,
                paymentUserIntention = paymentUserIntention,
                previousScreen = Screen.InfoFeeCardAmount
            )
        }
        val onSuccess: (Result<Transaction>) -> Unit = { onSuccess ->
            getTransactionalToken()
            if (onSuccess.isSuccess) {
                val transaction = onSuccess.result
                showSuccessTransaction(transaction!!.url, paymentUserIntention)
            } else {
                showError(
                    onSuccess.error!!.errorMessage,
                    canGoBack = true,
                    paymentUserIntention = paymentUserIntention,
                    previousScreen = Screen.InfoFeeCardAmount
                )
            }
        }

        fenbenorEvent.logEvent(
            FenbenorEvents.PaymentFinish(
                "User2Swapkey", paymentUserIntention.amountToTransfer.toString()
            )
        )
        // The source type picks the transaction kind; any other type sends an empty string.
        // paymentFeeParam must already hold the value from the last successful fee lookup, or the
        // `!!` throws.
        val transactionInfo = TransactionInfo(
            when (paymentUserIntention.card.type) {
                CardSourceType.BALANCE -> "user2swapkey"
                CardSourceType.CARD -> "card2swapkey"
                CardSourceType.GROUP -> "group2swapkey"
                else -> ""
            },
            paymentUserIntention.card.id,
            "Swapkey",
            "Transfer",
            paymentUserIntention.amountToTransfer,
            paymentUserIntention.fee,
            paymentFeeParam!!, "Swapkey", "", "TOKEN", deviceSession, latitude,
            longitude, null, transactionalToken = token, sourceDisplayName = "Swapkey", fenbenorCategory = "User2Swapkey")
        // After the payment call, the account is reloaded on the same background thread, so the
        // next screens see the updated balance. The payment result is emitted whether or not the
        // reload succeeds.
        paymentSubscription =
            Single.create<Result<Transaction>> {
                val result = payToAnyUseCase.execute(transactionInfo)
                val result2 = keyboardAccountManager.reloadInfo()
                if(result2.isSuccess){
                    user = result2.result!!
                }
                it.onSuccess(result)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
    }

    /**
     * Creates a money-request link off the main thread and passes the host app's package name. A
     * successful result is read as a RequestLinkResult, and its amount and message drive the
     * success screen.
     */
    private fun executeSendLink(amountToRequest: BigDecimal) {
        showLoading()

        requestLinkSubscription = Single.create<Result<*>> {
            val appName = tryGetComponentName()
            it.onSuccess(requestMoneyLinkUseCase.execute(amountToRequest, null, appName))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isSuccess && it.result != null) {
                        val response: RequestLinkResult = it.result as RequestLinkResult
                        showSuccessRequest(response.amount, response.message)
                    } else {
                        val error = it.error
                        if (error != null) {
                            // A failed result with an error returns to amount entry. The amount is
                            // not passed, so the screen starts at zero.
                            showError(error.errorMessage, previousScreen = Screen.EnterAmount)
                        }
                    }
                },
                {
                    // An exception shows a generic error with a back action to amount entry and is
                    // then logged.
                    showError(
                        getString(R.string.uh_something_were_wrong),
                        canGoBack = true,
                        previousScreen = Screen.EnterAmount
                    )
                    Timber.e(it)
                }
            )
    }

    /**
     * The message format depends on whether the host app is WhatsApp. Its arguments are the user's
     * first name, the formatted amount and the transaction URL.
     */
    private fun getUserMessage(
        paymentUserIntention: PaymentUserIntention,
        transactionResult: TransactionResult
    ): String {
        val stringResId = if (isWhatsApp()) {
            R.string.had_send_you_whats
        } else {
            R.string.had_send_you
        }
        return getString(
            stringResId, user.firstName,
            FormatUtils.formatMoney(
                paymentUserIntention.amountToTransfer
            ),
            transactionResult.url
        )
    }

    /**
     * Same choice of message format as above, but the URL is given directly instead of being read
     * from a TransactionResult.
     */
    private fun getUserMessage(
        paymentUserIntention: PaymentUserIntention,
        url: String
    ): String {
        val stringResId = if (isWhatsApp()) {
            R.string.had_send_you_whats
        } else {
            R.string.had_send_you
        }
        return getString(
            stringResId,
            user.firstName,
            FormatUtils.formatMoney(paymentUserIntention.amountToTransfer),
            url
        )
    }

    /**
     * Returns the package name of the app being typed into. It falls back to "swap_key" when that
     * name is null or reading the editor info throws.
     */
    private fun tryGetComponentName(): String {
        return try {
            currentInputEditorInfo.packageName ?: "swap_key"
        } catch (e: Exception) {
            "swap_key"
        }
    }

    /**
     * The match ignores case and succeeds for any package name that contains "com.whatsapp".
     */
    private fun isWhatsApp(): Boolean {
        val componentName = tryGetComponentName()
        return componentName.contains("com.whatsapp", true)
    }

    /**
     * Only fine location permission is checked. Without it, latitude and longitude keep their
     * earlier values, which start at 0.0.
     */
    private fun checkPermissionForLocation() {
        val fineLocation = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
        if (fineLocation == PackageManager.PERMISSION_GRANTED) {
            getLocation()
        }
    }

    private fun getLocation() {
        try {
            locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Location is read only when the system location mode is not off.
            val isGPSEnabled = Settings.Secure.getInt(applicationContext.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
            if (isGPSEnabled) {
                // The GPS provider's last fix is tried first. The other enabled providers are used
                // only when GPS has no cached fix.
                var location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = getLastKnownLocation()
                }
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Picks the cached fix with the smallest accuracy value, which means the tightest radius. For
     * example, fixes with accuracy 20 and 50 give the one with 20. Providers with no cached fix
     * are skipped, and the result is null when none has one.
     */
    private fun getLastKnownLocation(): Location? {
        val providers = locationManager!!.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = locationManager!!.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }
}
