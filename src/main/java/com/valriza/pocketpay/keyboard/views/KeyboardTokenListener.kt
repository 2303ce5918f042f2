/*
 * Receives the outcome of token generation, with the success token or the error, plus the
 * intention that started the request.
 */
package com.valriza.pocketpay.keyboard.views

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.keyboard.PaymentUserIntention

interface KeyboardTokenListener {
    fun onSuccess(token: String, paymentUserIntention: PaymentUserIntention)
    fun onError(error: Error, paymentUserIntention: PaymentUserIntention)
}
