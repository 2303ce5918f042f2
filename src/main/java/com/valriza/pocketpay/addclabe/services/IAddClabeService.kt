/*
 * Contract for saving a CLABE request, with the outcome wrapped in a Result.
 */
package com.valriza.pocketpay.addclabe.services

import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.core.Result

interface IAddClabeService {
    fun saveClabe(clabeRequest: ClabeRequest): Result<ClabeRequest>
}
