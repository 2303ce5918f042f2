/*
 * Row of the statement list; only MONTH rows carry a real monthNumber.
 */
package com.valriza.pocketpay.accountstatement.model

data class AccountStatementListItem(val viewType: ViewType, val year: String, val month: String, val monthNumber: Int) {
    enum class ViewType {
        YEAR, MONTH
    }
}
