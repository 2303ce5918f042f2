/*
 * Turns dashboard screen events into requests to open other flows. consumeEvent picks a private
 * handler by the event's runtime type. Each handler works out a target and hands it, with this
 * graph, to navCoordinator.navigateToGraph. The target is either a Features entry's startUri, a
 * feature carried by the event, or a PaymentData or RequestMoneyData encoded to a URI by
 * PaymentUriHandler or RequestMoneyUriHandler. Events that only open dialogs reach empty else
 * branches here. The graph holds no mutable state, only its three constructor references.
 */
package com.valriza.pocketpay.dashboard.presentation.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuAddFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuDepositFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuGroupFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardFrequentsFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardHeaderFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardTipsFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardTransactionsFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.DashboardGroupFragmentEvent
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentType
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import com.valriza.pocketpay.requestmoney.navigation.RequestMoneyUriHandler
import com.valriza.pocketpay.swapcard.navigation.SwapCardSectionFinishFlowEvent
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent

/**
 * Every outgoing request goes through navCoordinator. Each navigateToGraph call passes this graph
 * as its second argument, next to the target.
 */
class DashboardGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
    private val activity: MainActivity
) : FlowGraph{

    override fun setStartDestination(screenName: ScreenEvent) {
    }

    override fun onBack(screenEvent: ScreenEvent) {
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        // A when statement on an open type: an event matching none of these types falls through
        // every branch and is dropped without error. Because the first matching branch wins, a
        // subtype of two listed types would go to the earlier one.
        when (screenEvent) {
            is DashboardFragmentEvent -> navigationDashboard(screenEvent)
            is DashboardFrequentsFragmentEvent -> navigationFrequents(screenEvent)
            is DashboardTipsFragmentEvent -> navigationTips(screenEvent)
            is DashboardTransactionsFragmentEvent -> navigationTransactions(screenEvent)
            is MenuTransactionsFragmentEvent -> navigationMenuTransaction(screenEvent)
            is DashboardHeaderFragmentEvent -> navigationProfile(screenEvent)
            is MenuDepositFragmentEvent -> navigationDeposit(screenEvent)
            is MenuAddFragmentEvent -> navigationMenuAdd(screenEvent)
            is DashboardGroupFragmentEvent -> navigationGroup(screenEvent)
            is NewGroupChatBottomSheetDialogEvent -> navigationNewGroup(screenEvent)
        }
    }

    private fun navigationNewGroup(screenEvent: NewGroupChatBottomSheetDialogEvent) {
        // Only OnGroupCreated is acted on. Rather than navigating to a URI, it re-emits a
        // MenuGroupFragmentEvent.ShowGroupInfo carrying the same groupId through
        // navCoordinator.onScreenEvent. Whoever consumes that event decides where group info
        // opens.
        when (screenEvent) {
            is NewGroupChatBottomSheetDialogEvent.OnGroupCreated -> {
                navCoordinator.onScreenEvent(MenuGroupFragmentEvent.ShowGroupInfo(screenEvent.groupId))
            }
            // Creating a group is a dialog event, handled by the DialogCoordinator.
            else -> {}
        }
    }

    private fun navigationGroup(screenEvent: DashboardGroupFragmentEvent) {
        // Builds a payment to the group. The group's id, name and image fill PaymentData, the
        // method is fixed to the POCKET_BALANCE card brand's mName, and the type is the literal
        // string "PAY_TO_GROUP".
        when (screenEvent) {
            is DashboardGroupFragmentEvent.OnClicDeposit -> {
                screenEvent.group.let {
                    val data = PaymentData(
                        objectID = it.id,
                        name = it.name,
                        urlImage = it.urlImage,
                        paymentMethod = Card.Brand.POCKET_BALANCE.mName,
                        paymentType = "PAY_TO_GROUP"
                    )
                    // The data is encoded into a URI, because navigateToGraph takes a URI for the
                    // payment flow here.
                    val uri = PaymentUriHandler.getUriFromData(data)
                    navCoordinator.navigateToGraph(
                        uri,
                        this
                    )
                }
            }
            // The group options are a dialog event, handled by the DialogCoordinator.
            else -> {}
        }
    }

    private fun navigationDashboard(event: DashboardFragmentEvent) {
        when (event) {
            is DashboardFragmentEvent.RequestSelected -> {
                // Built with no arguments, so every field keeps its default. Compare
                // FrequentHasBeenSelectedForRequest below, which fills in the identifier, name and
                // image.
                val data = RequestMoneyData()
                navCoordinator.navigateToGraph(
                    RequestMoneyUriHandler.geteUriFromData(data),
                    this
                )
            }
            // A main action's menu is a dialog event, handled by the DialogCoordinator.
            else -> {}
        }
    }

    private fun navigationTransactions(event: DashboardTransactionsFragmentEvent) {
        // FeatureSelected already carries its target, which is passed unchanged to
        // navigateToGraph. Unlike navigationTips, no startUri is read from it.
        when (event) {
            is DashboardTransactionsFragmentEvent.FeatureSelected -> {
                navCoordinator.navigateToGraph(
                    event.feature,
                    this
                )
            }
        }
    }

    private fun navigationTips(event: DashboardTipsFragmentEvent) {
        // Opens the start URI of the feature attached to the tapped tip.
        when (event) {
            is DashboardTipsFragmentEvent.OnClickTip -> {
                navCoordinator.navigateToGraph(
                    event.feature.startUri,
                    this
                )
            }
        }
    }

    private fun navigationProfile(event: DashboardHeaderFragmentEvent) {
        when (event) {
            // This branch is compared by equality, not checked with is. A header tap that equals
            // OnClicProfile always opens Features.OPEN_PROFILE.
            DashboardHeaderFragmentEvent.OnClicProfile -> {
                navCoordinator.navigateToGraph(
                    Features.OPEN_PROFILE.startUri,
                    this
                )
            }
        }
    }

    private fun navigationFrequents(event: DashboardFrequentsFragmentEvent) {
        // One contact can start two flows. For payment, its Identifier, DisplayName, Description,
        // PaymentMethod and ImageLink fill PaymentData typed PAY_TO_CONTACT. For a request, only
        // Identifier, DisplayName and ImageLink go into RequestMoneyData.
        when (event) {
            is DashboardFrequentsFragmentEvent.FrequentHasBeenSelected -> {
                val data = PaymentData(
                    objectID = event.userThird.Identifier,
                    name = event.userThird.DisplayName,
                    description = event.userThird.Description,
                    paymentMethod = event.userThird.PaymentMethod,
                    urlImage = event.userThird.ImageLink,
                    paymentType = PaymentType.PAY_TO_CONTACT.toString()
                )
                val uri = PaymentUriHandler.getUriFromData(data)
                navCoordinator.navigateToGraph(
                    uri,
                    this
                )
            }
            is DashboardFrequentsFragmentEvent.FrequentHasBeenSelectedForRequest -> {
                val data = RequestMoneyData(
                    identifier = event.userThird.Identifier,
                    displayName = event.userThird.DisplayName,
                    imageLink = event.userThird.ImageLink
                )
                val uri = RequestMoneyUriHandler.geteUriFromData(data)
                navCoordinator.navigateToGraph(
                    uri,
                    this
                )
            }
        }
    }

    private fun navigationMenuTransaction(screenEvent: MenuTransactionsFragmentEvent) {
        // Each menu choice maps to one fixed feature. PayToCardClabeSelected opens
        // SENT_TO_ACCOUNT, PayToContactSelected opens PAY_TO_CONTACT, QRSelected opens SCAN_QR and
        // PayWithQR opens PAY_WITH_QR. With no else branch, any other value does nothing.
        when (screenEvent) {
            MenuTransactionsFragmentEvent.PayToCardClabeSelected -> {
                navCoordinator.navigateToGraph(
                    Features.SENT_TO_ACCOUNT.startUri,
                    this
                )
            }
            MenuTransactionsFragmentEvent.PayToContactSelected -> {
                navCoordinator.navigateToGraph(
                    Features.PAY_TO_CONTACT.startUri,
                    this
                )
            }
            MenuTransactionsFragmentEvent.QRSelected -> {
                navCoordinator.navigateToGraph(
                    Features.SCAN_QR.startUri,
                    this
                )
            }
            MenuTransactionsFragmentEvent.PayWithQR -> {
                navCoordinator.navigateToGraph(
                    Features.PAY_WITH_QR.startUri,
                    this
                )
            }
        }
    }

    private fun navigationMenuAdd(screenEvent: MenuAddFragmentEvent) {
        // Only OnClickAddCard is handled, and it opens the ADD_CARD feature.
        when (screenEvent) {
            MenuAddFragmentEvent.OnClickAddCard -> {
                navCoordinator.navigateToGraph(
                    Features.ADD_CARD.startUri,
                    this
                )
            }
        }
    }

    private fun navigationDeposit(screenEvent: MenuDepositFragmentEvent) {
        // Three deposit choices lead to two different routes. Cashout and card both go through
        // PaymentUriHandler with a PaymentData, while transfer opens a fixed feature URI.
        when (screenEvent) {
            is MenuDepositFragmentEvent.OnClickCashout -> {
                // Only paymentType is set, so every other PaymentData field keeps its default.
                val data = PaymentData(
                    paymentType = PaymentType.PAY_TO_ACCOUNT.toString()
                )
                val uri = PaymentUriHandler.getUriFromData(data)
                navCoordinator.navigateToGraph(
                    uri,
                    this
                )
            }
            is MenuDepositFragmentEvent.OnClickWithCard -> {
                // The card's objectID comes from the event, the type is the literal string
                // "CASH_IN", and addPayment is set to true.
                val data = PaymentData(
                    objectID = screenEvent.objectID,
                    paymentType = "CASH_IN",
                    addPayment = true
                )
                val uri = PaymentUriHandler.getUriFromData(data)
                navCoordinator.navigateToGraph(
                    uri,
                    this
                )
            }
            is MenuDepositFragmentEvent.OnClickWithTransfer -> {
                // Transfer skips PaymentData and opens Features.CASH_IN's start URI directly.
                navCoordinator.navigateToGraph(
                    Features.CASH_IN.startUri,
                    this
                )
            }
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // SwapCardSectionFinishFlowEvent is the only result type matched, and its branch is empty.
        // No result triggers navigation from this graph.
        when (eventResult) {
            is SwapCardSectionFinishFlowEvent -> {
            }
        }
    }
}
