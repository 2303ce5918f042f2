/*
 * Contract for deciding whether the third-party card alert shows, and for recording each showing.
 */
package com.valriza.pocketpay.addcard.presentation

interface IAddCardPreferences {

    fun shouldShowAlertThirdPartyCard(): Boolean

    fun showedAlertThirdPartyCard()
}
