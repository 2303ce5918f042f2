/*
 * Navigation graph for the QR scan flow. It tracks which screen counts as the start, hands a
 * scanned result to the coordinator to end the flow, and on back either ends the flow at the start
 * screen or pops one destination.
 */
package com.valriza.pocketpay.scanqr.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.scanqr.screen.ScannerQRFragmentEvent
import com.valriza.pocketpay.scanqr.screen.ScannerQRFragmentName

class ScannerQRGraph (
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
): FlowGraph {

    private lateinit var startDestination: ScreenEvent

    /**
     * The start destination is set in init so that onBack can read it before any
     * setStartDestination call; reading the lateinit field unset would throw.
     */
    init {
        initData()
    }
    private fun initData() {
        startDestination = ScannerQRFragmentName
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Results coming back from other screens are ignored by this graph.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {}

    /**
     * Only OnQRScanned is handled; any other event passes through with no effect.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is ScannerQRFragmentEvent.OnQRScanned -> {
                navCoordinator.onFinishFlow(screenEvent)
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        if(screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }
}
