/*
 * Use case that hands a RequestPayment straight to IRequestUser and returns its Result without
 * changes or checks.
 */
package com.valriza.pocketpay.requestmoney.usecase

import com.valriza.pocketpay.api.parse.model.RequestPayment
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.requestmoney.service.IRequestUser

class RequestUserUseCase(private val service: IRequestUser) {
    fun execute(requestPayment: RequestPayment): Result<String> = service.requestUser(requestPayment)
}
