/*
 * Supplies a nonce string for a device verification request.
 */
package com.valriza.pocketpay.security.deviceverifier

interface INonceGenerator {
    fun getNonce() : String
}
