/*
 * Alert kinds; AlertComposer turns each into one dialog setup.
 */
package com.valriza.pocketpay.alerts

enum class AlertEnum {
    SwapKey, IncompleteProfile, EnterPromo
}
