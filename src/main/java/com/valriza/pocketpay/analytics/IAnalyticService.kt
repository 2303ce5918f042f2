/*
 * Contract for sending an AnalyticEvent and getting back a boolean Result.
 */
package com.valriza.pocketpay.analytics

import com.valriza.pocketpay.core.Result

interface IAnalyticService {
    fun send(analyticEvent: AnalyticEvent): Result<Boolean>
}
