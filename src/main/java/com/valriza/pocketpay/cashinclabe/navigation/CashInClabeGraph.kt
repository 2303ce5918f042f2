/*
 * Handles back navigation for the CLABE cash-in flow. The start destination is
 * CashInClabeFragmentName unless setStartDestination replaces it, and screen events and navigation
 * results are ignored.
 */
package com.valriza.pocketpay.cashinclabe.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.cashinclabe.screen.CashInClabeFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent

class CashInClabeGraph(private val navCoordinator: INavCoordinator,
                       private val navController: NavController): FlowGraph{

    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Backing out of the start screen ends the whole flow through the coordinator; any other
     * screen just pops one step in the NavController.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        if(startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else navController.navigateUp()
    }

    /**
     * Called from init so onBack already has a start screen before setStartDestination is ever
     * called.
     */
    private fun initData() {
        startDestination = CashInClabeFragmentName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {

    }

    override fun onNavigationResult(eventResult: ScreenEvent) {

    }


}
