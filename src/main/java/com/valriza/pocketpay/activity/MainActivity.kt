/*
 * Hosts the signed-in app's navigation host and routes work between it, a NavigationCoordinator
 * and MainActivityViewModel. Requests from screens arrive through processRequest or the dialog
 * callbacks and go to the view model as EventMain values. Answers come back on three LiveData
 * streams (events, mainUIEvents, flowEvents), which this activity turns into dialogs, blockers or
 * navigateToGraph calls. A fragment lifecycle callback, registered only between onResume and
 * onPause, tracks the current screen, drives the session timer and can force the login screen. The
 * companion builds task-clearing intents whose extras are read back in onCreate and onPostResume,
 * and navigation state is saved as the NavController bundle plus the coordinator's stack.
 */
package com.valriza.pocketpay.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.biometric.BiometricFragment
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardUriHandler
import com.valriza.pocketpay.activateswapcard.viewmodel.CardFlowRequestEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.CardFlowViewModel
import com.valriza.pocketpay.alerts.AlertEnum
import com.valriza.pocketpay.alerts.ISharePromoCodeDialog
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.callables.SendMoneyLink
import com.valriza.pocketpay.api.parse.controller.ISessionListener
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.appblocker.expiredPassword.model.BlockerExpiredPassword
import com.valriza.pocketpay.appblocker.kyc.model.BlockerExpiredKYC
import com.valriza.pocketpay.appblocker.tyc.model.BlockerExpiredTyC
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ResultDialogListener
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.FragmentResult
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dialog.AddCardBeforeValidateDialog
import com.valriza.pocketpay.dialog.CashOutDialogFragment
import com.valriza.pocketpay.dialog.ListDialog
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.dialog.PromoCodeInfoDialog
import com.valriza.pocketpay.dialog.navdelegate.AlertOverlapDialogDelegate
import com.valriza.pocketpay.dialog.navdelegate.IAlertOverlapDialogDelegate
import com.valriza.pocketpay.dialog.navdelegate.IMainDialogDelegate
import com.valriza.pocketpay.dialog.navdelegate.MainDialogDelegate
import com.valriza.pocketpay.dynamiclink.DynamicLinkIntent
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import com.valriza.pocketpay.dynamiclink.LinkType
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragment
import com.valriza.pocketpay.encrypt.EncryptHelper
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.home.HomeFragmentName
import com.valriza.pocketpay.legal.screen.DialogLegalFragment
import com.valriza.pocketpay.legal.screen.DialogLegalFragmentMode
import com.valriza.pocketpay.login.screen.LoginSessionFragment
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.CardClabeClipboardListener
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModal
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModalShow
import com.valriza.pocketpay.profileincomplete.screen.ApplicationBlockerAction
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult
import com.valriza.pocketpay.promocode.screen.EnterPromoCodeListener
import com.valriza.pocketpay.promocode.screen.HasRedeemedPromoCodeDialog
import com.valriza.pocketpay.qr.QRResult
import com.valriza.pocketpay.receivers.screen.CreateEditReceiverFragment
import com.valriza.pocketpay.receivers.screen.ReceiverListFragment
import com.valriza.pocketpay.signup.SignUpSwapActivityName
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.model.SwapCardSectionData
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionUriHandler
import com.valriza.pocketpay.swapcredit.SwapCredit
import com.valriza.pocketpay.swapcredit.model.SwapCreditNavigationData
import com.valriza.pocketpay.swapcredit.navigation.SwapCreditUriHandler
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactReadPermissionListener
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.user.actions.UserState
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.DateUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.validateIdentity.UserValidationUtils
import com.valriza.pocketpay.view.ViewAmountSlider
import com.fenbenor.android_sdk.FenbenorBeaconMain
import java.math.BigDecimal
import java.util.Date
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements many dialog and listener interfaces so that dialogs and helpers can call back into
 * the activity. Most alert and main-dialog callbacks are forwarded to the two delegate fields;
 * most of the others become MainActivityEvent values for navigationCoordinator or EventMain values
 * for the view model.
 */
