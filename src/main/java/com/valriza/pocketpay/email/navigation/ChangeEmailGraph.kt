/*
 * Handles screen events for the change-email flow. An email change or a cancel ends the flow
 * through the coordinator. A back press ends the flow only when it comes from the start
 * destination; otherwise it pops one step with the NavController. The start destination is
 * ChangeEmailFragmentName unless setStartDestination replaces it.
 */
package com.valriza.pocketpay.email.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.email.screen.ChangeEmailFragmentEvent
import com.valriza.pocketpay.email.screen.ChangeEmailFragmentName

class ChangeEmailGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) :
    FlowGraph {

    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    private fun initData(){
        startDestination = ChangeEmailFragmentName
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        // OnEmailChanged carries data, so it is matched by type; OnCancel is a singleton, so
        // equality is enough. Every other event is ignored.
        if (screenEvent is ChangeEmailFragmentEvent.OnEmailChanged || screenEvent == ChangeEmailFragmentEvent.OnCancel) {
            navCoordinator.onFinishFlow(screenEvent)
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Equality check: with the default start, only the ChangeEmailFragmentName object finishes
        // the flow here.
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }
}
