/*
 * Declares one query telling callers whether to show the explanation.
 */
package com.valriza.pocketpay.paywithqr.preferences

interface IPayWithQRPreferences {
    fun shouldShowExplanation(): Boolean
}
