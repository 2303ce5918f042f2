/*
 * Implements both PEP contracts by calling named remote functions through
 * IServerConnection.execute. Each call passes a function name, a parameter map, a default error
 * message and a parser lambda for the raw response. The parser wraps the response in ApiResponse
 * and builds a value on success, or else returns Result(null, response.error).
 */
package com.valriza.pocketpay.pep.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.pep.model.PepInfo
import com.valriza.pocketpay.repository.IServerConnection

class PepService(private val serverConnection: IServerConnection) : IGetPepInfo, IPaymentPep {

    companion object {

        /**
         * These names must match the remote functions exactly, because execute receives them as
         * plain strings.
         */
        private const val GET_PEP_INFO_FUNCTION_NAME = "getInfoPEP"
        private const val PAY_TO_PEP_FUNCTION_NAME = "paymentPEP"
        /**
         * The default error texts are passed as the third argument of execute.
         */
        private const val GET_PEP_INFO_DEFAULT_ERROR = "Ocurrió une error al consultar la información, por favor contacta a soporte"
        private const val PAY_TO_PEP_DEFAULT_ERROR = "Ocurrió un error al realizar la transacción, por favor contacta a soporte"
    }

    /**
     * No parameters are sent, so an empty map is passed.
     */
    override fun getPepInfo(): Result<PepInfo> {
        return serverConnection.execute<PepInfo>(
            GET_PEP_INFO_FUNCTION_NAME,
            HashMap(),
            GET_PEP_INFO_DEFAULT_ERROR,
            { res ->
                val response = ApiResponse.getResponse<Map<String, String>>(res as Map<String, Any>)

                // A successful response is expected to carry a result map, and the cast throws if it
                // is missing.
                if (response.isSuccess) Result(PepInfo.fromMap(response.result as Map<String, Any?>))
                else Result(null, response.error)
            }
        )
    }

    override fun payToPep(transactionInfo: TransactionInfo): Result<Boolean> {
        val params = getParams(transactionInfo)

        return serverConnection.execute<Boolean>(
            PAY_TO_PEP_FUNCTION_NAME,
            params,
            PAY_TO_PEP_DEFAULT_ERROR,
            {
                // Only the success flag is read; any result body is ignored.
                val response = ApiResponse.getResponse<Map<String, Any>>(it as Map<String, Any>)
                // A successful payment yields only true, so callers learn nothing beyond
                // confirmation from this call.
                if (response.isSuccess) Result(true)
                else Result(null, response.error)
            }
        )
    }

    /**
     * The map keys are the remote parameter names. transactionalToken is sent under
     * "transactionalSession". receiverInfo goes out as the caller set it, which in PayToPepUseCase
     * is already encrypted.
     */
    private fun getParams(transactionInfo: TransactionInfo) =
        mutableMapOf(
            "payerInfo" to transactionInfo.payerInfo,
            "receiverInfo" to transactionInfo.receiverInfo,
            "authentication" to transactionInfo.authentication,
            "deviceId" to transactionInfo.deviceId,
            "latitude" to transactionInfo.latitude,
            "longitude" to transactionInfo.longitude,
            "transactionalSession" to transactionInfo.transactionalToken
        )
}
