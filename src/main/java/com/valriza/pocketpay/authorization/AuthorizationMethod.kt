/*
 * Names the authorization methods, each given a number at construction.
 */
package com.valriza.pocketpay.authorization

enum class AuthorizationMethod(order: Int) {
    TOKEN(1), BIOMETRIC(2), PASSWORD(3), FINGERPRINT(4), PIN(5), FACE(6)
}
