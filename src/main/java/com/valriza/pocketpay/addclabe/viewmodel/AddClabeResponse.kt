/*
 * Outputs the view model publishes on one stream: lookup info for a changed clabe, the outcome of
 * a save, or a loading marker.
 */
package com.valriza.pocketpay.addclabe.viewmodel

import com.valriza.pocketpay.addclabe.ClabeInfoResponse
import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.core.Result

sealed class AddClabeResponse{
    data class ClabeColorResponse(val clabeColorResponse: Result<ClabeInfoResponse>): AddClabeResponse()
    data class SaveClabeResponse(val clabeRequest: Result<ClabeRequest>):AddClabeResponse()
    /**
     * Carries no data because it only signals that a save has started.
     */
    object LoadingSaveClabe: AddClabeResponse()
}
