/*
 * Requests sent to the blocker view model: resend verification email, change address, or check
 * verification.
 */
package com.valriza.pocketpay.profileincomplete.viewmodel

sealed class ApplicationBlockerEventRequest {

    object ResendEmail : ApplicationBlockerEventRequest()

    data class ChangeEmail(val newEmail: String) : ApplicationBlockerEventRequest()

    object IsEmailVerified: ApplicationBlockerEventRequest()
}
