/*
 * Contract for sending a payment to a PEP, returned as a Result with a Boolean or an error.
 */
package com.valriza.pocketpay.pep.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.model.TransactionInfo

interface IPaymentPep {
    fun payToPep(transactionInfo: TransactionInfo): Result<Boolean>
}
