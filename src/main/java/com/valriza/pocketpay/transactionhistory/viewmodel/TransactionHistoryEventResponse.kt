/*
 * Sealed set of events that the transaction history view model posts: two stateless singletons for
 * idle and loading, and two data classes wrapping each query's Result.
 */
package com.valriza.pocketpay.transactionhistory.viewmodel

import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result

sealed class TransactionHistoryEventResponse {
    object DoNothing : TransactionHistoryEventResponse()
    object ShowLoader : TransactionHistoryEventResponse()
    data class GetTransactionsResult(val result: Result<ArrayList<UserTransaction>>) :
        TransactionHistoryEventResponse()

    data class GetLastTransactionResult(val result: Result<ArrayList<UserTransaction>>) :
        TransactionHistoryEventResponse()
}
