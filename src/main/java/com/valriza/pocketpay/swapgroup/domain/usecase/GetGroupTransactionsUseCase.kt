/*
 * Fetches one page of a group's transactions, passing skip and limit straight to the service; the
 * paging bounds are not checked here.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGetGroupTransactions
import com.valriza.pocketpay.transaction.GroupTransaction

class GetGroupTransactionsUseCase(private val service: IGetGroupTransactions) {

    fun execute(groupId: String, skip:Int, limit:Int): Result<ArrayList<GroupTransaction>> {
        return service.getGroupTransactions(groupId, skip, limit)
    }
}
