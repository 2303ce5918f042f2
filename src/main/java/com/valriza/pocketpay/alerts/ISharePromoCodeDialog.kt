/*
 * Actions a promo-code dialog offers: share the code or verify the account.
 */
package com.valriza.pocketpay.alerts

interface ISharePromoCodeDialog {
    fun sharePromoCode()
    fun verifyAccount()
}
