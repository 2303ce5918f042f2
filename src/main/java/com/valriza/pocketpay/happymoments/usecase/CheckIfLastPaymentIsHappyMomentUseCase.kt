/*
 * Decides from the user's sent-payment history whether a happy moment applies. execute fetches the
 * history through GetTransactionHistoryUseCase and keeps the entries whose transactionType is
 * "sent". A single entry qualifies if it has not failed. Otherwise there must be exactly
 * MIN_TRANSACTIONS_FOR_HAPPY_MOMENTS entries, with the inner ones paid and the first not failed. A
 * failed fetch yields false with the fetch error attached.
 */
package com.valriza.pocketpay.happymoments.usecase

import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment
import com.valriza.pocketpay.transactionhistory.usecase.GetTransactionHistoryUseCase

class CheckIfLastPaymentIsHappyMomentUseCase(
  private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase
) {

  fun execute(): Result<Boolean> {
    val historyResult = getTransactionHistoryUseCase.execute(
      TransactionHistoryFragment.TransactionHistoryType.SENT.description,
      true,
      MIN_TRANSACTIONS_FOR_HAPPY_MOMENTS,
      0
    )
    return when {
      historyResult.isSuccess -> {
        val sentTransactions =
          historyResult.result!!.filter { it.transactionType == "sent" }
        when {
          // An empty list fails the size checks in both branches, so it yields false.
          isUserFirstTransaction(sentTransactions) ->
            Result(firstTransactionIsNotFailed(sentTransactions))
          else ->
            Result(
              userHasMinTransactions(sentTransactions) &&
                  allTransactionsWithoutFirstArePaid(sentTransactions) &&
                  firstTransactionIsNotFailed(sentTransactions)
            )
        }
      }
      else -> Result(false, historyResult.error)
    }
  }

  private fun isUserFirstTransaction(transactions: List<UserTransaction>) =
    transactions.size == 1
  private fun userHasMinTransactions(transactions: List<UserTransaction>) =
    transactions.size == MIN_TRANSACTIONS_FOR_HAPPY_MOMENTS

  private fun allTransactionsWithoutFirstArePaid(transactions: List<UserTransaction>): Boolean {
    when {
      transactions.isEmpty() -> return false
      transactions.size == 1 -> return true
      else -> {
        // With four transactions this checks only indices 1 and 2, so both the first and the last
        // entries are left out.
        val transactionsWithoutFirstAndLast = transactions
          .subList(1, transactions.size - 1)
        // status 0 marks a paid transaction
        return transactionsWithoutFirstAndLast
          .all { transaction -> transaction.status == 0 }
      }
    }
  }

  private fun firstTransactionIsNotFailed(transactions: List<UserTransaction>) =
    transactions.firstOrNull()?.let { transactionIsNotFailed(it) } ?: false

  // statuses 6, 3 and 5 mark a failed transaction
  private fun transactionIsNotFailed(transaction: UserTransaction) =
    with(transaction) {
      status != 6 && status != 3 && status != 5
    }

  companion object {
    /**
     * This value is both the count passed to the history query and the exact size that
     * userHasMinTransactions requires.
     */
    private const val MIN_TRANSACTIONS_FOR_HAPPY_MOMENTS = 4
  }
}
