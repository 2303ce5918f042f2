/*
 * Routes the events of the two mandatory CURP screens: the entry screen and the information
 * screen. consumeEvent picks a handler by event type. Closing, or a saved CURP, ends the flow
 * through the coordinator. Continuing navigates to the information screen and carries the
 * validated data in a bundle, while "not my data" goes back one step. A back press ends the flow
 * only when its event equals the stored start destination; otherwise it pops the back stack.
 */
package com.valriza.pocketpay.mandatorycurp.navigation

import android.os.Bundle

import androidx.navigation.NavController

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent

class MandatoryCurpGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController
): FlowGraph {

    /**
     * Defaults to the entry screen; setStartDestination can replace it, and onBack compares
     * against it with equality.
     */
    private var startDestination: ScreenEvent = MandatoryCurpFragmentName

    override fun setStartDestination(screenName: ScreenEvent) {
        this.startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        // Events of any other type are ignored.
        if(screenEvent is MandatoryCurpFragmentEvent) {
            processMandatoryCurpEvent(screenEvent)
        } else if(screenEvent is MandatoryCurpInformationFragmentEvent) {
            processMandatoryCurpInfoEvent(screenEvent)
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Example: with the default start, back from the entry screen ends the flow, while back
        // from the information screen returns to the entry screen.
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // Every result pops one destination, whatever its value.
        navController.navigateUp()
    }

    private fun processMandatoryCurpEvent(event: MandatoryCurpFragmentEvent) {
        if (event == MandatoryCurpFragmentEvent.OnClickClose) {
            navCoordinator.onFinishFlow(event)
        } else if (event is MandatoryCurpFragmentEvent.OnContinue) {
            navController.navigate(
                R.id.action_mandatoryCurpFragment3_to_mandatoryCurpInformationFragment3,
                Bundle().apply {
                    // The validated response travels under this key, so the receiving screen must
                    // read the same key.
                    this.putParcelable("curpInformation", event.curpInformation)
                }
            )
        }
    }

    private fun processMandatoryCurpInfoEvent(event: MandatoryCurpInformationFragmentEvent) {
        if (event == MandatoryCurpInformationFragmentEvent.OnClickNotMyData) {
            navController.navigateUp()
        } else if (event is MandatoryCurpInformationFragmentEvent.OnCurpSaved) {
            navCoordinator.onFinishFlow(event)
        }
    }

}
