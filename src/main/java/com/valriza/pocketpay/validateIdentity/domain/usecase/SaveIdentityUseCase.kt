/*
 * Sends a CURP and an elector key to the identity service and returns its Result as is, with no
 * local checks.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.data.network.ISaveIdentity

class SaveIdentityUseCase(private val service: ISaveIdentity) {

    fun execute(curp: String, electorKey: String): Result<Boolean> {
        return this.service.saveIdentity(curp, electorKey)
    }

}
