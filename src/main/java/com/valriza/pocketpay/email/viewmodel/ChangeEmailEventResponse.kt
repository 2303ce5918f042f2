/*
 * Responses posted back: a loader signal, then the change-email result.
 */
package com.valriza.pocketpay.email.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ChangeEmailEventResponse {
    object ShowLoader: ChangeEmailEventResponse()
    data class ChangeEmail(val res: Result<Pair<String, String>>): ChangeEmailEventResponse()
}
