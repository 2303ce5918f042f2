/*
 * Turns the swap-credit flow's screen events into navigation calls. consumeEvent sends the
 * add-card event to the add-card feature's start URI. It sends the validate-card event to a URI
 * built from the chosen card's id and last four digits, and it drops every other event. onBack
 * compares the event with startDestination: a match ends the whole flow through the coordinator,
 * and anything else pops one screen with the NavController. startDestination starts as
 * SwapCreditFragmentName and can later be replaced.
 */
package com.valriza.pocketpay.swapcredit.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.swapcredit.screen.SwapCreditFragmentEvent
import com.valriza.pocketpay.swapcredit.screen.SwapCreditFragmentName
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler

class SwapCreditGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Nullable only because of its declared type; init gives it a value before any caller can use
     * the graph.
     */
    private var startDestination : ScreenEvent? = null

    init {
        initData()
    }

    /**
     * Overrides the default from initData, so onBack treats the new screen as the flow's first
     * screen.
     */
    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when(screenEvent){

            SwapCreditFragmentEvent.OnSelectAddCard -> navCoordinator.navigateToGraph(Features.ADD_CARD.startUri, this)

            is SwapCreditFragmentEvent.OnSelectValidateCard -> {
                // The false flag goes to ValidateCardUriHandler unchanged; its meaning belongs to
                // that handler.
                val uri = ValidateCardUriHandler.getUriFromId(screenEvent.cardSource.id, screenEvent.cardSource.last4, false)
                navCoordinator.navigateToGraph(uri, this)
            }

            else -> {}
        }
    }

    /**
     * Every result falls into the empty else branch, so results returned from child graphs cause
     * no action here.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {
        when (eventResult){
            else -> {}
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Uses equals, so object events such as SwapCreditFragmentName match by identity, and a
        // data-class event would match by its fields.
        if (screenEvent == startDestination) navCoordinator.onFinishFlow(screenEvent )
        else navController.navigateUp()
    }

    private fun initData() {
        startDestination = SwapCreditFragmentName
    }

}
