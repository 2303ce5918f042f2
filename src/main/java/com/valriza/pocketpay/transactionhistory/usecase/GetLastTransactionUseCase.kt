/*
 * Forwards a latest-movement request unchanged to IGetMovements, keeping id optional with an
 * empty-string default.
 */
package com.valriza.pocketpay.transactionhistory.usecase

import com.valriza.pocketpay.transactionhistory.service.IGetMovements

class GetLastTransactionUseCase(private val service: IGetMovements) {
    fun execute(
        sourceType: String,
        transactionType: String,
        id: String = "",
    ) = service.getLastMovement(sourceType, transactionType, id)
}
