/*
 * Six fixed action values; the blocker fragment arguments carry action as a plain String.
 */
package com.valriza.pocketpay.profileincomplete.screen

enum class ApplicationBlockerAction {
    NEED_UPDATE_PROFILE,
    NEED_CHANGE_PASSWORD,
    NEED_SET_PASSWORD,
    NEED_VALIDATE_EMAIL,
    PREVENT_EXPIRED_PASSWORD,
    CHANGE_EXPIRED_PASSWORD
}
