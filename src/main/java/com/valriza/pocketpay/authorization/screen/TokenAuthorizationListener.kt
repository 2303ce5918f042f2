/*
 * Receives the single outcome of a token authorization sheet when it is dismissed.
 */
package com.valriza.pocketpay.authorization.screen

interface TokenAuthorizationListener {
    fun onAuthorize(token: String)
    fun onError()
    fun onCancel()
}
