package com.valriza.pocketpay.signup.domain.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import java.util.Calendar

class CurpPolicy(private val context: Context) {

    companion object {
        const val TARGET = "CurpValidation"

        /**
         * Four letters of the names, birth date yymmdd, sex H/M, the state of birth, three
         * consonants of the names, the homoclave and the check digit: 18 characters.
         */
        private val FORMAT = ("^[A-Z][AEIOUX][A-Z]{2}[0-9]{6}[HM]" +
            "(AS|BC|BS|CC|CL|CM|CS|CH|DF|DG|GT|GR|HG|JC|MC|MN|MS|NT|NL|OC|PL|QT|QR|SP|SL|SR|TC|TS|TL|VZ|YN|ZS|NE)" +
            "[B-DF-HJ-NP-TV-Z]{3}[0-9A-Z][0-9]$").toRegex()

        private const val DICTIONARY = "0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZ"
    }

    fun isValid(curp: String): Result<Boolean> {
        return if (FORMAT matches curp && hasValidDate(curp) && checkDigit(curp) == curp[17] - '0') Result(true)
        else Result(
            false,
            Error.createInternalError(context.getString(R.string.curp_bad_format), TARGET)
        )
    }

    /**
     * The homoclave is a digit for people born up to 1999 and a letter from 2000 on.
     */
    private fun hasValidDate(curp: String): Boolean {
        val year = (if (curp[16].isDigit()) 1900 else 2000) + curp.substring(4, 6).toInt()
        val calendar = Calendar.getInstance().apply { isLenient = false; clear() }
        calendar.set(year, curp.substring(6, 8).toInt() - 1, curp.substring(8, 10).toInt())
        return try {
            calendar.timeInMillis
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun checkDigit(curp: String): Int {
        val sum = (0 until 17).sumOf { DICTIONARY.indexOf(curp[it]) * (18 - it) }
        return (10 - sum % 10) % 10
    }
}
