/*
 * Declares a non-suspending operation that stores a UserAddress and reports a Boolean Result.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

interface ISaveUserAddress {
    /**
     * saveAddress
     * Save the user address
     */
    fun saveAddress(address: UserAddress): Result<Boolean>
}
