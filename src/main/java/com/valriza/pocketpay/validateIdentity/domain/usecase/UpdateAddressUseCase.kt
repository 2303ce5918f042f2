/*
 * Validates an address with UserAddressPolicy and only then sends it to the update service,
 * returning that service's Result.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.validateIdentity.data.network.IUpdateAddress

class UpdateAddressUseCase(
    private val service: IUpdateAddress,
    private val addressPolicy: UserAddressPolicy
) {
    fun execute(address: UserAddress): Result<Boolean> {
        val validation = addressPolicy.isValid(address)
        return when {
            // Unlike SaveUserAddressUseCase, this does not touch the current user's address. An
            // invalid address yields false with the policy error, and the service is not called.
            validation.isSuccess -> this.service.updateAddress(address)
            else -> Result(false, validation.error!!)
        }
    }
}
