/*
 * Results the blocker view model posts back, each wrapping its use case's Result, plus a loading
 * marker.
 */
package com.valriza.pocketpay.profileincomplete.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ApplicationBlockerEventResult {

    data class ResendEmail(val result: Result<Boolean>) :
        ApplicationBlockerEventResult()

    data class ChangeEmail(val result: Result<Pair<String, String>>) :
        ApplicationBlockerEventResult()
    data class IsEmailVerified(val result: Result<Boolean>) : ApplicationBlockerEventResult()

    /**
     * Posted before the resend and change work starts, but never before the verification check.
     */
    object ShowLoader : ApplicationBlockerEventResult()
}
