/*
 * Contract for fetching PepInfo, returned as a Result with either the value or an error.
 */
package com.valriza.pocketpay.pep.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.pep.model.PepInfo

interface IGetPepInfo {
    fun getPepInfo(): Result<PepInfo>
}
