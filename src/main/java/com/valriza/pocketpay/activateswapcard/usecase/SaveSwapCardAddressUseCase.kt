/*
 * Saves a swap card address after validating it with the user address policy. The save service is
 * called only when that validation passes, and its result is returned unchanged.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.activateswapcard.service.ISaveSwapCardAddress
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy

class SaveSwapCardAddressUseCase(private val service: ISaveSwapCardAddress, private val policy: UserAddressPolicy) {

  fun execute(address: UserAddress): Result<SaveAddressResponse> {
    val validAddress = policy.isValid(address)
    if (validAddress.hasError) {
      // The policy's error becomes a failed result, so the service is never called with an address
      // the policy rejects.
      return Result(error = validAddress.error!!)
    }
    return service.saveSwapCardAddress(address)
  }

}
