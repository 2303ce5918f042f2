/*
 * Validates an address with UserAddressPolicy and saves it through the service. When the save
 * succeeds, it copies the address onto the current user.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.validateIdentity.data.network.ISaveUserAddress

class SaveUserAddressUseCase(
    private val service: ISaveUserAddress,
    private val policy: UserAddressPolicy,
    private val accountManager: IAccountManager
) {


    fun execute(address: UserAddress): Result<Boolean> {
        val validation = policy.isValid(address)
        // If validation fails, the policy error is returned with false and the service is never
        // called. The !! assumes that a failed validation always carries an error.
        return when {
            // apply returns the service Result itself, so the caller sees the outcome of the save.
            // The in-memory user address changes only when the save succeeded.
            validation.isSuccess -> this.service.saveAddress(address).apply {
                if (this.isSuccess) accountManager.currentUser.address = address
            }
            else -> Result(false, validation.error!!)
        }
    }

}
