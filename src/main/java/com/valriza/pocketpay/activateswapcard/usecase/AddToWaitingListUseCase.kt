/*
 * Passes a waiting-list request for the given state string straight to the waiting-list service
 * and returns its result unchanged, with no checks of its own.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.service.IAddToWaitingList
import com.valriza.pocketpay.core.Result

class AddToWaitingListUseCase(private val service: IAddToWaitingList){
  fun execute(state: String): Result<AddToWaitingListResponse> {
    return service.addToWaitingList(state)
  }
}
