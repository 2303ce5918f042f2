/*
 * Routes the app's navigation between feature flows by keeping a stack of flow graphs that mirrors
 * which flow is on top, and by driving the NavController to matching destinations. Deep-link URIs
 * go through navigateToGraph, which maps each feature to a helper that builds the flow's graph,
 * pushes it, sets it as current and navigates, rolling back on failure. When a flow ends,
 * onFinishFlow pops it and hands its result to the graph now on top, sometimes by navigating back
 * to a named fragment. Screen events, back presses and dialogs are handled here first and passed
 * to the current graph only when no global rule applies. The stack can be saved as class names
 * with getNavStack and rebuilt at construction from navStackSaved.
 */
package com.valriza.pocketpay.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.valriza.pocketpay.ManageBalanceGraphDirections
import com.valriza.pocketpay.PayToAnyGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapCreditGraphDirections
import com.valriza.pocketpay.accountstatement.navigation.AccountStatementGraph
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardGraph
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardGraphEvent
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardUriHandler
import com.valriza.pocketpay.activity.EventMain
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.addcard.presentation.navigation.AddCardGraph
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentName
import com.valriza.pocketpay.addclabe.navigation.AddClabeGraph
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.appblocker.expiredPassword.model.BlockerExpiredPassword
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.navigation.ExpirePasswordEvent
import com.valriza.pocketpay.appblocker.kyc.model.BlockerExpiredKYC
import com.valriza.pocketpay.appblocker.kyc.presentation.navigation.ExpireKYCEvent
import com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment.BlockerExpiredKYCFragmentEvent
import com.valriza.pocketpay.appblocker.tyc.model.BlockerExpiredTyC
import com.valriza.pocketpay.appblocker.tyc.presentation.navigation.ExpireTyCEvent
import com.valriza.pocketpay.beneficiaries.presentation.navigation.BeneficiariesGraph
import com.valriza.pocketpay.cashinclabe.navigation.CashInClabeGraph
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardGraph
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuGroupFragmentEvent
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.editprofile.presentation.navigation.EditProfileGraph
import com.valriza.pocketpay.email.navigation.ChangeEmailGraph
import com.valriza.pocketpay.help.presentation.navigation.HelpGraph
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.home.HomeFragmentDirections
import com.valriza.pocketpay.home.HomeFragmentEvent
import com.valriza.pocketpay.home.MainGraph
import com.valriza.pocketpay.login.screen.LoginSessionFragmentEvent
import com.valriza.pocketpay.login.screen.LoginSessionFragmentName
import com.valriza.pocketpay.managebalance.navigation.ManageBalanceGraph
import com.valriza.pocketpay.mandatorycurp.navigation.MandatoryCurpGraph
import com.valriza.pocketpay.payment.navigation.PayToAnyGraph
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.PaymentFragmentName
import com.valriza.pocketpay.paywithqr.navigation.PayWithQRGraph
import com.valriza.pocketpay.paywithqr.screen.PayWithQRFragmentName
import com.valriza.pocketpay.pep.screen.PepBlockerFragmentName
import com.valriza.pocketpay.profile.navigation.ProfileGraph
import com.valriza.pocketpay.profile.screen.ProfileMenuFragmentDirections
import com.valriza.pocketpay.profileincomplete.screen.ApplicationBlockerAction
import com.valriza.pocketpay.profileincomplete.screen.ProfileIncompleteFragmentEvent
import com.valriza.pocketpay.profileincomplete.screen.ProfileIncompleteFragmentName
import com.valriza.pocketpay.receivers.navigation.ReceiverUriHandler
import com.valriza.pocketpay.receivers.navigation.ReceiversGraph
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentName
import com.valriza.pocketpay.requestmoney.navigation.RequestMoneyGraph
import com.valriza.pocketpay.requestmoney.navigation.RequestMoneyUriHandler
import com.valriza.pocketpay.scanqr.navigation.ScannerQRGraph
import com.valriza.pocketpay.scanqr.screen.ScannerQRFragmentEvent
import com.valriza.pocketpay.securitysection.presentation.navigation.SecuritySectionGraph
import com.valriza.pocketpay.support.SupportUtils
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionGraph
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionUriHandler
import com.valriza.pocketpay.swapcredit.navigation.SwapCreditGraph
import com.valriza.pocketpay.swapcredit.navigation.SwapCreditUriHandler
import com.valriza.pocketpay.swapcredit.screen.SwapCreditFragmentName
import com.valriza.pocketpay.swapgroup.presentation.navigation.SwapGroupGraph
import com.valriza.pocketpay.swapkey.navigation.SwapKeyInstallationGraph
import com.valriza.pocketpay.swapkey.navigation.SwapkeyUriHandler
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.navigation.CreateUserPasswordGraph
import com.valriza.pocketpay.userpassword.navigation.UserPasswordUriHandler
import com.valriza.pocketpay.utils.DateUtils
import com.valriza.pocketpay.validateIdentity.domain.model.EValidateIdentityActions
import com.valriza.pocketpay.validateIdentity.navigation.ValidateIdentityGraph
import com.valriza.pocketpay.validateIdentity.navigation.ValidateIdentityUriHandler
import com.valriza.pocketpay.validateIdentity.screen.LevelUpYourAccountMerchant
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityFragmentEvent
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraph
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler
import com.valriza.pocketpay.webview.navigation.OpenViewUriHandler
import com.valriza.pocketpay.webview.navigation.OpenWebGraph
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.Stack
import timber.log.Timber

/**
 * Implements INavCoordinator for one MainActivity, and each graph it creates gets this instance as
 * its coordinator. navStackSaved is the list of graph class names from an earlier getNavStack
 * call; when it is null a fresh stack holding only the main graph is built.
 */
