/*
 * Callback that receives a flow's final ScreenEvent result through onFinishFlow.
 */
package com.valriza.pocketpay.core.navigation

interface FinishFlowListener {
    fun onFinishFlow(eventResult: ScreenEvent)
}
