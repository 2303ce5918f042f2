/*
 * Sends three money-request operations to the server through one IServerConnection, each as a
 * named remote function with a parameter map and a shared fallback error. Each method builds its
 * parameters, calls execute, and passes a lambda that turns the raw response into a typed Result.
 * The class keeps no state between calls.
 */
package com.valriza.pocketpay.requestmoney.service

import androidx.collection.arrayMapOf

import com.valriza.pocketpay.api.parse.model.RequestPayment
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult
import com.valriza.pocketpay.repository.IServerConnection

import java.math.BigDecimal

class RequestService(private val serverConnection: IServerConnection) : IRequestUser, IRequestMoneyLink,
    ICancelRequest {

    /**
     * Function names and keys must match the server's. KEY_CHARGE_ID is both read from the charge
     * response and sent on cancel.
     */
    companion object {
        private const val REQUEST_CHARGE_FOR_USER_FUNCTION_NAME = "requestChargeForUser"
        private const val REQUEST_MONEY_LINK_FUNCTION_NAME = "requestLink"
        private const val CANCEL_REQUEST_FUNCTION_NAME = "cancelPayment"

        private const val REQUEST_MONEY_LINK_PARAM_AMOUNT = "amount"
        private const val REQUEST_MONEY_LINK_PARAM_SOURCE = "source"
        private const val REQUEST_MONEY_LINK_PARAM_PHONE = "phone"

        private const val AMOUNT_PARAMETER_KEY = "amount"
        private const val DESCRIPTION_PARAMETER_KEY = "description"
        private const val CATEGORY_PARAMETER_KEY = "category"
        private const val USER_ID_PARAMETER_KEY = "userId"
        private const val USER_EMAIL_PARAMETER_KEY = "userEmail"
        private const val USER_PHONE_PARAMETER_KEY = "userPhone"
        private const val KEY_CHARGE_ID = "chargeId"

        /**
         * All three calls use this as their fallback error, so link and cancel failures also show
         * this charge message.
         */
        private const val DEFAULT_ERROR = "Ocurrió un error al tratar de realizar el cobro. " +
                "Por favor contacta a soporte"
    }

    override fun requestUser(requestPayment: RequestPayment): Result<String> {
        val params = mapOf(
            AMOUNT_PARAMETER_KEY to requestPayment.Amount,
            DESCRIPTION_PARAMETER_KEY to requestPayment.Description,
            CATEGORY_PARAMETER_KEY to requestPayment.Category,
            USER_ID_PARAMETER_KEY to requestPayment.UserId,
            USER_EMAIL_PARAMETER_KEY to requestPayment.UserEmail,
            USER_PHONE_PARAMETER_KEY to requestPayment.UserPhone
        )

        return serverConnection.execute(
            REQUEST_CHARGE_FOR_USER_FUNCTION_NAME,
            params,
            DEFAULT_ERROR
        ) {
            // Casts the response to a map and stringifies its chargeId entry, the same key
            // cancelRequest sends.
            Result((it as Map<*, *>)[KEY_CHARGE_ID].toString())
        }
    }

    override fun requestMoneyLink(
        amount: BigDecimal,
        phone: String?,
        source: String?
    ): Result<RequestLinkResult> {
        // A mutable map is used so that optional entries can be added later; amount is always
        // sent.
        val params = arrayMapOf<String, Any?>(
            REQUEST_MONEY_LINK_PARAM_AMOUNT to amount
        )
        // A null source or phone is left out instead of sent as null. For example, phone=null and
        // source="x" sends only amount and source.
        source?.let { params[REQUEST_MONEY_LINK_PARAM_SOURCE] = it }
        phone?.let { params[REQUEST_MONEY_LINK_PARAM_PHONE] = it }
        return serverConnection.execute(
            REQUEST_MONEY_LINK_FUNCTION_NAME,
            params,
            DEFAULT_ERROR
        ) {
            val mapResponse = it as Map<String, Any>
            val requestLinkModel = RequestLinkResult.fromMap(mapResponse)
            Result(requestLinkModel)
        }
    }

    override fun cancelRequest(transactionId: String): Result<Boolean> {
        val params = mapOf(KEY_CHARGE_ID to transactionId)
        return serverConnection.execute(
            CANCEL_REQUEST_FUNCTION_NAME,
            params,
            DEFAULT_ERROR
        ) {
            // The response body is ignored, so reaching this lambda always yields true.
            Result(true)
        }
    }
}
