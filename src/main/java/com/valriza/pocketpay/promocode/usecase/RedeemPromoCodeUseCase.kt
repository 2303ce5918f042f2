/*
 * Passes redemption straight to an injected IRedeemPromoCode and returns its Result unchanged, so
 * callers depend only on the interface.
 */
package com.valriza.pocketpay.promocode.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult
import com.valriza.pocketpay.promocode.service.IRedeemPromoCode

class RedeemPromoCodeUseCase(private val service: IRedeemPromoCode) {

    fun execute(code: String): Result<RedeemedPromoCodeResult> {
        return this.service.redeemPromoCode(code)
    }

}
