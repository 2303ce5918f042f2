/*
 * Drives navigation inside the swap card section by turning screen events into NavController moves
 * and deciding when the whole flow ends. consumeEvent routes events from the info screen and the
 * start-destination screen to navigation actions, and keeps the latest card details from
 * OnChangeInfo in data. onBack later reads that state. Leaving the info screen finishes the flow
 * with a summary of the stored card, and leaving the registered start destination finishes it with
 * the same event. Any other screen pops the back stack. setStartDestination must be called before
 * back presses for the start-destination branch to match.
 */
package com.valriza.pocketpay.swapcard.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.core.navigation.ScreenEventBack
import com.valriza.pocketpay.dashboard.model.SwapCardSectionDashboar
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoFragmentDirections
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoFragmentEvent
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoFragmentName
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoStartDestinationFragmentDirections
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoStartDestinationFragmentEvent

class SwapCardSectionGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Compared by equality in onBack; while it is null, that branch never matches.
     */
    private var startDestination: ScreenEvent? = null

    /**
     * Null until an OnChangeInfo event arrives; if none ever does, the finish event from the info
     * screen carries a null summary.
     */
    private var data: GetInfoCardResponse? = null

    init {
        initData()
    }

    private fun initData() {
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    var graph: NavGraph? = null

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is SwapCardInfoFragmentEvent -> {
                navigationSwapCardInfo(screenEvent)
            }

            is SwapCardInfoStartDestinationFragmentEvent -> {
                navigationStartDestination(screenEvent)
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent,) {
        when (screenEvent) {
            is SwapCardInfoFragmentName -> {
                // This branch is checked before the start-destination branch, so this screen ends
                // the flow with the card summary even if it was also registered as the start
                // destination.
                navCoordinator.onFinishFlow(
                    SwapCardSectionFinishFlowEvent(
                        data?.let {
                            SwapCardSectionDashboar(
                                it.source, it.token, it.isActive
                            )
                        }
                    )
                )
            }

            startDestination -> {
                navCoordinator.onFinishFlow(screenEvent)
            }

            else -> {
                // navigateUp returns false when there is nothing left to pop, and in that case the
                // coordinator is asked to end the flow with ScreenEventBack.
                if (!navController.navigateUp()) {
                    navCoordinator.onFinishFlow(ScreenEventBack)
                }
            }
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // Every result, whatever its type, only pops the current destination; the event content is
        // not read.
        navController.navigateUp()
    }

    private fun navigationSwapCardInfo(event: SwapCardInfoFragmentEvent) {
        when (event) {
            is SwapCardInfoFragmentEvent.OnClickOptionPin -> {
                // Passes the event's shared elements along with the move to the PIN configuration
                // screen.
                navController.navigate(
                    SwapCardInfoFragmentDirections.actionSwapCardInfoFragmentToConfigSwapCardPinFragment(),
                    event.sharedElements
                )
            }
            is SwapCardInfoFragmentEvent.OnChangeInfo -> {
                // Only records the card details for later use by onBack; no navigation happens
                // here.
                data = event.info
            }
            else -> {}
        }
    }

    private fun navigationStartDestination(event: SwapCardInfoStartDestinationFragmentEvent) {
        when (event) {
            is SwapCardInfoStartDestinationFragmentEvent.ShowSwapCardInfo -> {
                // The card details from the event become the argument of the info screen.
                navController.navigate(
                    SwapCardInfoStartDestinationFragmentDirections.actionSwapCardInfoStartDestinationFragmentToSwapCardInfoFragment(
                        event.data
                    )
                )
            }

            SwapCardInfoStartDestinationFragmentEvent.ShowPIN -> {
                navController.navigate(
                    SwapCardInfoStartDestinationFragmentDirections.actionSwapCardInfoStartDestinationFragmentToConfigSwapCardPinFragment()
                )
            }

            else -> {}
        }
    }
}
