/*
 * Hands the charge id straight to the claim service and returns its Result of Transaction
 * unchanged, with no checks of its own.
 */
package com.valriza.pocketpay.claimtransaction.usecase

import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.claimtransaction.service.IClaimTransaction
import com.valriza.pocketpay.core.Result

class ClaimTransactionUseCase(private val service: IClaimTransaction) {
    fun execute(chargeId: String): Result<Transaction> {
        return service.claimTransaction(chargeId)
    }
}
