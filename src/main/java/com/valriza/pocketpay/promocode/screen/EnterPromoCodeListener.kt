/*
 * Single-method callback interface that hands its implementer one promo code string.
 */
package com.valriza.pocketpay.promocode.screen

interface EnterPromoCodeListener {
    fun onEnterPromoCode(promoCode: String)
}
