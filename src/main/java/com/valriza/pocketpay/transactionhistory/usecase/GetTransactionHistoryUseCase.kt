/*
 * Passes a paged history request straight to IGetMovements.getAllMovements with the arguments in
 * the same order.
 */
package com.valriza.pocketpay.transactionhistory.usecase

import com.valriza.pocketpay.transactionhistory.service.IGetMovements

class GetTransactionHistoryUseCase(private val service: IGetMovements) {
    fun execute(type: String, merged: Boolean, limit: Int, skip: Int) =
        service.getAllMovements(type, merged, limit, skip)
}
