/*
 * Reduces the selected statement items to their month numbers and forwards them, with the token,
 * to the service.
 */
package com.valriza.pocketpay.accountstatement.usecase

import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem
import com.valriza.pocketpay.accountstatement.service.IRequestAccountStatement
import com.valriza.pocketpay.core.Result

class RequestAccountStatementUseCase(private val service: IRequestAccountStatement) {

    fun execute(token: String, accountStatementList: List<AccountStatementListItem>): Result<String> {
        // Item order and duplicates carry through unchanged; an empty selection still sends an
        // empty month list.
        var listOfMonth = mutableListOf<Int>()
        accountStatementList.forEach {
            listOfMonth.add(it.monthNumber)
        }
        return service.requestAccountStatement(token, listOfMonth)
    }
}
