/*
 * Contract for loading card flow information, with no arguments from the caller.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.core.Result

interface IGetCardFlow {
    fun getCardFlow(): Result<CardFlowResponse>
}
