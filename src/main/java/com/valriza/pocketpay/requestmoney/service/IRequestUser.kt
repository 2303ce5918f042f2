/*
 * Contract for requesting a charge from a user, returning a string result.
 */
package com.valriza.pocketpay.requestmoney.service

import com.valriza.pocketpay.api.parse.model.RequestPayment
import com.valriza.pocketpay.core.Result

interface IRequestUser {
    fun requestUser(requestPayment: RequestPayment): Result<String>
}
