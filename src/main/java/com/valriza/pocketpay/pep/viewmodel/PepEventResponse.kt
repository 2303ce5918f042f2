/*
 * Outcomes PepViewModel publishes: ShowLoader before fetch or pay work starts, then each request's
 * Result wrapped in its own type.
 */
package com.valriza.pocketpay.pep.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.pep.model.PepInfo

sealed class PepEventResponse {
    object ShowLoader: PepEventResponse()
    data class GetPepInfo(val res: Result<PepInfo>): PepEventResponse()
    data class PayToPep(val res: Result<PepInfo>): PepEventResponse()
    data class IsValidCard(val res: Result<Boolean>): PepEventResponse()
}
