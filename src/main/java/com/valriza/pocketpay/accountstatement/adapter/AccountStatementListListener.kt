/*
 * Callback the adapter invokes with the month row the user tapped.
 */
package com.valriza.pocketpay.accountstatement.adapter

import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem

interface AccountStatementListListener {
    fun onAccountStatementMonthSelected(item: AccountStatementListItem)
}
