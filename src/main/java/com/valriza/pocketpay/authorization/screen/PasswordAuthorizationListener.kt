/*
 * Listener notified when a password authorization succeeds or is cancelled.
 */
package com.valriza.pocketpay.authorization.screen

interface PasswordAuthorizationListener {
    fun onAuthorize()
    fun onCancel()
}
