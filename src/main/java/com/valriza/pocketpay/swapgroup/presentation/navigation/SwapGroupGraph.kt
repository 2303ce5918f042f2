/*
 * Turns screen events of the groups section into navigation. Events from the start destination,
 * list and info screens move the NavController, while payment events hand over to other flows
 * through the coordinator. startDestination records which screen the flow actually opened on, and
 * onBack compares against it to choose between ending the flow and stepping back. Events that
 * consumeEvent doesn't match cause no navigation.
 */
package com.valriza.pocketpay.swapgroup.presentation.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentType
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupInfoFragmentEvent
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupInfoFragmentName
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupStartDestinationEvent
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupStartDestinationFragmentDirections
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupStartDestinationName
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import com.valriza.pocketpay.swapgroup.presentation.ui.fragment.SwapGroupListFragmentDirections
import com.valriza.pocketpay.swapgroup.presentation.ui.fragment.SwapGroupListFragmentEvent
import com.valriza.pocketpay.swapgroup.presentation.ui.fragment.SwapGroupListFragmentName

/**
 * The flow Graph of the groups section: the list of groups and the info of one group.
 */
class SwapGroupGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * The first screen the start destination routes to; back from it ends the flow.
     */
    private var startDestination: ScreenEvent = SwapGroupStartDestinationName

    /**
     * Lets the coordinator replace the recorded first screen, which changes where onBack ends the
     * flow.
     */
    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            SwapGroupStartDestinationEvent.SwapGroupList -> {
                // From here on, back from the list ends the flow.
                startDestination = SwapGroupListFragmentName
                navController.navigate(
                    SwapGroupStartDestinationFragmentDirections.actionSwapGroupStartDestinationFragmentToSwapGroupListFragment()
                )
            }
            is SwapGroupStartDestinationEvent.SwapGroupInfo -> {
                // Opening straight on a group's info means back from it ends the flow instead of
                // showing the list. For example, back from the info screen with startDestination
                // equal to SwapGroupInfoFragmentName calls onFinishFlow.
                startDestination = SwapGroupInfoFragmentName
                navController.navigate(
                    SwapGroupStartDestinationFragmentDirections.actionSwapGroupStartDestinationFragmentToSwapGroupInfoFragment(screenEvent.groupId)
                )
            }
            is SwapGroupListFragmentEvent.OnGroupSelected -> navController.navigate(
                SwapGroupListFragmentDirections.actionSwapGroupListFragmentToSwapGroupInfoFragment(screenEvent.group.id)
            )
            is NewGroupChatBottomSheetDialogEvent.OnGroupCreated -> navController.navigate(
                SwapGroupListFragmentDirections.actionSwapGroupListFragmentToSwapGroupInfoFragment(screenEvent.groupId)
            )
            is SwapGroupInfoFragmentEvent.ClickPayToSwapGroup -> {
                // A deposit into the group from the user's own balance.
                val data = PaymentData(
                    identifier = screenEvent.groupChatData.id,
                    displayName = screenEvent.groupChatData.name,
                    paymentMethod = Card.Brand.POCKET_BALANCE.mName,
                    type = PaymentType.PAY_TO_GROUP.name
                )
                // The payment data is turned into a URI for the payment flow, and this graph is
                // passed along with it.
                navCoordinator.navigateToGraph(PaymentUriHandler.getUriFromData(data), this)
            }
            is SwapGroupInfoFragmentEvent.ClickPay -> navCoordinator.navigateToGraph(Features.PAY_TO_CONTACT.startUri, this)
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Example: with the list as start, back from the info screen reaches the else branch and
        // returns to the list. Back from the list, or from the start destination screen itself,
        // ends the flow.
        if (startDestination == screenEvent || screenEvent == SwapGroupStartDestinationName) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // Back from a payment started here: the group info is shown again and reloads itself.
        if (!navController.popBackStack(R.id.swapGroupInfoFragment, false)) {
            // Reached when no swapGroupInfoFragment entry is in the back stack, so popBackStack
            // changed nothing.
            navController.navigateUp()
        }
    }
}
