/*
 * Defines the CURP screen's two requests, ValidateCurp and GetInformation, each carrying the CURP
 * string.
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

sealed class MandatoryCurpEventRequest {
    data class ValidateCurp(val curp: String) : MandatoryCurpEventRequest()
    data class GetInformation(val curp: String) : MandatoryCurpEventRequest()
}
