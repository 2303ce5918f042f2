/*
 * Contract for submitting a state string to the waiting list and returning its parsed response.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.core.Result

interface IAddToWaitingList {
    fun addToWaitingList(state: String): Result<AddToWaitingListResponse>
}
