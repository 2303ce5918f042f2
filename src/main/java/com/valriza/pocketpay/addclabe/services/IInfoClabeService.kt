/*
 * Contract for looking up a CLABE's details, wrapped in a Result.
 */
package com.valriza.pocketpay.addclabe.services

import com.valriza.pocketpay.addclabe.ClabeInfoResponse
import com.valriza.pocketpay.core.Result

interface IInfoClabeService {
    fun getClabeInfo(clabe: String): Result<ClabeInfoResponse>
}
