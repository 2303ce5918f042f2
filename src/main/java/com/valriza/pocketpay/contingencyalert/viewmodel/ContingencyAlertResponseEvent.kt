/*
 * Wraps a successful alert Result as the only event kind the contingency alert view model posts.
 */
package com.valriza.pocketpay.contingencyalert.viewmodel

import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.core.Result

sealed class ContingencyAlertResponseEvent {
    data class GetContingencyAlertResponseEvent(
        val result: Result<List<ContingencyAlert>>
    ) : ContingencyAlertResponseEvent()
}
