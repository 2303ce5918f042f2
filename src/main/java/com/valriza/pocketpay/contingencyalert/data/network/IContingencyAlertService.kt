/*
 * Defines the suspending call that returns contingency alerts; callers invoke the service like a
 * function.
 */
package com.valriza.pocketpay.contingencyalert.data.network

import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.core.Result

interface IContingencyAlertService {
    suspend operator fun invoke(): Result<List<ContingencyAlert>>
}
