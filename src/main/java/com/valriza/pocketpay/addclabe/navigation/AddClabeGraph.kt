/*
 * Routes the add-CLABE flow's screen events. A saved CLABE ends the flow through the coordinator.
 * A back press ends the flow only on the start screen and otherwise pops the NavController stack.
 * Navigation results simply pop one screen.
 */
package com.valriza.pocketpay.addclabe.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.addclabe.screen.AddClabeFragmentEvent
import com.valriza.pocketpay.addclabe.screen.AddClabeFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent

class AddClabeGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Set to AddClabeFragmentName by init; setStartDestination replaces it later.
     */
    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
       startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        if (screenEvent is AddClabeFragmentEvent.OnClabeSaved) navCoordinator.onFinishFlow(screenEvent)
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Equality with the recorded start screen decides between leaving the whole flow and
        // stepping back one screen.
        if(startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        navController.navigateUp()
    }

    private fun initData() {
        startDestination = AddClabeFragmentName
    }
}
