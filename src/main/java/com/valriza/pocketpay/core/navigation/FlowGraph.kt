/*
 * Navigation graph contract: consume events, handle back and results, set the start destination.
 */
package com.valriza.pocketpay.core.navigation

interface FlowGraph {
    fun consumeEvent(screenEvent: ScreenEvent)

    fun onBack(screenEvent: ScreenEvent)

    fun onNavigationResult(eventResult: ScreenEvent)
    fun setStartDestination(screenName: ScreenEvent)
}
