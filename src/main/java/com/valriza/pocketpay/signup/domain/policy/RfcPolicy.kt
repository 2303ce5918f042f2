/*
 * Checks a string against a fixed RFC pattern and returns Result(true) on a match, or
 * Result(false) with an internal error tagged RfcValidation.
 */
package com.valriza.pocketpay.signup.domain.policy

import android.content.Context
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class RfcPolicy(private val context: Context) {

    companion object {
        const val TARGET = "RfcValidation"
    }

    fun isValid(rfc: String): Result<Boolean> {
        // Three or four letters, two year digits, month 01-12, day 01-31, then an optional
        // three-character tail; the outer group is optional too, so empty input matches.
        val pattern = "^([A-ZÑ\\x26]{3,4}([0-9]{2})(0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])(([A-Z]|[0-9]){2}([A]|[0-9]){1})?)?$"

        val regex = pattern.toRegex()

        return if (regex matches (rfc)) Result(true)
        else Result(
            false,
            Error.createInternalError("RFC no cumple el formato", TARGET)
        )
    }

}
