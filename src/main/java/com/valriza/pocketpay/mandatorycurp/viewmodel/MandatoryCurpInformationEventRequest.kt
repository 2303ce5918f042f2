/*
 * Defines the information screen's only request, SaveCurp, which carries the CURP to store.
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

sealed class MandatoryCurpInformationEventRequest {
    data class SaveCurp(val curp: String) : MandatoryCurpInformationEventRequest()
}
