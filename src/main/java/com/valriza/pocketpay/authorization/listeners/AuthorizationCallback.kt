/*
 * Single-method callback that reports whether an authorization was granted.
 */
package com.valriza.pocketpay.authorization.listeners

fun interface AuthorizationCallback {
    fun onAuthorize(authorized: Boolean)
}
