/*
 * Events the account-statement list can send to its view model; the only one is a statement
 * request carrying the token and the chosen months.
 */
package com.valriza.pocketpay.accountstatement.viewmodel

import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem

sealed class AccountStatementListEventRequest {
    data class RequestAccountStatementRequest(
        val token: String,
        val monthList: List<AccountStatementListItem>
    ) : AccountStatementListEventRequest()
}
