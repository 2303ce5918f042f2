/*
 * Two-state enum naming the expired-password blocker cases.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.model

enum class BlockerExpiredPassword {
    PreventExpiredPassword,
    ExpiredPassword,
}
