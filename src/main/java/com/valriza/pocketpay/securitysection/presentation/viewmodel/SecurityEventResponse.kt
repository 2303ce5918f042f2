/*
 * Responses that SecurityViewModel posts to its observer: the channel-removal result, a loader
 * signal, and logout completion.
 */
package com.valriza.pocketpay.securitysection.presentation.viewmodel

import com.valriza.pocketpay.core.Result

sealed class SecurityEventResponse {

    /**
     * Wraps the Result that the remove-channel use case returns.
     */
    data class RemoveChannel(val response: Result<Boolean>) : SecurityEventResponse()
    object ShowLoader : SecurityEventResponse()
    object Logout : SecurityEventResponse()
}
