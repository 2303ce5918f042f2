/*
 * Redeems one promo code string into a Result wrapping the redeemed details; PromoCodeService
 * implements it.
 */
package com.valriza.pocketpay.promocode.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult

interface IRedeemPromoCode {
    fun redeemPromoCode(code: String): Result<RedeemedPromoCodeResult>
}
