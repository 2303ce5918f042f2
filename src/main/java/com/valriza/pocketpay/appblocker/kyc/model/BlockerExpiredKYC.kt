/*
 * Distinguishes the two KYC blocker cases, PreventExpiredKYC and ExpiredKYC.
 */
package com.valriza.pocketpay.appblocker.kyc.model

enum class BlockerExpiredKYC {
    PreventExpiredKYC,
    ExpiredKYC
}
