/*
 * Claims a charge by calling the server function named claimChargeWithId through IServerConnection
 * with the charge id, and turns the response into a Transaction wrapped in Result.
 */
package com.valriza.pocketpay.claimtransaction.service

import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

/**
 * Service class for claim transaction.
 * @property serverConnection Connection used to call the server function
 */
class ClaimTransactionService(
    private val serverConnection: IServerConnection
) : IClaimTransaction {

    /**
     * The handler casts the raw response to a string-keyed map before Transaction.fromMap parses
     * it, and DEFAULT_ERROR is handed to execute as the fallback error message.
     */
    override fun claimTransaction(chargeId: String): Result<Transaction> =
        serverConnection.execute(
            functionName = FUNCTION_NAME,
            params = mapOf(
                PARAM_CHARGE_ID to chargeId
            ),
            defaultErrorMessage = DEFAULT_ERROR,
            handler = { res -> Result( Transaction.fromMap(res as Map<String, Any>) ) }
        )

    companion object {
        private const val FUNCTION_NAME = "claimChargeWithId"
        private const val PARAM_CHARGE_ID = "chargeId"

        private const val DEFAULT_ERROR = "No es posible obtener la transacción, intente más tarde"
    }

}
