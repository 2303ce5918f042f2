/*
 * Requests the change-email screen can send to its view model.
 */
package com.valriza.pocketpay.email.viewmodel

sealed class ChangeEmailEventRequest {
    data class ChangeEmail(val email: String): ChangeEmailEventRequest()
}
