/*
 * Checks text entered as CLABE info before it is used. It returns either Result(value = true) or
 * an Error whose id is one of the companion constants, whose message is a localized string and
 * whose value echoes the input.
 */
package com.valriza.pocketpay.addclabe.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class ClabeInfoPolicy(private val context: Context) {

    companion object {
        const val INVALID_INFO_CLABE_EMPTY = "INVALID_INFO_CLABE_EMPTY"
        const val INVALID_INFO_CLABE_LENGTH = "INVALID_INFO_CLABE_LENGTH"
        const val INVALID_INFO_CLABE_NO_DIGIT = "INVALID_INFO_CLABE_NO_DIGIT"
    }

    fun isValid(clabe: String): Result<Boolean> {
        if(clabe.isEmpty()) {
            return Result(
                error = Error(
                    id = INVALID_INFO_CLABE_EMPTY,
                    message = context.getString(R.string.empty_clabe_info_error),
                    value = clabe
                )
            )
        }

        // Only the first failing rule is reported, so "ab" yields the length error rather than the
        // digit error. Three or more characters pass this step.
        if(clabe.length <= 2) {
            return Result(
                error = Error(
                    id = INVALID_INFO_CLABE_LENGTH,
                    message = context.getString(R.string.info_clabe_min_length_error),
                    value = clabe
                )
            )
        }

        // Runs only on input of at least three characters, and any non-digit character fails it.
        if (!clabe.all { Character.isDigit(it) }) {
            return Result(
                error = Error(
                    id = INVALID_INFO_CLABE_NO_DIGIT,
                    message = context.getString(R.string.invalid_clabe_chars_error),
                    value = clabe
                )
            )
        }

        return Result(value = true)
    }

}
