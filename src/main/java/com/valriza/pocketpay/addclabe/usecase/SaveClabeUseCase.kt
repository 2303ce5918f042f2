/*
 * Saves a clabe request after checking its clabe with the policy. An invalid clabe returns a
 * Result with null data and the policy's error, and the service is not called. Otherwise the
 * service's response is returned unchanged, and the account manager reloads cards only when that
 * response reports success.
 */
package com.valriza.pocketpay.addclabe.usecase

import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.addclabe.policy.ClabePolicy
import com.valriza.pocketpay.addclabe.services.IAddClabeService
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result

class SaveClabeUseCase(private val clabeService:IAddClabeService,
                       private val clabePolicy: ClabePolicy,
                       private val iAccountManager: IAccountManager) {

    fun execute(clabeRequest: ClabeRequest) : Result<ClabeRequest> {
        val clabeResult = clabePolicy.isValid(clabeRequest.clabe)
        if (clabeResult.hasError){
            return Result(null,clabeResult.error)
        }
        val response = clabeService.saveClabe(clabeRequest)
        if(response.isSuccess){
            // Runs before returning, so a failed save never triggers a reload.
            iAccountManager.reloadCards()
        }
        return response
    }

}
