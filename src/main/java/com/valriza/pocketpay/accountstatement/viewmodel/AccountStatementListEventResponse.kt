/*
 * Events the view model posts back: a loader signal when work starts, then the request's Result.
 */
package com.valriza.pocketpay.accountstatement.viewmodel

import com.valriza.pocketpay.core.Result

sealed class AccountStatementListEventResponse {
    data class RequestAccountStatementResponse(val result: Result<String>) : AccountStatementListEventResponse()
    object ShowLoader : AccountStatementListEventResponse()
}
