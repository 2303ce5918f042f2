/*
 * Acts as the top-level navigation graph for the main activity: it routes screen events from the
 * home area to feature flows through the nav coordinator, and decides what happens when a flow
 * returns or the user presses back. On construction it builds a DashboardGraph and inflates the
 * main navigation graph, and later calls rely on both being held as state. consumeEvent sends each
 * event family to a dedicated handler, which mostly turns the event into a start URI and passes
 * this graph to navCoordinator.navigateToGraph as the owner of the flow. When a flow finishes,
 * onNavigationResult tries to pop back to the home fragment and reinstalls the main graph if that
 * fails; some results also refresh user information, offer a review prompt or close the task.
 */
package com.valriza.pocketpay.home

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardGraphEvent
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardUriHandler
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.activity.MainActivityEvent
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.fragment.BlockerPreventExpiredPasswordFragmentName
import com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment.BlockerExpiredKYCFragmentEvent
import com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment.BlockerPreventExpireKYCFragmentName
import com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment.BlockerPreventExpiredTyCFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardGraph
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragmentEvent
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragmentName
import com.valriza.pocketpay.email.screen.ChangeEmailFragmentName
import com.valriza.pocketpay.fragment.SummaryTransactionFragmentEvent
import com.valriza.pocketpay.fragment.SummaryTransactionFragmentName
import com.valriza.pocketpay.mycardssection.screen.AccountsMainSectionFragmentEvent
import com.valriza.pocketpay.mycardssection.screen.ActivateSwapCardMainSectionFragmentEvent
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionAccountInReviewFragmentName
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionAccountsFragmentName
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionActivateSwapCardFragmentName
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionSwapCardFragmentName
import com.valriza.pocketpay.mycardssection.screen.SwapCardMainSectionFragmentEvent
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragmentEvent
import com.valriza.pocketpay.profile.screen.ProfileMenuFragmentName
import com.valriza.pocketpay.swapcard.model.SwapCardSectionData
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionFinishFlowEvent
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionUriHandler
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import com.valriza.pocketpay.transactionticket.TransactionTicketEvent
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragmentName
import com.valriza.pocketpay.validateIdentity.navigation.ValidateIdentityUriHandler
import com.valriza.pocketpay.validateIdentity.screen.KYCConfirmUserDataMandatoryFragmentName
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName

