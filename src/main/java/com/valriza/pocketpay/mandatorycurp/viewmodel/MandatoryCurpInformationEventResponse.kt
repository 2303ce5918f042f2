/*
 * Defines the information screen's responses: either Loading or SaveCurp, which wraps the
 * Result<String> from saving.
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

import com.valriza.pocketpay.core.Result

sealed class MandatoryCurpInformationEventResponse{
    object Loading : MandatoryCurpInformationEventResponse()
    data class SaveCurp(val res: Result<String>) : MandatoryCurpInformationEventResponse()
}
