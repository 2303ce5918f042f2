/*
 * Declares a non-suspending update of a UserAddress returning a Boolean Result.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

interface IUpdateAddress {
        fun updateAddress(address: UserAddress): Result<Boolean>

}
