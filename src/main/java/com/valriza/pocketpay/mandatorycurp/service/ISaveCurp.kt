/*
 * Declares the contract for saving a CURP, returning a Result with a String payload.
 */
package com.valriza.pocketpay.mandatorycurp.service

import com.valriza.pocketpay.core.Result

interface ISaveCurp {
    fun saveCurp(curp: String): Result<String>
}
