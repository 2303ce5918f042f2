package com.valriza.pocketpay.payment.service

import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.model.TransactionInfo

/**
 * Interface to implement a payment transaction
 *
 */
interface IPaymentService {

    /**
     * To make a payment
     *
     * @param transactionInfo The information needed to find out the parties involved in this transaction
     */
    fun payToAny(transactionInfo: TransactionInfo): Result<Transaction>

    /**
     * To reject a transaction
     *
     * @param transactionId The id of the transaction to be rejected
     */
    fun rejectTransaction(transactionId: String): Result<Boolean>

    /**
     * To cancel a payment request
     *
     * @param chargeId The id of the charge request to be cancelled
     */
    fun cancelPayment(chargeId: String): Result<Boolean>

}
