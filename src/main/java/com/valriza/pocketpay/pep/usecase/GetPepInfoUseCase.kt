/*
 * Forwards to IGetPepInfo and returns its Result unchanged. PayToPepUseCase reuses it after a
 * payment.
 */
package com.valriza.pocketpay.pep.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.pep.model.PepInfo
import com.valriza.pocketpay.pep.service.IGetPepInfo

class GetPepInfoUseCase(private val service: IGetPepInfo) {
    fun execute(): Result<PepInfo> = service.getPepInfo()
}
