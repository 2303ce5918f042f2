/*
 * Redeems a promo code by making one server call named promoCode with a single code parameter. The
 * raw response is turned into a RedeemedPromoCodeResult through fromMap.
 */
package com.valriza.pocketpay.promocode.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult
import com.valriza.pocketpay.repository.IServerConnection

class PromoCodeService(private val serverConnection: IServerConnection) : IRedeemPromoCode {


    override fun redeemPromoCode(code: String): Result<RedeemedPromoCodeResult> {
        // The lambda casts the response to a String-keyed map without checking. A response that is
        // not a map throws ClassCastException inside execute's mapper.
        return serverConnection.execute(
            FUNCTION_NAME,
            mapOf(CODE_PARAM to code),
            DEFAULT_ERROR
        ) { promoCodeResult ->
            Result(RedeemedPromoCodeResult.fromMap(promoCodeResult as Map<String, Any>))
        }
    }

    companion object {
        private const val FUNCTION_NAME = "promoCode"

        /**
         * Message passed to execute as the fallback error text.
         */
        private const val DEFAULT_ERROR = "Ocurrió un error al consultar la promoción"

        private const val CODE_PARAM = "code"
    }
}