class NavigationCoordinator(
    private val navController: NavController,
    private val activity: MainActivity,
    private val navStackSaved: ArrayList<String>? = null,
    private val fenbenorEvent: FenbenorEvent,
    ) : INavCoordinator  {

    /**
     * Set true after a LoginSessionSuccessful event and false when the login screen is shown;
     * sessionActive reads it.
     */
    var sessionIsActive = false

    override var currentFragment : NavigationFragment? = null
    /**
     * The graph that receives events, back presses and results; it is normally the top of
     * navStack, and every push, pop and rollback below resets it to keep that true.
     */
    private var currentGraph : FlowGraph? = null

    /**
     * The graph most recently popped by onFinishFlow, kept so the finished flow's kind can pick
     * how its result is delivered.
     */
    private var lastGraph : FlowGraph? = null
    /**
     * Assigned in initData, either on a fresh start or when the saved list contains MainGraph's
     * class name.
     */
    lateinit var mainGraph: MainGraph
    /**
     * Bottom holds the main graph; each navigation helper pushes the graph it opens and
     * onFinishFlow pops it again.
     */
    lateinit var navStack: Stack<FlowGraph>
    /**
     * Set true for UNHANDLED features and when a bare feature start URI is handed to the activity
     * instead of opening a graph.
     */
    private var isUnhandler = false

    override var homeFragment: HomeFragment? = null
    /**
     * Created at the end of initData, so the dialog and message calls below do nothing while it is
     * still null.
     */
    private var dialogCoordinator : DialogCoordinator? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below currentGraph's declaration; otherwise the null initializer would overwrite the
     * graph that initData sets.
     */
    init {
        initData()
    }

    /**
     * Passes the action's enum name as a string argument through a global action, so the blocker
     * can open above whatever destination is current. The three blockers below follow the same
     * pattern.
     */
    override fun showApplicationBlocker(action: ApplicationBlockerAction) {
        val direction = HomeFragmentDirections.actionGlobalProfileIncompleteFragment(action.name)
        navController.navigate(direction)
    }

    override fun showExpiredPasswordBlocker(action: BlockerExpiredPassword) {
        val direction = HomeFragmentDirections.actionGlobalBlockerExpiredPassword(action.name)
        navController.navigate(direction)
    }

    override fun showExpiredKYCBlocker(action: BlockerExpiredKYC) {
        val direction = HomeFragmentDirections.actionGlobalBlockerExpiredKYC(action.name)
        navController.navigate(direction)
    }

    override fun showExpiredTyCBlocker(action: BlockerExpiredTyC) {
        val direction = HomeFragmentDirections.actionGlobalBlockerExpiredTyC(action.name)
        navController.navigate(direction)
    }

    /**
     * The argument order of the generated direction is url then title, the reverse of this
     * method's parameters.
     */
    override fun showWebView(title: String, url: String) {
        navController.navigate(HomeFragmentDirections.actionGlobalWebViewFragment(url, title))
    }

    /**
     * Stack iterates from bottom to top, so the list starts with the root graph; initData pushes
     * names in list order, which rebuilds the same order. Only class names are saved, not any
     * graph state.
     */
    override fun getNavStack(): ArrayList<String> {
        val listStack = ArrayList<String>()
        navStack.forEach {
            listStack.add(it::class.java.name)
        }
        return listStack
    }

    /**
     * The session flag is cleared before navigating, so sessionActive reads false while the login
     * screen is showing.
     */
    override fun showLoginSession(showExpiredExplanation: Boolean) {
        this.sessionIsActive = false
        navController.navigate(
            R.id.action_global_loginSessionFragment,
            Bundle().apply {
                putBoolean("showExpiredExplanation", showExpiredExplanation)
            }
        )
    }

    override fun showShareApp() {
        activity.showShareApp()
    }

    /**
     * Gathers the device session id from ConektaContext and the account manager's current user,
     * then hands both with the screen name to SupportUtils.
     */
    override fun showSupport(screenName: String) {
        val deviceId = ConektaContext.getInstance(activity).getDeviceSession(activity)
        val currentUser = activity.accountManager.currentUser
        SupportUtils.showSupport(activity,screenName,currentUser, deviceId)
    }

    /**
     * Applies to the current graph only; with no current graph the call has no effect.
     */
    override fun setStartDestination(screenName : ScreenEvent) {
        this.currentGraph?.setStartDestination(screenName)
    }

    /**
     * Pops the finished graph and delivers eventResult to the graph now on top, picking the route
     * by the finished graph's type. Example: with the stack [Main, AddCard, ValidateCard],
     * finishing gives lastGraph ValidateCard and currentGraph AddCard, so
     * processResultValidateCard goes back to addCardFragment. With one graph left, nothing is
     * popped and no result is passed on.
     */
    override fun onFinishFlow(eventResult: ScreenEvent) {
        // An empty stack closes the activity; the size check below then skips the rest.
        if (navStack.isEmpty()) {
            activity.finish()
        }
        if(navStack.size > 1) {
            this.lastGraph = navStack.pop()
            this.currentGraph = navStack.peek()
            when {
                lastGraph is ValidateCardGraph -> {
                    processResultValidateCard(eventResult)
                }
                lastGraph is AddCardGraph -> {
                    processResultAddCard(eventResult)
                }
                lastGraph is ScannerQRGraph -> {
                    processResultScanneQR(eventResult)
                }
                lastGraph is AddClabeGraph -> {
                    processResultAddClabe(eventResult)
                }
                lastGraph is PayToAnyGraph -> {
                    processResultPayment(eventResult)
                }
                lastGraph is RequestMoneyGraph -> {
                    processResultRequestMoney(eventResult)
                }
                lastGraph is ActivateSwapCardGraph -> {
                    processResultActiveSwapCard(eventResult)
                }
                lastGraph is ReceiversGraph -> {
                    processResultReceivers(eventResult)
                }
                lastGraph is ValidateIdentityGraph -> {
                    // Backing out of the merchant variant of identity validation closes the
                    // activity instead of returning to the previous flow.
                    if(eventResult is ValidateIdentityFragmentEvent.OnBackMerchant) {
                        activity.finish()
                    }else {
                        this.currentGraph?.onNavigationResult(eventResult)
                    }
                }
                else -> {
                    this.currentGraph?.onNavigationResult(eventResult)
                }
            }
        }
    }

    override val sessionActive: Boolean
        get() = this.sessionIsActive

    /**
     * Checks fraudulent users first, then a cooldown of more than 10 days since the last prompt.
     * Example: last shown 11 days ago gives 11 > 10, so the review flow is requested; at exactly
     * 10 days nothing happens.
     */
    override fun tryToShowAppReviewAlert() {
        if(!activity.accountManager.currentUser.isFraudulent()) {
            val preferences = SharedPreferencesManager.getInstance(activity)
            val lastTimeRated = preferences.lastTimeAppReviewAlertWasShowed
            val days = DateUtils.getDaysDiff(lastTimeRated,Date())
            if(days > 10) {
                val manager = ReviewManagerFactory.create(activity)
                // requestReviewFlow is asynchronous; launching the review and logging the
                // analytics event happen later inside the completion listeners.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val reviewInfo = request.result
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener {
                            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ReviewInAppAlertShowed)
                        }
                    } else {
                        // A failed request is only logged; the cooldown below has already been
                        // restarted.
                        Timber.e(request.exception)
                    }
                }
                // Runs right after the request starts, before its result is known, so the 10-day
                // wait restarts whether or not the review sheet appears.
                preferences.appReviewAlertWasShowed()
            }
        }
    }

    /**
     * On the login, profile-incomplete, PEP blocker and merchant level-up screens, back closes the
     * activity, because those screens have no earlier flow to return to. Every other screen lets
     * the current graph handle back.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        if(screenEvent == LoginSessionFragmentName
            || screenEvent == ProfileIncompleteFragmentName
            || screenEvent == PepBlockerFragmentName
            || screenEvent == LevelUpYourAccountMerchant) {
            activity.finish()
        }else {
            this.currentGraph?.onBack(screenEvent)
        }
    }

    /**
     * Builds navStack and currentGraph. With a saved list, each class name is matched to a new
     * graph instance and pushed in order, so currentGraph ends as the last name that was
     * recognized.
     */
    private fun initData() {
        navStack = Stack()
        if(navStackSaved != null) {
            navStackSaved.forEach {
                // Names with no matching branch give null and are skipped, so an unknown entry
                // drops out of the rebuilt stack.
                val graph : FlowGraph? = when {
                    it == MainGraph::class.java.name -> {
                        this.mainGraph = MainGraph(activity, navController, this)
                        this.mainGraph
                    }
                    it == PayToAnyGraph::class.java.name -> {
                        PayToAnyGraph(this, navController)
                    }
                    it == SwapCreditGraph::class.java.name -> {
                        SwapCreditGraph(this, navController)
                    }
                    it == SwapKeyInstallationGraph::class.java.name -> {
                        SwapKeyInstallationGraph(this, navController)
                    }
                    it == EditProfileGraph::class.java.name -> {
                        EditProfileGraph(this, navController)
                    }
                    it == AddCardGraph::class.java.name -> {
                        AddCardGraph(this, navController)
                    }
                    it == SecuritySectionGraph::class.java.name -> {
                        SecuritySectionGraph(this, navController)
                    }
                    it == HelpGraph::class.java.name -> {
                        HelpGraph(this, navController)
                    }
                    it == ActivateSwapCardGraph::class.java.name -> {
                        ActivateSwapCardGraph(this, navController)
                    }
                    it == SwapCardSectionGraph::class.java.name -> {
                        SwapCardSectionGraph(this, navController)
                    }
                    it == ValidateCardGraph::class.java.name -> {
                        ValidateCardGraph(this, navController, activity.accountManager)
                    }
                    it == ManageBalanceGraph::class.java.name -> {
                        ManageBalanceGraph(this, navController, activity.accountManager)
                    }
                    it == ScannerQRGraph::class.java.name -> {
                        ScannerQRGraph(this, navController)
                    }
                    it == RequestMoneyGraph::class.java.name -> {
                        RequestMoneyGraph(this, navController)
                    }
                    it == ProfileGraph::class.java.name -> {
                        ProfileGraph(this, navController)
                    }
                    it == AddClabeGraph::class.java.name -> {
                        AddClabeGraph(this, navController)
                    }
                    it == OpenWebGraph::class.java.name -> {
                        OpenWebGraph(this, navController)
                    }
                    it == CashInClabeGraph::class.java.name -> {
                        CashInClabeGraph(this, navController)
                    }
                    it == ValidateIdentityGraph::class.java.name -> {
                        ValidateIdentityGraph(this, navController)
                    }
                    it == PayWithQRGraph::class.java.name -> {
                        PayWithQRGraph(this, navController)
                    }
                    it == CreateUserPasswordGraph::class.java.name -> {
                        CreateUserPasswordGraph(this, navController)
                    }
                    it == ChangeEmailGraph::class.java.name -> {
                        ChangeEmailGraph(this, navController)
                    }
                    it == ReceiversGraph::class.java.name -> {
                        ReceiversGraph(this, navController)
                    }
                    it == BeneficiariesGraph::class.java.name -> {
                        BeneficiariesGraph(this, navController)
                    }
                    it == MandatoryCurpGraph::class.java.name -> {
                        MandatoryCurpGraph(this, navController)
                    }
                    it == AccountStatementGraph::class.java.name -> {
                        AccountStatementGraph(this, navController)
                    }
                    it == SwapGroupGraph::class.java.name -> {
                        SwapGroupGraph(this, navController)
                    }
                    else -> null
                }
                // The last graph pushed becomes current, matching the top of the stack.
                graph?.let { flowGraph ->
                    navStack.push(flowGraph)
                    currentGraph = flowGraph
                }
            }
        }else {
            // A fresh start has only the main graph, which is both the root and the current graph.
            this.mainGraph = MainGraph(activity, navController, this)
            this.currentGraph = this.mainGraph
            navStack.push(this.mainGraph)
        }

        // Uses the activity's support FragmentManager, so dialogs belong to the activity, not to a
        // single fragment.
        this.dialogCoordinator = DialogCoordinator(activity.supportFragmentManager)
    }

    /**
     * DeepLinkHandler turns the URI into a Features value, and each value picks how to respond:
     * open a flow graph, show a dialog or web page, post a global event, or hand the request to
     * the activity. graphOrigin is the graph the request came from and picks which NavController
     * action is valid; originGraph is the screen event that caused it, if any.
     */
    override fun navigateToGraph(uri: Uri, graphOrigin: FlowGraph?, originGraph : ScreenEvent?) {

        when(DeepLinkHandler.getFeatureFromUri(uri)) {
            Features.UNHANDLED -> {
                this.isUnhandler = true
            }
            Features.CASH_IN -> {
                navigationCashIn(uri, graphOrigin)
            }
            Features.PAY_TO_CONTACT -> {
                navigationPayToContact(uri, graphOrigin)
            }
            Features.SENT_TO_ACCOUNT -> {
                navigationPayToAccount(uri, graphOrigin)
            }
            Features.SCAN_QR -> {
                navigationScanQR(uri, graphOrigin)
            }
            Features.REQUEST_MONEY -> {
                navigationRequestMoney(uri, graphOrigin)
            }
            Features.CLAIM_TRANSACTION -> {
                claimTransaction(uri, graphOrigin)
            }
            Features.SWAP_CREDIT -> {
                navigationSwapCredit(uri, graphOrigin)
            }
            Features.SWAP_KEY -> {
                navigationSwapKeyInstallation(uri, graphOrigin)
            }
            Features.VALIDATE_IDENTITY -> {
                navigationValidateAccount(uri, graphOrigin, originGraph)
            }
            Features.EDIT_PROFILE -> {
                navigationEditProfile(uri, graphOrigin)
            }
            Features.SHOW_QR -> {
                // The QR code is shown as a dialog, so no graph is pushed onto the stack.
                this.dialogCoordinator?.showDialog(ShowMyQR)
            }
            // This and the cards-section features post a HomeFragment event instead of navigating
            // here; the three card features all reach the same section.
            Features.SHARE_CODE -> {
                navigationShareSwap()
            }
            Features.MY_CARDS -> {
                navigateToCardsSection()
            }
            Features.MY_ACCOUNTS -> {
                navigateToCardsSection()
            }
            Features.ADD_CARD -> {
                navigationAddCard(uri,graphOrigin)
            }
            Features.ADD_CLABE -> {
                navigationAddClabe(uri,graphOrigin)
            }
            Features.SECURITY_SECTION -> {
                navigationSecuritySection(uri, graphOrigin)
            }
            Features.HELP_SECTION -> {
                navigationHelp(uri, graphOrigin)
            }
            // When originGraph is null, Kotlin's toString on null passes the text "null" as the
            // screen name.
            Features.SHOW_SUPPORT -> {
                showSupport(originGraph.toString())
            }
            // The static information pages all use showWebView with a title and address from
            // string resources, and push no graph.
            Features.FAQS -> {
                val title = activity.getString(R.string.faq)
                val url = activity.getString(R.string.page_faq)
                showWebView(title, url)
            }
            Features.TERMS_AND_CONDITIONS -> {
                val title = activity.getString(R.string.terms_help)
                val url = activity.getString(R.string.page_terms)
                showWebView(title, url)
            }
            Features.PRIVACY_POLICIES -> {
                val title = activity.getString(R.string.privacy_help)
                val url = activity.getString(R.string.page_privacy)
                showWebView(title, url)
            }
            Features.ADD_PROMO_CODE -> {
                this.dialogCoordinator?.showDialog(ShowPromoCodeDialog)
            }
            Features.SEND_MONEY -> {
                sendMoney(uri, graphOrigin)
            }
            Features.OPEN_WEB -> {
                navigationOpenWeb(uri, graphOrigin)
            }
            Features.ACTIVATE_CARD -> {
                navigationActivateSwapCard(uri, graphOrigin)
            }
            Features.SWAP_CARD_SECTION -> {
                navigationSwapCardSection(uri, graphOrigin)
            }
            Features.VALIDATE_CARD -> {
                navigationValidateCard(uri, graphOrigin)
            }
            Features.MANAGE_BALANCE -> {
                navigationManageBalance(uri, graphOrigin)
            }
            Features.PAY_WITH_QR -> {
                navigationPayWithQR(uri, graphOrigin)
            }
            Features.PASSWORD_SCREEN -> {
                navigationPasswordScreen(uri, graphOrigin)
            }
            Features.CHANGE_EMAIL -> {
                navigationChangeEmail(uri, graphOrigin)
            }
            Features.CREATE_EDIT_RECEIVER -> {
                navigationCreateEditReceiver(uri, graphOrigin)
            }
            Features.BENEFICIARIES -> {
                navigationBeneficiaries()
            }
            Features.MANDATORY_CURP -> {
                navigationMandatoryCurp()
            }
            Features.GO_TO_CARD_SECTION -> {
                navigateToCardsSection()
            }
            // Uses the merchant link saved in preferences, not the URI.
            Features.MERCHANT_LINK -> {
                joinMerchant(graphOrigin)
            }
            Features.ACCOUNT_STATEMENT -> {
                navigationAccountStatement()
            }
            // originGraph is passed through so the profile can tell it was opened to show the
            // share code.
            Features.OPEN_PROFILE -> {
                navigationProfile(originGraph)
            }
            Features.REGULATION -> {
                val title = activity.getString(R.string.help_option_regulation)
                val url = activity.getString(R.string.page_regulation)
                showWebView(title, url)
            }
            Features.BEF -> {
                val title = activity.getString(R.string.help_option_bef)
                val url = activity.getString(R.string.page_bef)
                showWebView(title, url)
            }
            Features.REGULATION_SECURITY -> {
                val title = activity.getString(R.string.help_option_security)
                val url = activity.getString(R.string.page_regulation_security)
                showWebView(title, url)
            }
            Features.UNE -> {
                val title = activity.getString(R.string.help_option_une)
                val url = activity.getString(R.string.page_une)
                showWebView(title, url)
            }
            Features.BOARD_OF_DIRECTORS -> {
                val title = activity.getString(R.string.help_option_board_of_directors)
                val url = activity.getString(R.string.page_board_of_directors)
                showWebView(title, url)
            }
            Features.RISK -> {
                val title = activity.getString(R.string.help_option_risk)
                val url = activity.getString(R.string.page_risk)
                showWebView(title, url)
            }
            Features.COST -> {
                val title = activity.getString(R.string.help_option_cost)
                val url = activity.getString(R.string.page_cost)
                showWebView(title, url)
            }
            else -> {}
        }
    }

    /**
     * Global events are handled here first and anything left goes to the current graph's
     * consumeEvent. The order of checks matters only where two tests could both match one event.
     */
    override fun onScreenEvent(screenEvent: ScreenEvent) {
        if(screenEvent is LoginSessionFragmentEvent.LoginSessionSuccessful) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SessionActive)
            // After a login made at startup the main graph gets the result and the activity checks
            // for user actions and a pending deep link; a login shown above another flow just
            // closes itself with navigateUp.
            if(currentGraph is MainGraph) {
                currentGraph?.onNavigationResult(screenEvent)
                activity.checkUserInformationForActions()
                activity.checkIfHasUriForNavigate()
            }else {
                navController.navigateUp()
            }
            sessionIsActive = true
        }else if(screenEvent is LoginSessionFragmentEvent.LogoutSuccessful) {
            // Logging out leaves this activity for the intro activity, so the stack is discarded
            // rather than unwound.
            LoginIntroSwapActivity.startActivity(activity)
            activity.finish()
        }else if(screenEvent is ProfileIncompleteFragmentEvent.ShowSupport) {
            showSupport(screenEvent.screenName)
        }else if(screenEvent is ProfileIncompleteFragmentEvent.ShowEditProfile) {
            // These events reuse navigateToGraph with a feature start URI, so they follow the same
            // stacking rules as deep links.
            navigateToGraph(Features.EDIT_PROFILE.startUri, currentGraph)
        }else if(screenEvent is ProfileIncompleteFragmentEvent.ShowEmail) {
            navigateToGraph(Features.CHANGE_EMAIL.startUri, currentGraph)
        }else if(screenEvent is ProfileIncompleteFragmentEvent.ShowPassword) {
            // The blocker's action name is encoded into a password-screen URI and parsed again by
            // navigationPasswordScreen.
            val uri = UserPasswordUriHandler.getUriFromData(screenEvent.action.name)
            navigateToGraph(uri, currentGraph)
        }else if(screenEvent is HomeFragmentEvent.GoToProfileAndShowShareCode) {
            // The event is passed as originGraph so navigationProfile sets SHOW_STATUS_MESSAGE to
            // true.
            navigateToGraph(Features.OPEN_PROFILE.startUri, currentGraph, screenEvent)
        }else if (screenEvent is MenuGroupFragmentEvent){
            navigateToSwapGroupSection(screenEvent)
        }else if(screenEvent is ProfileIncompleteFragmentEvent.EmailVerified
            || screenEvent == ProfileIncompleteFragmentEvent.RememberLater) {
            navController.navigateUp()
        }else if(screenEvent == ExpirePasswordEvent.CloseBlocker
            || screenEvent == ExpireTyCEvent.CloseBlocker
            || screenEvent == ExpireKYCEvent.CloseBocker) {
            navController.navigateUp()
        } else {
            this.currentGraph?.consumeEvent(screenEvent)
        }
    }

    override fun onDialogEvent(screenEvent: ScreenEvent) {
        this.dialogCoordinator?.showDialog(screenEvent)
    }

    /**
     * Delivers the result directly to the receiver; no stack or NavController state changes.
     */
    override fun onResultFragment(fragmentReceiverResult: FragmentResult, result: ScreenEvent) {
        fragmentReceiverResult.onFragmentResult(result)
    }

    override fun navigateBackWithResult(
        result: ScreenEvent,
        backTo: Int?,
        backToFragmentName: ScreenEvent
    ) {
        // Dialog events are dropped here; every other result goes to the activity's
        // back-with-result navigation.
        if(result !is DialogEvent)
            activity.navigateBackWithResult(result,backTo,backToFragmentName)
    }

    override fun showError(errorMessage: String) {
        // Only the message is given; every other parameter of the error dialog is null.
        activity.showErrorDialog(null,errorMessage,null,null,null,null,null)
    }

    override fun showMessage(
        title: String,
        body: String,
        emoji: CharSequence?,
        listener: MessageDialog.MessageDialogListener?,
        buttonText: String?,
        tag: String,
        withCancelButton: Boolean,
        buttonCancelText: String?
    ) {
        // Does nothing until dialogCoordinator exists, which is after construction ends.
        this.dialogCoordinator?.showMessageDialog(title, body, emoji,listener,buttonText,tag,withCancelButton,
            buttonCancelText)
    }

    /**
     * Each navigation helper below follows one pattern: make the new graph current, push it, build
     * arguments, navigate. If any step throws, the catch pops the top graph and makes the graph
     * under it current again, so the stack still matches what is on screen.
     */
    private fun navigationPayToContact(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = PayToAnyGraph(this, navController)
            navStack.push(currentGraph)
            val payment = PaymentUriHandler.getDataFromUri(uri)
            val args = Bundle().apply {
                putParcelable("data",payment)
            }
            // A NavController action is valid only from destinations that declare it, so the
            // action is chosen by the origin graph: manage balance, the home or dashboard graph,
            // or a third global action for all others.
            when(graph) {
                is ManageBalanceGraph -> {
                    navController.navigate(R.id.action_global_pay_to_any_graph, args)
                }
                is MainGraph, is DashboardGraph -> {
                    navController.navigate(R.id.action_homeFragment_to_pay_to_any_graph, args)
                }
                else -> {
                    navController.navigate(R.id.action_global_pay_to_any_graph3, args)
                }
            }
        }catch (ex : Exception){
            // The rollback assumes the push above succeeded; the exception most likely comes from
            // URI parsing or navigate.
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * The same as navigationPayToContact, except the parsed payment's type is set to
     * PAY_TO_ACCOUNT before it is packed into the arguments.
     */
    private fun navigationPayToAccount(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = PayToAnyGraph(this, navController)
            navStack.push(currentGraph)
            val payment = PaymentUriHandler.getDataFromUri(uri)
            payment.type = "PAY_TO_ACCOUNT"
            val args = Bundle().apply {
                putParcelable("data",payment)
            }
            when(graph) {
                is ManageBalanceGraph -> {
                    navController.navigate(R.id.action_global_pay_to_any_graph, args)
                }
                is MainGraph, is DashboardGraph -> {
                    navController.navigate(R.id.action_homeFragment_to_pay_to_any_graph, args)
                }
                else -> {
                    navController.navigate(R.id.action_global_pay_to_any_graph3, args)
                }
            }
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigateToSwapGroupSection(screenEvent: MenuGroupFragmentEvent) {
        try {
            currentGraph =  SwapGroupGraph(this,navController)
            navStack.push(currentGraph)
            // ShowGroupInfo opens one group by its id; ShowAllGroups passes a null groupId, which
            // the group graph reads as the full list.
            val action = when (screenEvent) {
                is MenuGroupFragmentEvent.ShowGroupInfo -> {
                    screenEvent.groupId
                }
                is MenuGroupFragmentEvent.ShowAllGroups -> {
                    null
                }
            }
            val args = Bundle().apply {
                putString("groupId", action)
            }
            navController.navigate(R.id.action_global_swap_group_graph, args)

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * A URI equal, as text, to the feature's start URI carries no card data, so the activity
     * fetches card info first and no graph is pushed. Any other URI, such as one with extra query
     * text, opens the card section with the parsed data and screen name.
     */
    private fun navigationSwapCardSection(uri: Uri, graph: FlowGraph?) {
        if(uri.toString() == Features.SWAP_CARD_SECTION.startUri.toString()) {
            this.isUnhandler = true
            activity.processRequest(EventMain.GetSwapCardInfo,graph)
        }else {
            try {
                currentGraph = SwapCardSectionGraph(this, navController)
                navStack.push(currentGraph)
                val deepLinkCardManage = SwapCardSectionUriHandler.getDataFromUri(uri)
                val args = Bundle().apply {
                    // The handler result may be null, and then both arguments are null.
                    putParcelable("data",deepLinkCardManage?.data)
                    putString("screen",deepLinkCardManage?.screen)
                }
                navController.navigate(R.id.action_homeFragment_to_swap_card_section_graph, args)
            }catch (ex : Exception){
                navStack.pop()
                currentGraph = navStack.peek()
            }
        }
    }

    private fun navigationAddCard(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = AddCardGraph(this, navController)
            navStack.push(currentGraph)
            // The add-card action is taken from the directions of the flow that asked for it,
            // since only those actions are valid from inside that flow; every other origin uses a
            // fifth global action.
            when(graph) {
                is PayToAnyGraph -> {
                    val action = PayToAnyGraphDirections.actionGlobalAddCardClabeGraph2()
                    navController.navigate(action)
                }
                is SwapCreditGraph -> {
                    val action = SwapCreditGraphDirections.actionGlobalAddCardClabeGraph4()
                    navController.navigate(action)
                }
                else -> {
                    navController.navigate(R.id.action_global_add_card_clabe_graph5)
                }
            }
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationValidateCard(uri: Uri, graph: FlowGraph?) {
        // The URI is parsed before the try, so a parse failure leaves this method before anything
        // is pushed, and the rollback below does not run for it.
        val data = ValidateCardUriHandler.getDataFromUri(uri)
        try {
            currentGraph = ValidateCardGraph(this, navController, activity.accountManager)
            navStack.push(currentGraph)
            val args = Bundle().apply {
                putParcelable("data", data)
            }
            // Coming from the add-card flow needs its own global action; every other origin uses
            // the third variant.
            when(graph) {
                is AddCardGraph -> {
                    navController.navigate(R.id.action_global_validate_card_graph2,args)
                }
                else -> {
                    navController.navigate(R.id.action_global_validate_card_graph3,args)
                }
            }

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationActivateSwapCard(uri: Uri, graph: FlowGraph?) {
        // As with the card section, the bare start URI makes the activity load the activation flow
        // first; only a URI with data opens the graph directly with parsed arguments.
        if(uri.toString() == Features.ACTIVATE_CARD.startUri.toString()) {
            this.isUnhandler = true
            activity.processRequest(EventMain.GetActivateCardFlow,graph)
        }else {
            try {
                currentGraph = ActivateSwapCardGraph(this, navController)
                navStack.push(currentGraph)
                val args = Bundle().apply {
                    putParcelable("data", ActivateSwapCardUriHandler.getDataFromUri(uri))
                }
                navController.navigate(R.id.action_homeFragment_to_activate_swap_card_graph,args)
            }catch (ex : Exception){
                navStack.pop()
                currentGraph = navStack.peek()
            }
        }
    }

    /**
     * Posting to GlobalNavigationResult lets the home screen handle the request; nothing is pushed
     * here.
     */
    private fun navigationShareSwap() {
        GlobalNavigationResult.postScreenEvent(HomeFragmentEvent.GoToProfileAndShowShareCode)
    }

    private fun navigateToCardsSection() {
        GlobalNavigationResult.postScreenEvent(HomeFragmentEvent.GoToCardsSection)
    }

    /**
     * The action belongs to the profile menu destination; from any destination without it the
     * NavController throws and the catch rolls the stack back.
     */
    private fun navigationHelp(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = HelpGraph(this, navController)
            navStack.push(currentGraph)
            navController.navigate(ProfileMenuFragmentDirections.actionProfileMenuFragmentToHelpGraph())
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationSwapCredit(uri: Uri, graph: FlowGraph?) {
        // The bare start URI lets the activity fetch credit data first; a detailed URI is parsed
        // and opens the credit graph directly from home.
        if(uri.toString() == Features.SWAP_CREDIT.startUri.toString()) {
            this.isUnhandler = true
            activity.processRequest(EventMain.GetSwapCredit,graph)
        }else {
            try {
                currentGraph =  SwapCreditGraph(this,navController)
                navStack.push(currentGraph)
                val data = SwapCreditUriHandler.getDataFromUri(uri)
                val args = Bundle().apply {
                    putParcelable("data",data)
                }
                navController.navigate(R.id.action_homeFragment_to_swap_credit_graph,args)
            }catch (ex : Exception){
                navStack.pop()
                currentGraph = navStack.peek()
            }
        }
    }

    /**
     * Like navigationHelp, this only works from the profile menu; elsewhere navigate throws and
     * the pushed graph is removed.
     */
    private fun navigationSecuritySection(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = SecuritySectionGraph(this, navController)
            navStack.push(currentGraph)
            navController.navigate(ProfileMenuFragmentDirections.actionProfileMenuFragmentToSecuritySectionFragment())
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationAddClabe(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = AddClabeGraph(this, navController)
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_add_clabe_graph)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationSwapKeyInstallation(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = SwapKeyInstallationGraph(this, navController)
            navStack.push(currentGraph)
            // A URI without an action gives null, and the graph then gets the marker text
            // ACTION_NOT_SET, so the argument is never missing.
            val action = SwapkeyUriHandler.getDataFromUri(uri)
            val args = Bundle().apply {
                if (action != null) {
                    putString("action",action)
                }else {
                    putString("action","ACTION_NOT_SET")
                }
            }
            navController.navigate(R.id.action_global_swap_key_installation_graph,args)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationEditProfile(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = EditProfileGraph(this, navController)
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_edit_profile_graph)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * SHOW_STATUS_MESSAGE is true only when the origin event is GoToProfileAndShowShareCode; a
     * null origin gives false.
     */
    private fun navigationProfile(originGraph : ScreenEvent? = null) {
        try {
            currentGraph = ProfileGraph(this, navController)
            navStack.push(currentGraph)
            val args = bundleOf(
                "SHOW_STATUS_MESSAGE" to  (originGraph is HomeFragmentEvent.GoToProfileAndShowShareCode)
            )
            navController.navigate(R.id.action_global_profile_graph,args)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationScanQR(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = ScannerQRGraph(this, navController)
            navStack.push(currentGraph)
            // Uses a home-fragment action, so this flow opens only from home; elsewhere the
            // navigate call throws and the push is undone.
            navController.navigate(HomeFragmentDirections.actionHomeFragmentToScannerQrGraph())
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationRequestMoney(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = RequestMoneyGraph(this, navController)
            navStack.push(currentGraph)
            val data = RequestMoneyUriHandler.getDataFromUri(uri)
            val args = Bundle().apply {
                putParcelable("data",data)
            }
            navController.navigate(R.id.action_homeFragment_to_request_money_graph,args)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * The web graph is pushed, then the page opens through showWebView's global action. A missing
     * title uses the back-title string and a missing url becomes an empty string.
     */
    private fun navigationOpenWeb(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph =  OpenWebGraph(this,navController)
            navStack.push(currentGraph)
            val data = OpenViewUriHandler.getDataFromUri(uri)
            val title = data?.title ?: activity.getString(R.string.back_title)
            val url = data?.url ?: ""
            showWebView(title, url)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationManageBalance(uri: Uri, graph: FlowGraph?) {
        try {
            // The manage-balance graph gets the account manager, as ValidateCardGraph does, and
            // opens only from home.
            currentGraph = ManageBalanceGraph(
                this,
                navController,
                activity.accountManager,
            )
            navStack.push(currentGraph)
            val direction = HomeFragmentDirections.actionHomeFragmentToManageBalanceGraph()
            navController.navigate(direction)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationCashIn(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = CashInClabeGraph(
                this,
                navController,
            )
            navStack.push(currentGraph)
            // From home or the dashboard the home action is used; every other origin uses the
            // global action declared in the manage-balance graph.
            when(graph) {
                is MainGraph, is DashboardGraph-> {
                    val direction = HomeFragmentDirections.actionHomeFragmentToCashInClabeGraph()
                    navController.navigate(direction)
                }
                else -> {
                    val action = ManageBalanceGraphDirections.actionGlobalCashInClabeGraph()
                    navController.navigate(action)
                }
            }

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationValidateAccount(uri: Uri, graph: FlowGraph?, event: ScreenEvent?) {
        try {
            val isValidateSwapKey : Boolean = ValidateIdentityUriHandler.getDataFromUri(uri)
            // The checks run in order: a swap-key URI wins first, then a KYC blocker origin event.
            // Example: a URI flagged for the swap key from the KYC blocker still gives
            // IS_FOR_SWAP_CARD, and an unflagged URI with no event gives DEFAULT.
            val action = when {
                isValidateSwapKey ->
                    EValidateIdentityActions.IS_FOR_SWAP_CARD
                event is BlockerExpiredKYCFragmentEvent.OnActionKYC ->
                    EValidateIdentityActions.IS_KYC
                else ->
                    EValidateIdentityActions.DEFAULT
            }
            currentGraph = ValidateIdentityGraph(this,navController)
            navStack.push(currentGraph)
            val args = Bundle().apply {
                putString("next_action",action.name)
            }
            navController.navigate(R.id.action_global_validate_identity_graph, args)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationPayWithQR(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = PayWithQRGraph(
                this,
                navController,
            )
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_pay_with_qr_graph)

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationPasswordScreen(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = CreateUserPasswordGraph(
                this,
                navController
            )
            navStack.push(currentGraph)
            val data = UserPasswordUriHandler.getDataFromUri(uri)
            // isCreatePassword is true only when the parsed value is exactly CREATE; any other
            // value, or null, gives false, and the raw value is still passed as action.
            val isCreatePassword = "CREATE" == data
            val args = Bundle().apply {
                putBoolean("isCreatePassword",isCreatePassword)
                putString("action",data)
            }
            navController.navigate(R.id.action_global_create_user_password_graph,args)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationChangeEmail(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = ChangeEmailGraph(
                this,
                navController
            )
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_change_email_graph)

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationCreateEditReceiver(uri: Uri, graph: FlowGraph?) {
        try {
            currentGraph = ReceiversGraph(
                this,
                navController
            )
            navStack.push(currentGraph)
            val receiver = ReceiverUriHandler.getDataFromUri(uri)
            val args = Bundle().apply {
                putParcelable("receiver", receiver)
            }
            navController.navigate(R.id.action_global_create_edit_receiver_graph,args)

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationBeneficiaries() {
        try {
            // The action is chosen before currentGraph is replaced: from the security section it
            // goes straight to the beneficiaries screen, otherwise to the explanation screen.
            // Checking after the assignment would always see BeneficiariesGraph.
            val action = if (currentGraph is SecuritySectionGraph) {
                R.id.action_securitySectionFragment_to_beneficiariesFragment
            } else {
                R.id.action_global_beneficiariesExplanationFragment
            }

            currentGraph = BeneficiariesGraph(
                this,
                navController
            )
            navStack.push(currentGraph)
            navController.navigate(action)

        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    private fun navigationMandatoryCurp() {
        try {
            currentGraph = MandatoryCurpGraph(
                this,
                navController
            )
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_mandatory_curp_graph)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * Nothing happens when no merchant link is saved; otherwise the activity processes the join
     * request with the origin graph.
     */
    private fun joinMerchant(graphOrigin: FlowGraph?) {
        val merchantLink = SharedPreferencesManager.getInstance(activity).getMerchantLink()
        if(merchantLink != null) {
            activity.processRequest(EventMain.JoinMerchant(merchantLink),graphOrigin)
        }
    }

    private fun navigationAccountStatement() {
        try {
            currentGraph = AccountStatementGraph(this, navController)
            navStack.push(currentGraph)
            navController.navigate(R.id.action_global_account_statement_graph)
        }catch (ex : Exception){
            navStack.pop()
            currentGraph = navStack.peek()
        }
    }

    /**
     * The claim is sent only when the URI has an id parameter, and the non-null assertion relies
     * on that check.
     */
    private fun claimTransaction(uri: Uri, graphOrigin: FlowGraph?) {
        if(uri.queryParameterNames.contains("id")) {
            val orderId = uri.getQueryParameter("id")!!
            activity.processRequest(EventMain.ClaimTransaction(orderId),graphOrigin)
        }
    }

    /**
     * The deep-link event is logged before the URI is checked, so it is logged even when no send
     * request follows. Missing desc gives empty text and missing amount gives "0". Example:
     * amount=abc fails toBigDecimalOrNull and falls back to BigDecimal.ZERO.
     */
    private fun sendMoney(uri: Uri, graph: FlowGraph?) {
        fenbenorEvent.logEvent(FenbenorEvents.DeepLinking)
        if(uri.queryParameterNames.contains("idUser")) {
            val idUser = uri.getQueryParameter("idUser")
            val description = if(uri.queryParameterNames.contains("desc")) {
                uri.getQueryParameter("desc")
            } else { "" }

            val amountQuery = if(uri.queryParameterNames.contains("amount")) {
                uri.getQueryParameter("amount")
            } else { "0" }

            if (idUser != null) {
                activity.processRequest(
                    EventMain.SendMoney(idUser, amountQuery?.toBigDecimalOrNull() ?: BigDecimal.ZERO,description?:"")
                    , graph )
            }
        }
    }

    /**
     * Only the home and dashboard graphs get the add-account result; other graphs under it receive
     * nothing.
     */
    private fun processResultAddClabe(event: ScreenEvent) {
        when(currentGraph) {
            is DashboardGraph -> {
                currentGraph?.onNavigationResult(event)
            }
            is MainGraph -> {
                currentGraph?.onNavigationResult(event)
            }
        }
    }

    /**
     * Payment, credit and pay-with-QR flows get the new card by navigating back to their own
     * screen with the result; home and dashboard take it as a navigation result. Any other graph
     * receives nothing.
     */
    private fun processResultAddCard(event: ScreenEvent) {
        when(currentGraph) {
            is PayToAnyGraph -> {
                navigateBackWithResult(event,R.id.paymentFragment2, PaymentFragmentName)
            }
            is SwapCreditGraph -> {
                navigateBackWithResult(event,R.id.swapCreditFragment, SwapCreditFragmentName)
            }
            is MainGraph, is DashboardGraph -> {
                currentGraph?.onNavigationResult(event)
            }
            is PayWithQRGraph -> {
                navigateBackWithResult(event,R.id.payWithQRFragment, PayWithQRFragmentName)
            }
        }
    }

    /**
     * On home or the dashboard, activation ends by popping back to homeFragment while keeping it.
     * Other graphs get the ActivateSwapCardGraphEvent object instead of the result that was passed
     * in.
     */
    private fun processResultActiveSwapCard(eventResult: ScreenEvent) {
        when(currentGraph) {
            is MainGraph, is DashboardGraph -> {
                navController.popBackStack(R.id.homeFragment, false)
            }
            else -> {
                currentGraph?.onNavigationResult(ActivateSwapCardGraphEvent)
            }
        }
    }

    /**
     * A validated card goes back to the screen that needed it, chosen by the graph now on top.
     * Home and dashboard receive it as a navigation result, and other graphs receive nothing.
     */
    private fun processResultValidateCard(event: ScreenEvent) {
        when(currentGraph) {
            is AddCardGraph -> {
                navigateBackWithResult(event,R.id.addCardFragment, AddCardFragmentName)
            }
            is PayWithQRGraph -> {
                navigateBackWithResult(event,R.id.payWithQRFragment, PayWithQRFragmentName)
            }
            is SwapCreditGraph -> {
                navigateBackWithResult(event,R.id.swapCreditFragment, SwapCreditFragmentName)
            }
            is PayToAnyGraph -> {
                navigateBackWithResult(event,R.id.paymentFragment2, PaymentFragmentName)
            }
            is MainGraph, is DashboardGraph -> {
                currentGraph?.onNavigationResult(event)
            }
        }
    }

    private fun processResultScanneQR(eventResult: ScreenEvent) {
        // A scanned code is first sent to the graph now on top, then its text goes to the activity
        // with that graph as origin, which decides where the QR data leads.
        if(eventResult is ScannerQRFragmentEvent.OnQRScanned) {
            currentGraph?.onNavigationResult(eventResult)
            val qrData = eventResult.text
            activity.processRequest(EventMain.ProcessQRResult(qrData), currentGraph)
        }else {
            currentGraph?.onNavigationResult(eventResult)
        }
    }

    private fun processResultPayment(eventResult: ScreenEvent) {
         currentGraph?.onNavigationResult(eventResult)
    }

    private fun processResultRequestMoney(eventResult: ScreenEvent) {
         currentGraph?.onNavigationResult(eventResult)
    }

    /**
     * When a payment flow opened the receivers flow, the result returns to the receiver list
     * screen inside it; every other graph gets it as a navigation result.
     */
    private fun processResultReceivers(eventResult: ScreenEvent) {
        when(currentGraph) {
            is PayToAnyGraph -> {
                navigateBackWithResult(eventResult,R.id.receiverListFragment, ReceiverListFragmentName)
            }
            else -> {
                currentGraph?.onNavigationResult(eventResult)
            }
        }
    }
}
