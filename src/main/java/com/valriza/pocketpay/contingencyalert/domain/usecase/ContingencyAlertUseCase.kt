/*
 * Fetches contingency alerts from the injected service and keeps only those whose isActive is
 * true; a failed service call returns null rather than a Result carrying the error.
 */
package com.valriza.pocketpay.contingencyalert.domain.usecase

import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.contingencyalert.data.network.IContingencyAlertService
import com.valriza.pocketpay.core.Result

class ContingencyAlertUseCase(
    private val service: IContingencyAlertService
) : IContingencyAlertUseCase {

    override suspend fun invoke(): Result<List<ContingencyAlert>>? {
        val resultData = service()
        return if (resultData.isSuccess) {
            val response = resultData.result!!.filter {
                // A null isActive counts as inactive and is dropped.
                it.isActive == true
            }
            Result(response)
        } else {
            null
        }
    }
}
