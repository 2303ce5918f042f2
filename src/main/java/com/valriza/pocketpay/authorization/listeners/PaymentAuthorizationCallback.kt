/*
 * Callback that receives a generated payment token or an error notice.
 */
package com.valriza.pocketpay.authorization.listeners

interface PaymentAuthorizationCallback {
    fun onTokenGenerated(token: String)
    fun onError()
}
