/*
 * Flow graph for the receiver screens. It remembers which screen opened the flow. When back is
 * pressed on that screen, or a create/edit event arrives, it hands control to the
 * NavigationCoordinator to finish the flow; otherwise it pops one screen within the NavController.
 */
package com.valriza.pocketpay.receivers.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.receivers.screen.CreateEditReceiverFragmentEvent
import com.valriza.pocketpay.receivers.screen.CreateEditReceiverFragmentName

class ReceiversGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController
) : FlowGraph {

    private var startDestination: ScreenEvent = CreateEditReceiverFragmentName

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Events other than CreateEditReceiverFragmentEvent are ignored.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        if (screenEvent is CreateEditReceiverFragmentEvent)
            processCreateEditReceiver(screenEvent)
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Equality with the start screen decides between ending the whole flow and popping a
        // single screen.
        if (startDestination == screenEvent)
            navCoordinator.onFinishFlow(screenEvent)
        else
            navController.navigateUp()
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        navController.navigateUp()
    }

    private fun processCreateEditReceiver(event: CreateEditReceiverFragmentEvent) {
        navCoordinator.onFinishFlow(event)
    }
}