class MainGraph(
    val activity: MainActivity,
    private val controller: NavController,
    private val navCoordinator: INavCoordinator
) : FlowGraph {

    /**
     * Main navigation graph inflated once in setStartGraph and reused on every navigateTo call. It
     * is null only until the init block has run.
     */
    private var graph: NavGraph? = null
    /**
     * Delegate for dashboard, transaction-menu and group-chat events. It is created together with
     * graph at construction time.
     */
    private var dashboardGraph: DashboardGraph? = null

    /**
     * Runs during construction, so graph is already set before any navigateTo call can
     * force-unwrap it.
     */
    init {
        setStartGraph()
    }

    /**
     * Called when a feature flow reports its final event. Most branches return the user to home:
     * popBackStack(homeFragment, false) keeps the home fragment and returns false if it is not on
     * the back stack. Only in that case is the main graph installed again.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {
        val uri: Uri = Uri.parse("")
        when (eventResult) {
            is SwapCardSectionFinishFlowEvent -> {
                // Reinstalls the main graph with the finished flow's card info as start arguments
                // under the key dashboardCardInfo. The info value is cast to Parcelable so that
                // bundleOf can store it.
                this.navigateTo(uri, bundleOf(
                    Pair("dashboardCardInfo", eventResult.info as Parcelable)
                ))
            }
            is EditProfileFragmentName -> {
                // Home is restored first, and then the activity re-checks the user's information
                // so that it sees the edited profile.
                if(controller.popBackStack(R.id.homeFragment, false).not()) {
                    this.navigateTo(uri)
                }
                activity.checkUserInformationForActions()
            }
            is ValidateCardGraphEventResult, is ValidateCardGraphName, ValidateCardRandomChargeFragmentName -> {
                // The result is stored globally and also passed to the coordinator as a dialog
                // event before navigating home. Screens can then read it after the back stack
                // changes.
                GlobalNavigationResult.result = eventResult
                this.navCoordinator.onDialogEvent(eventResult)
                if(controller.popBackStack(R.id.homeFragment, false).not()) {
                    this.navigateTo(uri)
                }
            }
            is ActivateSwapCardGraphEvent -> {
                // No pop attempt here: the main graph is always reinstalled, which replaces
                // whatever back stack the activation flow left.
                this.navigateTo(uri)
            }
            is CreateUserPasswordFragmentName, ChangeEmailFragmentName -> {
                // Password and e-mail changes also reinstall the graph without trying to pop. The
                // user check then runs against the updated account.
                this.navigateTo(uri)
                activity.checkUserInformationForActions()
            }
            is PaymentPreviewFragmentEvent.PaymentSuccess -> {
                if(controller.popBackStack(R.id.homeFragment, false).not()) {
                    this.navigateTo(uri)
                }
                // The review prompt is requested only for payments flagged as a happy moment, and
                // only after navigation back to home has been triggered.
                if(eventResult.isHappyMoment) {
                    navCoordinator.tryToShowAppReviewAlert()
                }
            }
            is KYCConfirmUserDataMandatoryFragmentName -> {
                // Finishing the mandatory KYC confirmation closes the activity and also removes
                // its task from recents, so the app does not go back to home.
                activity.finishAndRemoveTask()
            }
            else -> {
                // Fallback for any other result: return to an existing home fragment, or rebuild
                // the graph when none is on the back stack.
                if(controller.popBackStack(R.id.homeFragment, false).not()) {
                    this.navigateTo(uri)
                }
            }
        }
    }

    /**
     * Must run before navigateTo, which force-unwraps graph. The dashboard delegate shares the
     * same controller and coordinator as this graph.
     */
    private fun setStartGraph() {
        this.dashboardGraph = DashboardGraph( navCoordinator, controller, activity)
        this.graph = controller.navInflater.inflate(R.navigation.main_graph)
    }

    /**
     * Replaces the controller's current graph with the inflated main graph, so its start
     * destination becomes the only entry on the back stack. The bundle becomes the start
     * destination's arguments, and null means no arguments.
     */
    fun navigateTo(uri: Uri, bundle: Bundle? = null) {
        controller.setGraph(this.graph!!, bundle)
    }

    override fun setStartDestination(screenName: ScreenEvent) {
    }

    /**
     * Checks event types in a fixed order and handles each event at most once. Events that match
     * no branch are ignored.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        if (screenEvent is TransactionTicketEvent.OnClickPayTransaction) {
            // Builds a payment request from the selected transaction's counterpart. The amount is
            // converted to a string for limitPayment, and card validation is turned off.
            val data = PaymentData(
                cardHolderName = screenEvent.userThird.DisplayName,
                idPendingTransaction = screenEvent.idTransaction,
                limitPayment = screenEvent.userThird.Amount.toString(),
                paymentMethod = screenEvent.userThird.PaymentMethod,
                validImage = screenEvent.userThird.ImageLink,
                description = screenEvent.userThird.Description,
                needValidateCard = false,
                purpose = "PAY_REQUEST"
            )
            val uri = PaymentUriHandler.getUriFromData(data)
            navCoordinator.navigateToGraph(uri, this)
        } else if (
            screenEvent is DashboardEvent ||
            screenEvent is MenuTransactionsFragmentEvent ||
            screenEvent is NewGroupChatBottomSheetDialogEvent
        ) {
            // The safe call means dashboard events are dropped if dashboardGraph is null. The init
            // block sets it, so this does not happen after construction.
            this.dashboardGraph?.consumeEvent(screenEvent)
        } else if (screenEvent is MainActivityEvent) {
            navigationMainEvent(screenEvent)
        } else if (screenEvent is SwapCardMainSectionFragmentEvent) {
            navigationSwapCard(screenEvent)
        } else if (screenEvent is AccountsMainSectionFragmentEvent) {
            navigationAccounts(screenEvent)
        } else if (screenEvent is ActivateSwapCardMainSectionFragmentEvent) {
            navigationActivateSwapCard(screenEvent)
        } else if (screenEvent is SummaryTransactionFragmentEvent) {
            processSummaryFragmentEvents(screenEvent)
        } else if (screenEvent is BlockerExpiredKYCFragmentEvent) {
            processKYCEvent(screenEvent)
        }
    }

    /**
     * Only OnActionKYC starts the identity-validation flow. The triggering event is forwarded with
     * the URI, and any other blocker event is ignored.
     */
    private fun processKYCEvent(screenEvent: BlockerExpiredKYCFragmentEvent) {
        if (screenEvent == BlockerExpiredKYCFragmentEvent.OnActionKYC) {
            val dpmUri = Features.VALIDATE_IDENTITY.startUri
            navCoordinator.navigateToGraph(dpmUri, this, screenEvent)
        }
    }

    /**
     * Back from one of the main section screens or the profile menu rebuilds the main graph. Back
     * from the three blocker screens moves up one destination. Back from any other screen closes
     * the activity and its task.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        if (
            screenEvent == SummaryTransactionFragmentName ||
            screenEvent == MyCardsSectionAccountsFragmentName ||
            screenEvent == MyCardsSectionAccountInReviewFragmentName ||
            screenEvent == MyCardsSectionActivateSwapCardFragmentName ||
            screenEvent == MyCardsSectionSwapCardFragmentName ||
            screenEvent == ProfileMenuFragmentName
        ) {
            val dpmUri = Uri.parse("")
            navigateTo(dpmUri)
        }
        else if (screenEvent == BlockerPreventExpiredPasswordFragmentName ||
                screenEvent == BlockerPreventExpiredTyCFragmentName ||
                screenEvent == BlockerPreventExpireKYCFragmentName) {
            controller.navigateUp()
        }
        else {
            activity.finishAndRemoveTask()
        }
    }

    /**
     * Maps each swap-card section action to a feature flow. PIN options go through a
     * SwapCardSectionData with a fixed screen key and no info object.
     */
    private fun navigationSwapCard(screenEvent: SwapCardMainSectionFragmentEvent) {
        when (screenEvent) {
            is SwapCardMainSectionFragmentEvent.OnClickOptionPin -> {
                val screenData = SwapCardSectionData(null, "SCREEN_SWAP_CARD_PIN")
                val dpmUri = SwapCardSectionUriHandler.getUriFromData(screenData)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
            is SwapCardMainSectionFragmentEvent.OnChangeInfo -> {

            }
            SwapCardMainSectionFragmentEvent.OnSelectAddCard -> {
                navCoordinator.navigateToGraph(Features.ADD_CARD.startUri, this)
            }
            is SwapCardMainSectionFragmentEvent.OnSelectValidateCard -> {
                // Starts card validation for the selected card source using its id and last four
                // digits. The third argument is false, as in navigationAccounts.
                val dpmUri = ValidateCardUriHandler.getUriFromId(screenEvent.cardSource.id, screenEvent.cardSource.last4, false)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
        }
    }

    /**
     * Opens the add-card or add-account flows from their Features start URIs. Validation of an
     * existing card builds its URI from the card id and card number.
     */
    private fun navigationAccounts(screenEvent: AccountsMainSectionFragmentEvent) {
        when (screenEvent) {
            AccountsMainSectionFragmentEvent.OnClickAddCard -> {
                navCoordinator.navigateToGraph(Features.ADD_CARD.startUri, this)
            }
            AccountsMainSectionFragmentEvent.OnClickAddClabe -> {
                navCoordinator.navigateToGraph(Features.ADD_CLABE.startUri, this)
            }
            is AccountsMainSectionFragmentEvent.OnValidateCard -> {
                val dpmUri = ValidateCardUriHandler.getUriFromId(screenEvent.cardId, screenEvent.cardNumber, false)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
        }
    }

    /**
     * Each branch except GoToValidateIdentity builds a CardFlowResponse, and
     * ActivateSwapCardUriHandler turns it into the activation graph's URI.
     */
    private fun navigationActivateSwapCard(screenEvent: ActivateSwapCardMainSectionFragmentEvent) {
        when (screenEvent) {
            ActivateSwapCardMainSectionFragmentEvent.OnSelectedActivate -> {
                val live = CardFlowResponse("", "Activa tu Tarjeta Swap", "", "activateCard")
                val dpmUri = ActivateSwapCardUriHandler.getUriFromData(live)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
            is ActivateSwapCardMainSectionFragmentEvent.OnSelectedState -> {
                // Waiting-list state reuses the title and subtitle from the server response and
                // uses the ADD_TO_WAITING_LIST flow value. The fourth argument is left at its
                // default.
                val live = CardFlowResponse(CardFlowEnum.ADD_TO_WAITING_LIST.value, screenEvent.addToWaitingListResponse.title, screenEvent.addToWaitingListResponse.subtitle)
                val dpmUri = ActivateSwapCardUriHandler.getUriFromData(live)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
            ActivateSwapCardMainSectionFragmentEvent.GoToValidateIdentity -> {
                val dpmUri = ValidateIdentityUriHandler.getUriFromData(true)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
            ActivateSwapCardMainSectionFragmentEvent.AskForAddress -> {
                // Address step: the ASK_ADDRESS flow value with a fixed title and empty remaining
                // fields.
                val live = CardFlowResponse(CardFlowEnum.ASK_ADDRESS.value, "Dirección de entrega", "", "")
                val dpmUri = ActivateSwapCardUriHandler.getUriFromData(live)
                navCoordinator.navigateToGraph(dpmUri, this)
            }
        }
    }

    /**
     * Only the account-statement request opens a flow, and other summary events are ignored.
     */
    private fun processSummaryFragmentEvents(event: SummaryTransactionFragmentEvent) {
        if(event is SummaryTransactionFragmentEvent.OnClickRequestAccountStatement) {
            navCoordinator.navigateToGraph(Features.ACCOUNT_STATEMENT.startUri, this)
        }
    }

    /**
     * Handles activity-level requests. Most open a feature graph through the coordinator, while
     * the PEP case navigates directly inside the current graph.
     */
    private fun navigationMainEvent(screenEvent: MainActivityEvent) {
        if (screenEvent is MainActivityEvent.ShowEditProfile) {
            navCoordinator.navigateToGraph(Features.EDIT_PROFILE.startUri, this)
        } else if (screenEvent is MainActivityEvent.ShowValidateIdentity) {
            // The triggering event is forwarded along with the identity-validation URI, as in
            // processKYCEvent.
            navCoordinator.navigateToGraph(Features.VALIDATE_IDENTITY.startUri, this, screenEvent)
        } else if (screenEvent is MainActivityEvent.NavigateWithThisUriPlease) {
            // Navigates to whatever URI the event carries, without checking it first.
            navCoordinator.navigateToGraph(screenEvent.uri, this)
        } else if(screenEvent is MainActivityEvent.ShowAddCard) {
            navCoordinator.navigateToGraph(Features.ADD_CARD.startUri, this)
        } else if (screenEvent is MainActivityEvent.OnEnteredCashOutAmount || screenEvent is MainActivityEvent.ShowPinScreen) {
        } else if (screenEvent is MainActivityEvent.PayToClipboardData) {
            // Pays to an account from clipboard QR data. Only qrData, the validation flag and the
            // purpose are set, and every other field uses its default.
            val paymentData = PaymentData(
                qrData = screenEvent.data,
                needValidateCard = false,
                purpose = "PAY_TO_ACCOUNT"
            )
            val uri = PaymentUriHandler.getUriFromData(paymentData)
            navCoordinator.navigateToGraph(uri, this)
        } else if(screenEvent == MainActivityEvent.ShowUserIsPep) {
            // Uses the global action to the PEP blocker fragment. The main graph must be the
            // current graph for this action to resolve.
            controller.navigate(HomeFragmentDirections.actionGlobalPepBlockerFragment())
        } else if(screenEvent == MainActivityEvent.NeedSetBeneficiaries) {
            this.navCoordinator.navigateToGraph(Features.BENEFICIARIES.startUri, this)
        }
    }
}