class MainActivity : BaseActivity(),
    CashOutDialogFragment.OnDismissCashOutListener,
    ISharePromoCodeDialog,
    OnDismissListener, AddCardBeforeValidateDialog.IAddCardForValidateIdentity,
    ListDialog.DismissListDialog, TransactionTicketBottomSheet.DismissTicket, IAlertOverlapDialogDelegate, IMainDialogDelegate,
    ResultDialogListener,
    EnterPromoCodeListener,
    ISessionListener {

    /**
     * Keys for intent extras and saved-state entries. The private keys are written and read only
     * inside this class; the public ones are also available to other classes.
     */
    companion object {
        const val KEY_URI_NAVIGATION = "com.valriza.pocketpay.activity.MainActivity.KEY_URI_NAVIGATION"
        const val KEY_CLAIM_ID = "com.valriza.pocketpay.activity.MainActivity.KEY_CLAIM_ID"
        const val KEY_LINK_TYPE = "com.valriza.activity.MainActivity.LINK_TYPE"
        const val KEY_SCHEME = "com.valriza.pocketpay.activity.MainActivity.KEY_SCHEME"
        const val KEY_HOST = "com.valriza.pocketpay.activity.MainActivity.KEY_HOST"
        const val KEY_SEND_MONEY = "com.valriza.pocketpay.activity.MainActivity.KEY_SEND_MONEY"
        private const val KEY_CHECK_USER_INFO = "com.valriza.activity.MainActivity.KEY_CHECK_USER_INFO"
        private const val KEY_IS_NEW_USER = "com.valriza.activity.MainActivity.KEY_IS_NEW_USER"
        private const val KEY_INTENT_FOR_DYNAMIC_LINK = "com.valriza.pocketpay.activity.MainActivity.INTENT_FOR_DM"
        private const val KEY_NAV_CONTROLLER = "com.valriza.activity.MainActivity.NAV_CONTROLLER"
        private const val KEY_NAV_COORDINATOR = "com.valriza.activity.MainActivity.KEY_NAV_COORDINATOR"
        private const val MAIN_ACTIVITY_TAG = "MainActivity"

        const val HELP_REQUEST_CODE = 143

        @JvmStatic
        fun createIntentClearTop(activity: FragmentActivity): Intent {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }

        @JvmStatic
        fun startActivity(
            activity: FragmentActivity,
            isNewUser: Boolean,
            intentForDynamicLink: Intent? = null
        ) {
            val intent = createIntentClearTop(activity)
            intent.putExtra(KEY_IS_NEW_USER, isNewUser)
            intent.putExtra(KEY_INTENT_FOR_DYNAMIC_LINK, intentForDynamicLink)
            intent.putExtra(KEY_LINK_TYPE, LinkType.PROMO)
            activity.startActivity(intent)
            // Must follow startActivity so that it replaces the default transition for this
            // launch.
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }

        @JvmStatic
        fun startActivityWithDyn(activity: FragmentActivity, intentForDynamicLink: Intent) {
            val createIntentClearTop = createIntentClearTop(activity)
            createIntentClearTop.putExtra(KEY_INTENT_FOR_DYNAMIC_LINK, intentForDynamicLink)
            createIntentClearTop.putExtra(KEY_LINK_TYPE, LinkType.PROMO)
            activity.startActivity(createIntentClearTop)
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }

        @JvmStatic
        fun startActivityLoginWithDynamic(
            activity: FragmentActivity,
            claimId: String,
            intentForDynamicLink: Intent
        ) {
            val intent = createIntentClearTop(activity)
            intent.putExtra(KEY_CLAIM_ID, claimId)
            intent.putExtra(KEY_INTENT_FOR_DYNAMIC_LINK, intentForDynamicLink)
            intent.putExtra(KEY_LINK_TYPE, LinkType.CLAIM_TRANSACTION)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }

        @JvmStatic
        fun startActivityLogin(
            activity: FragmentActivity,
            sendMoneyLink: SendMoneyLink,
            intentForDynamicLink: Intent
        ) {
            val intent = createIntentClearTop(activity)
            intent.putExtra(KEY_SEND_MONEY, sendMoneyLink)
            intent.putExtra(KEY_LINK_TYPE, LinkType.SEND_MONEY)
            intent.putExtra(KEY_INTENT_FOR_DYNAMIC_LINK, intentForDynamicLink)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }

        @JvmStatic
        fun startActivityFromUriNavigation(fragmentActivity: FragmentActivity, intent: Intent) {
            val data = intent.data as Uri
            val intentMain = createIntentClearTop(fragmentActivity)
            intentMain.putExtra(KEY_URI_NAVIGATION, data)
            if (data.encodedPath.equals("/promoCode")) {
                //send to promo
                intentMain.putExtra(KEY_INTENT_FOR_DYNAMIC_LINK, intent)
                intentMain.putExtra(KEY_LINK_TYPE, LinkType.PROMO)
            }
            fragmentActivity.startActivity(intentMain)
        }
    }

    /**
     * Found in onCreate from R.id.nav_host_fragment. Its saved bundle is stored together with the
     * coordinator's stack in onSaveInstanceState.
     */
    var navController: NavController? = null

    /**
     * Built in onCreate and rebuilt in onRestoreInstanceState. While it is null, every '?.' call
     * on it in this class is skipped.
     */
    var navigationCoordinator: INavCoordinator? = null

    /**
     * Keeps the latest countdown warning so that hideSnackbar can dismiss it. showSnackbar
     * replaces this reference on each call.
     */
    private var snackbar: Snackbar? = null

    /**
     * The overlap-alert callbacks at the end of the class are forwarded to this instance.
     */
    private val alertOverlapDialogDelegate = AlertOverlapDialogDelegate()
    /**
     * bindDelegate and onAccepted are forwarded to this instance.
     */
    private val mainDialogDelegate = MainDialogDelegate()

    //Permission
    private val MAIN_REQUEST_CODE_READ_CONTACTS = 404
    /**
     * Set only when the permission has to be requested. It is kept after the result has been
     * delivered.
     */
    private var contatcReadPermissionListener: ContactReadPermissionListener? = null

    /**
     * Runs on each fragment resume while registered. It decides whether login must be forced,
     * triggers clipboard checks, records the current and home fragments, and starts or stops the
     * session timer.
     */
    private val fragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Because && binds tighter than ||, this reads as: a NavigationFragment that is not
            // embedded, not a dialog, not a bottom sheet, not the biometric prompt and not the
            // login screen, OR any HomeFragment. Only these screens can force the login screen and
            // check the clipboard.
            if (f is NavigationFragment && f !is EmbebedFragment && f !is DialogFragment && f !is BottomSheetDialog && f !is BiometricFragment && f !is LoginSessionFragment || f is HomeFragment) {
                // Login is shown when the coordinator reports no active session, or when onExpired
                // fired while the activity was not resumed. The flag is cleared right away, so the
                // deferred login appears only once.
                if (!isSessionActive() || needToShowLoginExplanation) {
                    navigationCoordinator?.showLoginSession(needToShowLoginExplanation)
                    needToShowLoginExplanation = false
                }
                // Receiver screens check the clipboard themselves. The home screen goes through
                // checkClipboard, which the view model may answer with
                // ClipboardContainsPaymentData.
                if (f is CreateEditReceiverFragment) {
                    f.checkForClipboardData()
                } else if (f is ReceiverListFragment) {
                    f.checkForClipboardData()
                } else if (f is HomeFragment && !accountManager.currentUser.isPEP) {
                    checkClipboard()
                }
            }
            // Unlike the check above, this one lets the login screen become currentFragment.
            if (f is NavigationFragment && f !is EmbebedFragment && f !is DialogFragment && f !is BottomSheetDialog && f !is BiometricFragment) {
                navigationCoordinator?.currentFragment = f
            }
            if (f is HomeFragment) {
                navigationCoordinator?.homeFragment = f
            }
            // The inactivity timer runs only on ordinary screens while a session is active.
            // Resuming the login or biometric fragment, or losing the session, stops it.
            if (f !is LoginSessionFragment && f !is BiometricFragment && isSessionActive()) {
                sessionManager.start()
            } else {
                sessionManager.stop()
            }
        }
    }

    /**
     * Koin creates it with this activity as its parameter. start, stop and restart are driven by
     * the lifecycle callback, onUserInteraction and onExpired.
     */
    private val sessionManager by inject<ISessionManager> { parametersOf(this) }
    /**
     * Read once in onCreate to decide whether startFenbenor runs.
     */
    private val platformConfig by inject<IGetPlatformConfigUseCase>()
    private val qrUser: UserThird? = null
    /**
     * Set by onExpired when the activity is not resumed and consumed by fragmentLifecycleCallback.
     * Its value is passed as the argument to showLoginSession.
     */
    private var needToShowLoginExplanation = false
    /**
     * Holds the URI from KEY_URI_NAVIGATION. It is never cleared, so each call to
     * checkIfHasUriForNavigate replays it.
     */
    private var uriNavigation: Uri? = null
    /**
     * Holds the FlowGraph that sent the latest processRequest. Flow responses and payToQRPerson
     * pass it to navigateToGraph as the origin of the new graph.
     */
    private var graphOrigin: FlowGraph? = null
    private var verifyIfNeedValidateAccount = true
    private val showVerifyCorrectAlert = false
    private var linkType: LinkType? = null
    private val moneyLinkIntent: SendMoneyLink? = null
    private val isFromSendMoneyLink = false
    private var eventMainToProcess: EventMain? = null
    private val viewModelActivity by inject<MainActivityViewModel>()
    /**
     * Activity-scoped ViewModel; showActiveCard posts a CardFlowEvent to it.
     */
    private val viewModelCardFlow by viewModel<CardFlowViewModel>()
    /**
     * Assigned at the start of onCreate. It holds the pending promo code, the last card used and
     * the time the beneficiaries alert was last shown; the last of these is accessed with '!!' and
     * needs this assignment first.
     */
    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private val qrResult: String? = null
    private val listDialog: ListDialog? = null
    /**
     * Keeps the last dynamic-link intent. checkUserInformationForActions reads it, and
     * processDynamicLinkIntent overwrites it with EmptyOrUnknownIntent once the link has been
     * handled.
     */
    private val dynamicLinkIntentParser by inject<IDynamicLinkIntentParser>()
    private val fenbenorEvent by inject<FenbenorEvent>()
    private val userWithQRService by inject<IUserInfoService>()

    override fun onEnterPromoCode(promoCode: String) {
        promoCode?.let { validatePromoCode(it) }
    }

    /**
     * The view model processes dialog results, and its answer returns through one of the LiveData
     * streams observed in onCreate.
     */
    override fun onResultDialog(dialogResult: Bundle) {
        viewModelActivity.processDialogResult(dialogResult)
    }

    override fun addCardForValidateIdentity() {
        // Emitted when the add-card dialog asks for a card before identity validation.
        navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowAddCard)
    }

    override fun onDismissCashOut() {
        // Finds the dialog by the tag that showCashOutDialog used. Does nothing if the dialog is
        // gone or has a different type.
        val fragment = supportFragmentManager.findFragmentByTag("CashOutDialogFragment")
        (fragment as? CashOutDialogFragment)?.dismiss()
    }

    override fun onEnterAmount(amount: Float) {
        // The amount typed in the cash-out dialog goes to the coordinator, which owns the rest of
        // the flow.
        navigationCoordinator?.onScreenEvent(MainActivityEvent.OnEnteredCashOutAmount(amount))
    }

    override fun sharePromoCode() {
        // Logs the click, then shares the message taken from the current user's profile
        // configuration.
        val currentUser = accountManager.currentUser
        val message = currentUser.userProfileConfig.messageShare
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedShareSwap)
        startActivity(IntentUtils.createIntentSharePromoCode(message))
    }

    override fun verifyAccount() {
        navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowValidateIdentity)
    }

    /**
     * The code from the FLAG_SECURE call onward runs in one try block. Any exception thrown while
     * setting up the layout, navigation, observers or beacon opens SplashActivity and finishes
     * this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val encrypt = EncryptHelper().encrypt("payload", "YOUR_16_CHAR_KEY", "cryptoPassword")
        Log.d("CryptoLog","${encrypt.result}")
        Log.d("CryptoLog","${encrypt.error?.errorMessage}")
        sharedPreferencesManager = SharedPreferencesManager.getInstance(this)
        try {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps
            // preview.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Main)
        setContentView(R.layout.activity_main)
        // Requires activity_main to contain a navigation host with id nav_host_fragment. Otherwise
        // findNavController throws, and the catch block below sends the user to the splash screen.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // On recreation, the controller state is restored before the coordinator is built from the
        // saved navigation stack.
        if (savedInstanceState !== null) {
            val navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER)
            navState?.let { navController?.restoreState(it) }
            navController?.let {
                navigationCoordinator = NavigationCoordinator(
                    it, this,
                    savedInstanceState.getStringArrayList(KEY_NAV_COORDINATOR),
                    fenbenorEvent
                )
            }
        } else {
            // Fresh start: the coordinator begins with no saved stack. navController is non-null
            // here because findNavController either returns a controller or throws.
            navigationCoordinator = NavigationCoordinator(
                navController!!, this,
                fenbenorEvent = fenbenorEvent
            )
        }

        //Treatment for dynamic Uris
        if (intent.extras !== null && intent.extras!!.containsKey(KEY_SCHEME)) {
            val scheme = intent.extras!!.getString(KEY_SCHEME)
            val host = intent.extras!!.getString(KEY_HOST)
            val intentUri = Uri.Builder().scheme(scheme).authority(host).build()
            navigationCoordinator?.navigateToGraph(intentUri, null)
        }
        // The URI is only stored here. Navigating to it waits for checkIfHasUriForNavigate, which
        // onResume calls after login or sign-up returns.
        if (intent.extras !== null && intent.extras!!.containsKey(KEY_URI_NAVIGATION)) {
            uriNavigation =
                intent.extras!!.get(KEY_URI_NAVIGATION) as Uri
        }
        // View states carry user states, which processUserAction maps to screens.
        viewModelActivity.events.observe(this) { mainActivityViewState: MainActivityViewState ->
            processEvent(
                mainActivityViewState
            )
        }
        // UI actions cover the loader, profile navigation, dismissing the legal dialog and
        // support.
        viewModelActivity.mainUIEvents.observe(this) { action: MainViewActions ->
            processAction(
                action
            )
        }
        // These are responses to requests made through processRequest or dynamic links. Every
        // branch except the loading one hides the loader first, and successful ones build a URI
        // and navigate from graphOrigin. Observer callbacks run after onCreate has returned, so
        // exceptions thrown here are not caught by its try block.
        viewModelActivity.flowEvents.observe(this) { event: FlowResponseEvent ->
            if (event == FlowResponseEvent.ShowGenericLoading) {
                showLoader()
            } else if (event is FlowResponseEvent.GetActivateSwapCardFlow) {
                hideLoader()
                if (event.response.isSuccess) {
                    // The cast expects a successful result of this event to hold a
                    // CardFlowResponse.
                    val cardFlowResponse = event.response.result as CardFlowResponse
                    val uriToNavigateTo = ActivateSwapCardUriHandler.getUriFromData(cardFlowResponse)
                    navigationCoordinator?.navigateToGraph(uriToNavigateTo, graphOrigin)
                } else {
                    showError(
                        event.response.error,
                        R.string.uh_something_were_wrong,
                        MAIN_ACTIVITY_TAG
                    )
                }
            } else if (event is FlowResponseEvent.GetSwapCardInfo) {
                hideLoader()
                if (event.response.isSuccess) {
                    // The card info is wrapped with the screen key that the swap-card section
                    // opens on.
                    val swapCardInfo = event.response.result as GetInfoCardResponse?
                    val swapCardSectionData = SwapCardSectionData(
                        swapCardInfo!!,
                        "SCREEN_SWAP_CARD_INFO"
                    )
                    val uriToNavigateTo = SwapCardSectionUriHandler
                        .getUriFromData(swapCardSectionData)
                    navigationCoordinator?.navigateToGraph(uriToNavigateTo, graphOrigin)
                } else {
                    showError(
                        event.response.error,
                        R.string.uh_something_were_wrong,
                        MAIN_ACTIVITY_TAG
                    )
                }
            } else if (event is FlowResponseEvent.GetSwapCredit) {
                hideLoader()
                if (event.response.isSuccess) {
                    val swapCredit = event.response.result as SwapCredit
                    // The credit offer's min, max and step become the amount slider's range, and
                    // its fees travel alongside in SwapCreditNavigationData.
                    val moneyRangeView = ViewAmountSlider.MoneyRangeView(
                        swapCredit.min,
                        swapCredit.max,
                        swapCredit.step
                    )
                    val swapCreditData = SwapCreditNavigationData(
                        moneyRangeView,
                        swapCredit.fees
                    )
                    val uriToNavigateTo = SwapCreditUriHandler.getUriFromData(swapCreditData)
                    navigationCoordinator?.navigateToGraph(uriToNavigateTo, graphOrigin)
                } else {
                    showError(
                        event.response.error,
                        R.string.uh_something_were_wrong,
                        MAIN_ACTIVITY_TAG
                    )
                }
            } else if (event is FlowResponseEvent.GetUserInfoForPayment) {
                hideLoader()
                if (event.response.isSuccess) {
                    // Builds a contact payment from the user that was looked up. The amount is the
                    // event's amount as a string, the description is the event's des, and the type
                    // is fixed to PAY_TO_CONTACT for a regular user.
                    val qrResult = event.response.result as QRResult?
                    val paymentData = PaymentData(
                        qrResult!!.userThird!!.Identifier,
                        qrResult.userThird!!.DisplayName,
                        amount = event.amount.toString(),
                        url = qrResult.userThird!!.ImageLink,
                        description = event.des,
                        isKinetikFlow = false,
                        type = "PAY_TO_CONTACT",
                        userCase = "user"
                    )
                    val uriToNavigateTo = PaymentUriHandler.getUriFromData(paymentData)
                    navigationCoordinator?.navigateToGraph(uriToNavigateTo, graphOrigin)
                } else {
                    // This branch shows a plain error dialog with the error message, unlike the
                    // showError used by the other branches.
                    showErrorDialog(getString(R.string.ups_with_out_emoji), event.response.error!!.errorMessage)
                }
            } else if (event is FlowResponseEvent.RedeemPromoCode) {
                hideLoader()
                // The stored promo code is removed before the outcome is checked, so
                // checkForPromoCode will not redeem it again, whether the redeem succeeded or
                // failed.
                sharedPreferencesManager?.removePromo()
                if (event.response.isSuccess) {
                    showPromoAlert(event.response.result!!)
                } else {
                    showPromoError(event.response.error!!.errorMessage)
                }
            } else if (event is FlowResponseEvent.JoinMerchant) {
                hideLoader()
                if (event.response.isSuccess) {
                    // After joining a merchant, a user who is still basic is sent to identity
                    // validation.
                    if (accountManager.currentUser.isBasic()) {
                        verifyAccount()
                    }
                }
            }else if(event is FlowResponseEvent.ClaimTransactionResponse){
                // processClaimTransactionResponse hides the loader itself.
                processClaimTransactionResponse(event.response)
            }
        }
        // Without braces, only startFenbenor() depends on sendReviewerLog; the observers above
        // are always registered.
        if (platformConfig.getPlatformConfig().sendReviewerLog)
        startFenbenor()
        } catch (e: Exception) {
            // The catch path covers the whole setup above: restart at the splash screen and close
            // this activity.
            SplashActivity.startActivity(this)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Passing true also registers the callback for nested child fragment managers, so
        // fragments inside the nav host are seen. Registering here and unregistering in onPause
        // means no callbacks fire while the activity is paused.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallback,
            true
        )
        // The alert overlap delegate is bound again on every resume with the current lifecycle.
        bindDialog(lifecycle, viewModelActivity)
        // GlobalNavigationResult holds what the last finished login or sign-up activity reported.
        // It is cleared after reading, so each return is handled once. After login, the pending
        // URI and promo code are replayed and the view model is asked for user actions. After
        // sign-up, identity validation is requested first.
        if (GlobalNavigationResult.result is LoginIntroSwapActivityName) {
            checkIfHasUriForNavigate()
            GlobalNavigationResult.result = null
            checkUserInformationForActions()
        } else if (GlobalNavigationResult.result is SignUpSwapActivityName) {
            GlobalNavigationResult.result = null
            navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowValidateIdentity)
            checkIfHasUriForNavigate()
        }
    }

    override fun onPause() {
        super.onPause()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            fragmentLifecycleCallback
        )
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after the fragments have resumed. A launch flagged as a new user triggers the
        // stored-promo check once.
        if (intent != null && intent.hasExtra(KEY_IS_NEW_USER) && intent.extras != null && intent.extras!!.getBoolean(
                KEY_IS_NEW_USER
            )
        ) {
            if (intent.extras != null) {
                // getExtras() returns a copy, so the flag is reset on the intent itself
                intent.putExtra(KEY_IS_NEW_USER, false)
            }
            checkForPromoCode()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The controller state and the coordinator's stack are saved under separate keys and must
        // be restored together.
        outState.putBundle(KEY_NAV_CONTROLLER, navController?.saveState())
        outState.putStringArrayList(
            KEY_NAV_COORDINATOR,
            navigationCoordinator?.getNavStack()
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs after onCreate, so the controller state is restored a second time and
        // navigationCoordinator is replaced by a new instance built from the same saved stack.
        super.onRestoreInstanceState(savedInstanceState)
        val navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER)
        navState?.let { navController?.restoreState(it) }
        navController?.let {
            navigationCoordinator = NavigationCoordinator(
                it, this,
                savedInstanceState.getStringArrayList(KEY_NAV_COORDINATOR),
                fenbenorEvent
            )
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from started activities are not inspected here; only the loader is hidden.
        hideLoader()
    }

    /**
     * Shows the claimed transaction as a ticket. If the current user is the payer it appears as
     * SENT, otherwise as RECEIVED, and the fragment tag uses the same word. A failure shows a
     * result dialog with the error's message.
     */
    private fun processClaimTransactionResponse(res: Result<Transaction>) {
        hideLoader()
        if (res.isSuccess) {
            res.result!!.let {
                if (isSenderOpeningClaim(it)) {
                    val transaction = UserTransaction.withTransaction(it, true)
                    transaction.transactionType = "sent"
                    TransactionTicketBottomSheet.newInstace(
                        transaction, TransactionTicketBottomSheet.TypeTicket.SENT, true, this
                    ).show(supportFragmentManager,"sent")
                } else {
                    val transaction = UserTransaction.withTransaction(it, false)
                    transaction.transactionType = "received"
                    TransactionTicketBottomSheet.newInstace(
                        transaction, TransactionTicketBottomSheet.TypeTicket.RECEIVED, true, this
                    ).show(supportFragmentManager,"received")
                }
            }

        }else {
            showResultDialog(
                "Error",
                res.error!!.errorMessage,
                tag = MAIN_ACTIVITY_TAG
            )
        }
    }

    /**
     * Redeems the promo code kept in preferences, if there is one; null means nothing is stored.
     * The stored value is removed when the redeem response arrives.
     */
    private fun checkForPromoCode() {
        val promoCode = sharedPreferencesManager?.getPromo()
        promoCode?.let { validatePromoCode(it) }
    }

    private fun sendMoneyEvent(sendMoneyLink: SendMoneyLink) {
        // Asks the view model to look up the payee. The answer arrives as GetUserInfoForPayment
        // and opens the payment graph with the link's amount and description.
        viewModelActivity.processEvent(
            EventMain.AskForUserForPayment(
                sendMoneyLink.idUser,
                sendMoneyLink.amount,
                sendMoneyLink.description
            )
        )
    }

    override fun onSelectedValue(value: String) {
        initUserIfNullThenContinueWith {
            qrUser?.let {
                it.Description = value
                val amount = BigDecimal.valueOf(0)
                val description = ""
                payToQRPerson(it, amount, description)
            }
        }
    }

    override fun onDismissDialog(tag: String) {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // state has been saved. Tags with no matching fragment are ignored.
        val fragmentByTag = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentByTag != null) {
            if (fragmentByTag is DialogFragment) {
                fragmentByTag.dismissAllowingStateLoss()
            }
            if (fragmentByTag is ListDialog) {
                fragmentByTag.dismissAllowingStateLoss()
            }
        }
    }

    private fun executeClaimId(claimId: String) {
        // The answer returns as ClaimTransactionResponse and is shown by
        // processClaimTransactionResponse.
        viewModelActivity.processEvent(EventMain.ExecuteClaimTransactionService(claimId))
    }

    fun showActiveCard() {
        // Its answer is the GetActivateSwapCardFlow branch observed in onCreate, which navigates
        // to the activation flow.
        viewModelCardFlow.postEvent(CardFlowRequestEvent.CardFlowEvent())
    }

    fun showTermsDialogFragment(mode: DialogLegalFragmentMode) {
        // The tag must match the one processAction looks up to dismiss this dialog after a
        // SimpleResult.
        showDialogFragment(DialogLegalFragment.createInstance(mode), "LegalFragment.TAG")
    }

    private fun isSenderOpeningClaim(transaction: Transaction): Boolean {
        // The claim counts as opened by its sender when the transaction's payerId equals the
        // current user's objectID.
        return transaction.payerId == accountManager.currentUser.objectID
    }

    private fun showCashOutDialog() {
        // Makes sure the user is loaded first, then gives the current balance to the dialog. The
        // amount entered returns through onEnterAmount.
        initUserIfNullThenContinueWith {
            val currentUser = accountManager.currentUser
            val balance = currentUser.balance.toDouble()
            CashOutDialogFragment.newInstance(balance)
                .show(supportFragmentManager, "CashOutDialogFragment")
        }
    }

    /**
     * Picks a card with CardHelper.getBestPaymentMethod, using amount 0, the balance and the last
     * card token, which falls back to UNKNOWN_TOKEN_CARD when none is stored. The chosen card's
     * token becomes the payment method. The '!!' requires the helper to return a card, otherwise
     * this throws.
     */
    private fun payToQRPerson(user: UserThird, amount: BigDecimal, description: String) {
        val currentUser = accountManager.currentUser
        val balance = currentUser.balance.toDouble()
        val lastCardUsed = sharedPreferencesManager?.theLastCardOperation ?: "UNKNOWN_TOKEN_CARD"
        user.PaymentMethod = CardHelper.getBestPaymentMethod(
            0f, balance, lastCardUsed
            , currentUser.cards
        ).card!!.token
        user.Amount = amount
        user.Description = description
        val paymentData = PaymentData.createFromUserThir(user)
        val uriToNavigateTo = PaymentUriHandler.getUriFromData(paymentData)
        navigationCoordinator?.navigateToGraph(uriToNavigateTo, graphOrigin)
    }

    fun showScanQR() {
        ScannerQRActivity.startActivityForResultQR(this)
    }

    private fun processEvent(viewState: MainActivityViewState) {
        // UserStateAction is the only branch here; other view states do nothing.
        when (viewState) {
            is MainActivityViewState.UserStateAction -> {
                processUserAction(viewState)
            }
        }
    }

    private fun processUserAction(viewState: MainActivityViewState.UserStateAction) {
        // Maps each user state to exactly one blocker, dialog or coordinator event.
        when (val stateAction = viewState.stateAction) {
            is UserState.UserLegalsState -> {
                showTyCScreen(stateAction)
            }
            is UserState.PasswordState -> {
                // This inner when is an expression, so it has to cover every PasswordState value
                // it can receive.
                val action = when (stateAction) {
                    UserState.PasswordState.NeedToResetPassword -> ApplicationBlockerAction.NEED_CHANGE_PASSWORD
                    UserState.PasswordState.NeedToSetPassword -> ApplicationBlockerAction.NEED_SET_PASSWORD
                }
                showPasswordScreen(action)
            }
            is UserState.ExpiredPasswordState -> {
                showExpiredPasswordScreen(stateAction)
            }
            is UserState.ExpiredKYCState -> {
                showExpiredKYCScreen(stateAction)
            }
            is UserState.UserValidationState.NeedToValidate -> {
                showValidateIdentity()
            }
            is UserState.DynamicLinkActions -> {
                processDynamicLinkIntent(stateAction)
            }
            is UserState.UserValidationState.NeedValidateEmail -> {
                showNeedValidateEmail()
            }
            is UserState.ClipboardContainsPaymentData -> {
                showClipboardModal(stateAction.data)
            }
            is UserState.UserIsPEP -> {
                showUserIsPEP()
            }
            is UserState.UserValidationState.NeedToValidateExternalMerchant -> {
                navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowValidateIdentity)
            }
            is UserState.PendingCardValidation ->{
                showPendingValidateCardAlert()
            }
            is UserState.UserValidationState.NeedToSetBeneficiaries -> {
                validateNeedBeneficiaries()
            }
        }
    }

    private fun showTyCScreen(action: UserState.UserLegalsState) {
        // Translates the legal state into the matching blocker, either the warning before expiry
        // or the expired one.
        val expiredTyC = when (action) {
            UserState.UserLegalsState.PreventAcceptTyC -> BlockerExpiredTyC.PreventExpiredTyC
            UserState.UserLegalsState.ExpireAcceptTyC -> BlockerExpiredTyC.ExpiredTyC
        }
        navigationCoordinator?.showExpiredTyCBlocker(expiredTyC)
    }

    private fun validateNeedBeneficiaries(){
        // The prompt always appears while the user still has to set beneficiaries. Otherwise it
        // appears only when the reminder interval allows. Because || short-circuits, the reminder
        // timestamp changes only when needSetBeneficiaries is false.
        if(needSetBeneficiaries() || canBeneficiariesAlertShowed()){
            showNeedBeneficiaries()
        }
    }

    private fun needSetBeneficiaries(): Boolean {
        return accountManager.currentUser.needSetBeneficiaries
    }

    private fun showNeedBeneficiaries(){
        navigationCoordinator?.onScreenEvent(MainActivityEvent.NeedSetBeneficiaries)
    }

    private fun canBeneficiariesAlertShowed(): Boolean {
        // Has a side effect: when DateUtils.getDaysDiff between the last shown time and now is
        // greater than 1, it records a new shown time and returns true. For example, a difference
        // of 2 returns true and resets the record, so following calls return false until the
        // difference grows past 1 again. A difference of exactly 1 returns false.
        val remindLater = sharedPreferencesManager!!.lastBeneficiariesAlertShowed
        val daysDiff = DateUtils.getDaysDiff(remindLater, Date())
        return if(daysDiff > 1) {
            sharedPreferencesManager!!.beneficiariesAlertShowed()
            true
        }else{
            false
        }
    }

    private fun showPendingValidateCardAlert() {
        val title = getString(R.string.alert_validate_card_title)
        val message = getString(R.string.alert_validate_card_message)
        // Accepting opens the home fragment's cards section. Cancel and dismiss do nothing.
        navigationCoordinator?.showMessage(title,
        message,
        "\u26a0\ufe0f",
        object : MessageDialog.MessageDialogListener {
            override fun onOkClicked() {
                navigationCoordinator?.homeFragment?.goToCardsSection(true)
            }

            override fun onCancelClicked() {
            }

            override fun onDismiss() {
            }
        },getString(R.string.alert_validate_button_accept),
            MAIN_ACTIVITY_TAG, true, getString(R.string.alert_validate_button_dismiss)
        )
    }

    private fun processDynamicLinkIntent(action: UserState.DynamicLinkActions) {
        //We need to release the saved Intent for Dynamic links
        dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
        // Only MainDynamicLink clears the activity's intent, so the extras it carried are not read
        // again; after this, onPostResume's null check on intent stops the new-user check. Each
        // link type then triggers its own request, and unknown or empty links do nothing.
        if (action is UserState.DynamicLinkActions.MainDynamicLink) {
            setIntent(null)
            when (val dynamicLinkIntent = action.dynamicLinkIntent) {
                is DynamicLinkIntent.EmptyOrUnknownIntent -> {
                }
                is DynamicLinkIntent.PromoIntent -> {
                    validatePromoCode(dynamicLinkIntent.promo)
                }
                is DynamicLinkIntent.ClaimIntent -> {
                    executeClaimId(dynamicLinkIntent.claimId)
                }
                is DynamicLinkIntent.SendMoneyIntent -> {
                    sendMoneyEvent(dynamicLinkIntent.sendMoneyLink)
                }
                is DynamicLinkIntent.ActivateSwapCardIntent -> {
                    showActiveCard()
                }
                else -> {}
            }
        }
    }

    /**
     * Picks the dialog text. Outside a group, the default body and title are used. From a group, a
     * basic user gets the group-basic body with the default title, and any other user gets the
     * in-review body and the in-review title.
     */
    fun showValidateIdentity(isFromGroup: Boolean = false) {
        var message: String = getString(
            R.string.validate_account_body_alert
        )
        var subject: String = getString(
            R.string.title_alert_verify_account
        )
        if (isFromGroup) {
            if (accountManager.currentUser.isBasic()) {
                message = getString(
                    R.string.validate_account_body_alert_by_group_basic
                )
            } else {
                message = getString(
                    R.string.validate_account_body_alert_by_group_in_review
                )

                subject = getString(
                    R.string.title_alert_verify_account_in_review
                )
            }
        }
        val body = SpannableString(message)
        val verifyAction = getString(R.string.verify)
        PromoCodeInfoDialog.createInstance(
            this,
            subject,
            body,
            "\uD83D\uDE09",
            verifyAction,
            PromoCodeInfoDialog.TypeDialog.verifyAccount,
            true
        )
            .show(supportFragmentManager, "ValidateIdentity")
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AlertValidation)
    }

    private fun showNeedUpdateProfile() {
        navigationCoordinator?.showApplicationBlocker(ApplicationBlockerAction.NEED_UPDATE_PROFILE)
    }

    private fun showNeedValidateEmail() {
        navigationCoordinator?.showApplicationBlocker(ApplicationBlockerAction.NEED_VALIDATE_EMAIL)
    }

    private fun showUserIsPEP() {
        navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowUserIsPep)
    }

    private fun showPasswordScreen(action: ApplicationBlockerAction) {
        navigationCoordinator?.showApplicationBlocker(action)
    }

    private fun showExpiredPasswordScreen(action: UserState.ExpiredPasswordState) {
        // Translates the password state into the matching blocker, either the early warning or the
        // expired one.
        val expiredPassword = when (action) {
            UserState.ExpiredPasswordState.NeedChangeExpiredPassword -> {
                BlockerExpiredPassword.ExpiredPassword
            }
            UserState.ExpiredPasswordState.PreventExpiredPassword -> {
                BlockerExpiredPassword.PreventExpiredPassword
            }
        }
        navigationCoordinator?.showExpiredPasswordBlocker(expiredPassword)
    }

    private fun showExpiredKYCScreen(action: UserState.ExpiredKYCState) {
        // Translates the KYC state into the matching blocker, either the early warning or the
        // expired one.
        val expiredKYC = when (action) {
            UserState.ExpiredKYCState.ExpiredKYC -> {
                BlockerExpiredKYC.ExpiredKYC
            }
            UserState.ExpiredKYCState.PreventExpiredKYC -> {
                BlockerExpiredKYC.PreventExpiredKYC
            }
        }
        navigationCoordinator?.showExpiredKYCBlocker(expiredKYC)
    }

    private fun showClipboardModal(data: String) {
        // The modal appears only if CardClabeClipboardModalShow.canShowModal accepts the data.
        // Send passes the same data to the coordinator as PayToClipboardData.
        if (CardClabeClipboardModalShow.canShowModal(data)) {
            CardClabeClipboardModal.createInstance(
                data,
                object : CardClabeClipboardListener {
                    override fun onClickSend(data: String) {
                        navigationCoordinator?.onScreenEvent(MainActivityEvent.PayToClipboardData(data))
                    }
                }).show(supportFragmentManager, "")
        }
    }

    fun reloadUserFinish() {
        if (!verifyIfNeedValidateAccount) {
            verifyIfNeedValidateAccount = true
            initUserIfNullThenContinueWith(
                continueWith = {
                    hideLoader()
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        return@initUserIfNullThenContinueWith
                    }
                    if (showVerifyCorrectAlert) {
                        val fragmentByTag =
                            supportFragmentManager.findFragmentByTag("ValidateIdentity")
                        if (fragmentByTag is PromoCodeInfoDialog) {
                            fragmentByTag.dismiss()
                        }
                        MessageDialog.createInstance(
                            getString(R.string.title_thank_you),
                            getString(R.string.title_validating_curp),
                            "\uD83D\uDC4C"
                        )
                            .show(supportFragmentManager, MAIN_ACTIVITY_TAG)
                    } else if (UserValidationUtils.displayValidationIdentity(
                            accountManager.currentUser,
                            PocketPayApplication.LAST_SCREEN
                        )
                    ) {
                        showValidateIdentity()
                    }
                }
            )
        }
    }

    private fun showPromoError(promoError: String) {
        // Wraps the message in an Error tagged with this activity and shows it under the generic
        // error title.
        showError(
            com.valriza.pocketpay.core.Error(promoError, MAIN_ACTIVITY_TAG),
            getString(R.string.ups_with_out_emoji), promoError, MAIN_ACTIVITY_TAG
        )
    }

    private fun showPromoAlert(redeemedPromoCodeResult: RedeemedPromoCodeResult) {
        HasRedeemedPromoCodeDialog.createInstance(redeemedPromoCodeResult)
            .show(
                supportFragmentManager,
                "HasRedeemedPromoCodeDialog"
            )
    }

    fun showShareApp(message: String? = null) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowShareSwap)
        // Without a message, the dialog uses its built-in text. OK shares the profile's share
        // message, not the text shown, because the local message shadows the parameter.
        MessageDialog.createInstance(
            getString(R.string.title_alert_promo_information),
            message ?: "\u00a1Comparte la experiencia Swap!",
            "\uD83D\uDC99",
            object : MessageDialog.MessageDialogListener {
                override fun onOkClicked() {
                    val currentUser = accountManager.currentUser
                    val message = currentUser.userProfileConfig.messageShare
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedShareSwap)
                    startActivity(IntentUtils.createIntentSharePromoCode(message))
                }

                override fun onCancelClicked() {}
                override fun onDismiss() {}
            },
            getString(R.string.share_code), true, getString(R.string.later)
        )
            .show(supportFragmentManager, "PromoCodeInfoDialog")
    }

    fun validatePromoCode(promoCode: String) {
        // Every redeem path ends here: typed code, dynamic link and stored promo. The result
        // returns as RedeemPromoCode in flowEvents.
        viewModelActivity.processEvent(EventMain.RedeemPromoCode(promoCode))
    }

    private fun processAction(action: MainViewActions) {
        when (action) {
            is MainViewActions.Loading -> {
                showLoader()
            }
            is MainViewActions.NavigationActions -> {
                // Navigation actions act only on profile URIs; any other URI is ignored here.
                if (EditProfileFragment.hasUriForProfile(action.navigateCommand.uri)) {
                    navigationCoordinator?.onScreenEvent(MainActivityEvent.ShowEditProfile)
                }
            }
            is MainViewActions.SimpleResult<*> -> {
                hideLoader()
                val fragmentByTag = supportFragmentManager.findFragmentByTag("LegalFragment.TAG")
                if (fragmentByTag is DialogFragment) {
                    fragmentByTag.dismiss()
                }
            }
            is MainViewActions.ShowSupport -> {
                val name = getString(R.string.main_activity_name)
                navigationCoordinator?.showSupport(name)
            }
        }
    }

    /**
     * Entry point for requests from flow graphs. The origin and the request are recorded first, so
     * that later responses can navigate from that graph. Send money, cash out and claim are
     * handled here, and every other request goes to the view model unchanged.
     */
    fun processRequest(request: EventMain, from: FlowGraph?) {
        graphOrigin = from
        eventMainToProcess = request
        when (request) {
            is EventMain.SendMoney -> {
                // SendMoney is wrapped in a SendMoneyLink so that it follows the same payee-lookup
                // path as a dynamic send-money link.
                sendMoneyEvent(
                    SendMoneyLink(
                        request.idUser, request.amount, request.des, true, Uri.parse("")
                    )
                )
            }
            is EventMain.AskForAmountForCashOut -> {
                showCashOutDialog()
            }
            is EventMain.ClaimTransaction -> {
                executeClaimId(request.id)
            }
            else -> {
                viewModelActivity.processEvent(request)
            }
        }
    }

    fun navigateBackWithResult(result: ScreenEvent, backTo: Int? = null, backToFragmentName: ScreenEvent) {
        val manager: FragmentManager? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
        // Delivers the result to result-aware fragments once the back stack changes
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        // Declared through Delegates.notNull first so that the lambda can refer to itself and
        // remove itself. On each back stack change it hands result to every FragmentResult
        // fragment. It stays registered until it sees a fragment whose screen equals
        // backToFragmentName, so it keeps firing on later changes until that happens.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            manager?.fragments?.let { fragments ->
                for (fragment in fragments) {
                    // Any fragment that is not a NavigationFragment counts as the home screen.
                    val screenName = if (fragment is NavigationFragment) {
                        fragment.getScreen()
                    } else {
                        HomeFragmentName
                    }
                    if (fragment is FragmentResult) {
                        navigationCoordinator?.onResultFragment(fragment, result)
                    }
                    if (screenName == backToFragmentName) {
                        manager?.removeOnBackStackChangedListener(backStackListener)
                    }
                }
            }
        }
        // The listener is added before popping, so it observes the change the pop causes. A null
        // backTo pops one entry. Otherwise the stack pops back to that destination id and keeps
        // it, because inclusive is false.
        manager?.addOnBackStackChangedListener(backStackListener)
        if (backTo === null) {
            navController?.popBackStack()
        } else {
            navController?.popBackStack(backTo, false)
        }
    }

    fun checkClipboard() {
        // The view model reads the clipboard through this activity and may reply with
        // ClipboardContainsPaymentData.
        viewModelActivity.processEvent(EventMain.CheckForClipboardData(this))
    }

    fun checkUserInformationForActions() {
        // Skipped while finishing or before the user is loaded. Otherwise the view model evaluates
        // the user, the last screen and the pending dynamic link, then replies with
        // UserStateAction events.
        if (!isFinishing && !accountManager.needToInitUser())
            viewModelActivity.processEvent(
                EventMain.UserEvent(
                    accountManager.currentUser,
                    PocketPayApplication.LAST_SCREEN,
                    dynamicLinkIntentParser.getLastIntent(), this
                )
            )
    }

    fun checkIfHasUriForNavigate() {
        // Replays the stored navigation URI, then checks for a pending promo code, on every call.
        if (uriNavigation != null) {
            navigationCoordinator?.onScreenEvent(MainActivityEvent.NavigateWithThisUriPlease(uriNavigation!!))
        }
        checkForPromoCode()
    }

    /**
     * Loads the user first if needed, then uses the session token as the beacon session id with
     * "r:" removed; replace removes every occurrence, not only a leading one. For example, r:abc12
     * becomes abc12. An empty id skips the beacon.
     */
    private fun startFenbenor() {
        val sessionId: String
        val fenbenorBeaconMain = FenbenorBeaconMain()
        sessionId = if (accountManager.needToInitUser()) {
            accountManager.loadUser()
            accountManager.currentUser.sessionToken.replace("r:", "")
        } else {
            accountManager.currentUser.sessionToken.replace("r:", "")
        }
        if (sessionId.isNotEmpty()) {
            fenbenorBeaconMain.startBeacon(
                "shop.example",
                sessionId,
                false,
                applicationContext
            )
        }
    }

    /**
     * If the permission is already granted, the listener is called at once. Otherwise the listener
     * is stored and called from onRequestPermissionsResult.
     */
    fun chekContactReadPermission(listener: ContactReadPermissionListener) {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            listener.onContactReadGranted()
        } else {
            contatcReadPermissionListener = listener
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                MAIN_REQUEST_CODE_READ_CONTACTS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MAIN_REQUEST_CODE_READ_CONTACTS) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contatcReadPermissionListener?.onContactReadGranted()
            } else {
                contatcReadPermissionListener?.onContactReadDenied()
            }
        }
    }

    override fun onUserInteraction() {
        // Any touch or key event resets the inactivity timer and hides the countdown warning.
        super.onUserInteraction()
        sessionManager.restart()
        hideSnackbar()
    }

    override fun onPrevent(remainedTimeInSeconds: Long) {
        // Called before expiry with the seconds left, which appear in the warning text.
        showSnackbar(remainedTimeInSeconds)
    }

    override fun onExpired() {
        // Stops the timer. If the activity is resumed, the login screen opens now; otherwise the
        // flag defers it to the next qualifying fragment resume in fragmentLifecycleCallback.
        hideSnackbar()
        sessionManager.stop()
        if (isActivityResumed()) {
            navigationCoordinator?.showLoginSession(true)
        } else {
            needToShowLoginExplanation = true
        }
    }

    private fun showSnackbar(remainedTimeInSeconds: Long) {
        // Each call builds a new snackbar and overwrites the field, so hideSnackbar reaches only
        // the latest one. The snackbar's own background is made transparent, and a custom layout
        // is inserted at index 0. It is pinned to the top with pixel margins of 24 on top and 16
        // at each side. The cast requires its layout params to be FrameLayout.LayoutParams.
        snackbar = Snackbar.make(findViewById(R.id.root), "", Snackbar.LENGTH_INDEFINITE).apply {
            view.apply {
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.TOP
                    it.topMargin = 24
                    it.marginStart = 16
                    it.marginEnd = 16
                }
            }

            animationMode = Snackbar.ANIMATION_MODE_SLIDE

            (layoutInflater.inflate(R.layout.swap_custom_snackbar, null)).apply {
                findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.session_expired_warning, remainedTimeInSeconds.toString())
            }.also { view ->
                (this.view as Snackbar.SnackbarLayout).addView(view, 0)
            }

            show()
        }
    }

    private fun hideSnackbar() {
        // Dismisses only a warning that is still showing.
        snackbar?.let {
            if (it.isShown) it.dismiss()
        }
    }

    /**
     * Returns false while the coordinator does not exist yet.
     */
    private fun isSessionActive(): Boolean = navigationCoordinator?.sessionActive == true

    /**
     * Used by onExpired to choose between showing login now and deferring it.
     */
    private fun isActivityResumed(): Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun bindDelegate(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel) {
        mainDialogDelegate.bindDelegate(lifecycle, mainActivityViewModel)
    }

    override fun bindDialog(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel) {
        alertOverlapDialogDelegate.bindDialog(lifecycle, mainActivityViewModel)
    }

    override fun onAccepted() {
        mainDialogDelegate.onAccepted()
    }

    override fun onClickSpan(alertEnum: AlertEnum) {
        alertOverlapDialogDelegate.onClickSpan(alertEnum)
    }

    override fun onClickedPrimaryButton(alertEnum: AlertEnum) {
        alertOverlapDialogDelegate.onClickedPrimaryButton(alertEnum)
    }

    override fun onClickedPrimaryButtonWithText(alertEnum: AlertEnum,  text: String) {
        alertOverlapDialogDelegate.onClickedPrimaryButtonWithText(alertEnum, text)
    }

    override fun onClickedSecondaryButton(alertEnum: AlertEnum) {
        alertOverlapDialogDelegate.onClickedSecondaryButton(alertEnum)
    }

    override fun onDismissTicket() {

    }

}
