/*
 * Back handling for the web-view flow: it keeps a start destination, WebViewFragmentName unless
 * setStartDestination replaces it. onBack compares each back event with it, either ending the flow
 * through the coordinator or popping one screen. Results and other events are ignored.
 */
package com.valriza.pocketpay.webview.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.webview.screen.WebViewFragmentName

class OpenWebGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // The first screen has nothing to pop inside this flow, so the coordinator finishes it.
        if (screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        //no apply
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        //no apply
    }

    fun initData() {
        startDestination = WebViewFragmentName
    }
}
