/*
 * Contract for loading contingency alerts by calling the use case as a function.
 */
package com.valriza.pocketpay.contingencyalert.domain.usecase

import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.core.Result

interface IContingencyAlertUseCase {
    suspend operator fun invoke(): Result<List<ContingencyAlert>>?
}
