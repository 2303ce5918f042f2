/*
 * Contract for sending a user's address for the swap card and returning the save response.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

interface ISaveSwapCardAddress {
    fun saveSwapCardAddress(address: UserAddress): Result<SaveAddressResponse>
}
