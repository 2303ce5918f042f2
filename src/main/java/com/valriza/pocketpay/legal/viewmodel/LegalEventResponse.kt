/*
 * Events a legal screen observes: a loader signal, then the terms acceptance result.
 */
package com.valriza.pocketpay.legal.viewmodel

import com.valriza.pocketpay.core.Result

sealed class LegalEventResponse {
    data class AcceptsTerms(val res: Result<Boolean>): LegalEventResponse()
    object ShowLoader: LegalEventResponse()
}
