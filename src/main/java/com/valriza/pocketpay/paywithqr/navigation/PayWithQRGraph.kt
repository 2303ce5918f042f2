/*
 * Routes the pay-with-QR flow's screen events to navigation actions. Adding a card, verifying a
 * card and the mandatory CURP screen are other feature graphs, so they are opened through the
 * coordinator by URI with this graph passed along. The explanation screen is inside this graph and
 * is reached through the NavController. Results from other graphs come back through
 * onNavigationResult. Back handling compares the event with the start destination to choose
 * between ending the flow and popping one screen.
 */
package com.valriza.pocketpay.paywithqr.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent
import com.valriza.pocketpay.paywithqr.screen.PayWithQRExplanationFragmentEvent
import com.valriza.pocketpay.paywithqr.screen.PayWithQRFragmentEvent
import com.valriza.pocketpay.paywithqr.screen.PayWithQRFragmentName
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler

class PayWithQRGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController,
) : FlowGraph {
    /**
     * Defaults to the main pay screen and can be replaced by setStartDestination, which changes
     * the outcome of onBack.
     */
    private var startDestination: ScreenEvent = PayWithQRFragmentName

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            // Adding a card is a separate feature graph opened by its start URI.
            PayWithQRFragmentEvent.OnSelectAddCard -> {
                navCoordinator.navigateToGraph(Features.ADD_CARD.startUri, this)
            }

            is PayWithQRFragmentEvent.OnSelectVerifyCard -> {
                // comesFromAddCard is false because validation is started from the pay screen,
                // not from adding a card.
                val uri = ValidateCardUriHandler.getUriFromId(
                    cardId = screenEvent.source.id,
                    cardNumber = screenEvent.source.last4,
                    comesFromAddCard = false
                )
                navCoordinator.navigateToGraph(uri, this)
            }

            PayWithQRFragmentEvent.ShowExplanation -> {
                // This is a local action inside the graph, so it does not go through the
                // coordinator.
                navController.navigate(R.id.action_payWithQRFragment_to_payWithQRExplanationFragment)
            }

            PayWithQRFragmentEvent.ShowMandatoryCurp -> {
                navCoordinator.navigateToGraph(
                    Features.MANDATORY_CURP.startUri,
                    this,
                )
            }

            is PayWithQRExplanationFragmentEvent.OnClickClose -> onBack(screenEvent)
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // The flow finishes only when the event equals the start destination. With the default
        // PayWithQRFragmentName, an explanation close event differs from it, so navigation just
        // moves up to the pay screen.
        when (startDestination) {
            screenEvent -> navCoordinator.onFinishFlow(eventResult = screenEvent)
            else -> navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // A saved CURP goes back to the pay screen with the result attached. A close event or the
        // CURP screen name ends the whole flow. Any other result pops one screen.
        when (eventResult) {
            is MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                navCoordinator.navigateBackWithResult(
                    result = eventResult,
                    backTo = R.id.payWithQRFragment,
                    backToFragmentName = PayWithQRFragmentName,
                )
            }

            is MandatoryCurpFragmentEvent.OnClickClose,
            MandatoryCurpFragmentName,
            -> navCoordinator.onFinishFlow(eventResult = eventResult)

            else -> {
                navController.navigateUp()
            }
        }
    }
}
