/*
 * Runs payment operations as named server functions through the injected server connection.
 * payToAny sends a transaction built from TransactionInfo, while rejectTransaction and
 * cancelPayment each send a single id. Every call hands execute a function name, a parameter map,
 * a default error message and a handler that turns the raw reply into a Result. Only payToAny
 * reads the reply; the two cancel calls return Result(true) from their handler whatever the reply
 * holds.
 */
package com.valriza.pocketpay.payment.service

import com.parse.ParseObject
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.repository.IServerConnection

class PaymentService(private val serverConnection: IServerConnection): IPaymentService {

    companion object {
        private const val PAY_TO_ANY_FUNCTION_NAME = "payToAny"
        private const val PAY_TO_ANY_DESCRIPTION = "description"
        private const val PAY_TO_ANY_RECEIVER_NAME = "receiverName"
        private const val PAY_TO_ANY_PAYER_FEE = "payerFee"
        private const val PAY_TO_ANY_CATEGORY = "category"
        private const val PAY_TO_ANY_TYPE = "transactionType"
        private const val PAY_TO_ANY_DEFAULT_ERROR = "No se ha podido realizar la transacción, contacta a soporte"
        private const val PAY_TO_ANY_AMOUNT = "amount"
        private const val CANCEL_TRANSACTION_FUNCTION_NAME = "cancelTransaction"
        private const val CANCEL_TRANSACTION_ID_PARAM = "transactionId"
        private const val CANCEL_TRANSACTION_DEFAULT_ERROR = "Ocurrió un error al cancelar la transacción"
        private const val CANCEL_PAYMENT_FUNCTION_NAME = "cancelPayment"
        private const val CANCEL_PAYMENT_CHARGE_ID_PARAM = "chargeId"
        private const val CANCEL_PAYMENT_DEFAULT_ERROR = "Ocurrió un error al cancelar el cobro"
        /**
         * These keys are public while the others are private, so code outside this class can use
         * the same payToAny parameter names.
         */
        const val PAY_TO_ANY_PAYER_INFO = "payerInfo"
        const val PAY_TO_ANY_RECEIVER_INFO = "receiverInfo"
        const val PAY_TO_ANY_DEVICE_ID = "deviceId"
        const val PAY_TO_ANY_AUTHENTICATION = "authentication"
        const val PAY_TO_ANY_LONGITUDE = "longitude"
        const val PAY_TO_ANY_LATITUDE = "latitude"
        const val PAY_TO_ANY_TRANSACTIONAL_SESSION = "transactionalSession"
        private const val PAY_TO_ANY_USER_AGENT = "userAgent"
    }

    /**
     * Call the payToAny function in the server
     *
     * @param transactionInfo The data of the transaction
     */
    override fun payToAny(transactionInfo: TransactionInfo): Result<Transaction> {
        // The handler reads the reply as a map and wraps it with ApiResponse. On success its
        // result is cast to a ParseObject and converted to a Transaction; otherwise the returned
        // Result carries null with the response's error.
        return serverConnection.execute(
            functionName = PAY_TO_ANY_FUNCTION_NAME,
            params = getPayToAnyParams(transactionInfo),
            defaultErrorMessage = PAY_TO_ANY_DEFAULT_ERROR,
            handler =  { result ->
                val parseResponse = ApiResponse.getResponse(result as Map<String, Any>)
                if (parseResponse.isSuccess) Result(Transaction.fromParseObject(parseResponse.result as ParseObject))
                else Result(null, parseResponse.error!!)
            })
    }

    /**
     * Will create the parameters map for the payToAny call to the server
     *
     * @param transactionInfo The data of the transaction
     */
    private fun getPayToAnyParams(transactionInfo: TransactionInfo): Map<String, Any?> {
        // Every key is put in the map even when its value is null, except userAgent, which becomes
        // an empty string when absent. For example, a TransactionInfo with no userAgent and no
        // latitude yields userAgent to "" and latitude to null. The transactionalToken field goes
        // out under the transactionalSession key.
        return mapOf<String, Any?>(
            PAY_TO_ANY_TYPE to transactionInfo.type,
            PAY_TO_ANY_PAYER_INFO to transactionInfo.payerInfo,
            PAY_TO_ANY_RECEIVER_INFO to transactionInfo.receiverInfo,
            PAY_TO_ANY_CATEGORY to transactionInfo.category,
            PAY_TO_ANY_AMOUNT to transactionInfo.amount,
            PAY_TO_ANY_PAYER_FEE to transactionInfo.payerFee,
            PAY_TO_ANY_RECEIVER_NAME to transactionInfo.receiverName,
            PAY_TO_ANY_DESCRIPTION to transactionInfo.description,
            PAY_TO_ANY_AUTHENTICATION to transactionInfo.authentication,
            PAY_TO_ANY_DEVICE_ID to transactionInfo.deviceId,
            PAY_TO_ANY_LATITUDE to transactionInfo.latitude,
            PAY_TO_ANY_LONGITUDE to transactionInfo.longitude,
            PAY_TO_ANY_TRANSACTIONAL_SESSION to transactionInfo.transactionalToken,
            PAY_TO_ANY_USER_AGENT to (transactionInfo.userAgent ?: "")
        )
    }

    /**
     * Will call the server to cancel a transaction
     *
     * @param transactionId The transaction id to be cancelled
     */
    override fun rejectTransaction(transactionId: String): Result<Boolean> {
        // Sends the id under transactionId to the cancelTransaction function. The handler ignores
        // the reply, so any reply that execute passes to it counts as success.
        return serverConnection.execute(
            functionName = CANCEL_TRANSACTION_FUNCTION_NAME,
            params = mapOf(CANCEL_TRANSACTION_ID_PARAM to transactionId),
            defaultErrorMessage = CANCEL_TRANSACTION_DEFAULT_ERROR,
            handler = {
                Result(true)
            })
    }

    /**
     * Will call the server to cancel a charge request
     *
     * @param chargeId The charge id to be cancelled
     */
    override fun cancelPayment(chargeId: String): Result<Boolean> {
        // Has the same shape as rejectTransaction but targets cancelPayment with a chargeId key,
        // and the reply contents are likewise ignored.
        return serverConnection.execute(
            functionName = CANCEL_PAYMENT_FUNCTION_NAME,
            params = mapOf(CANCEL_PAYMENT_CHARGE_ID_PARAM to chargeId),
            defaultErrorMessage = CANCEL_PAYMENT_DEFAULT_ERROR,
            handler = {
                Result(true)
            })
    }
}
