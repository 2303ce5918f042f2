package com.valriza.pocketpay.claimtransaction.service

import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result

/**
 * Claims a charge by its id.
 */
interface IClaimTransaction {
    /**
     * Returns the claimed charge, wrapped in Result, as a Transaction.
     */
    fun claimTransaction(chargeId: String): Result<Transaction>
}
