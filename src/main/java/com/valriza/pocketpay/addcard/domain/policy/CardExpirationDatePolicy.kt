/*
 * Validates a user-typed mm/yy card expiry and turns it into an ExpirationDate, or into an
 * internal Error carrying a localized bad-format message. parseInput first checks the shape of the
 * text with a regex, then range-checks the month and the expanded four-digit year against the
 * current calendar year.
 */
package com.valriza.pocketpay.addcard.domain.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import java.util.Calendar

class CardExpirationDatePolicy(private val context: Context) {


    companion object {
        // mm/yy
        private val REGEX = "(0[1-9]|10|11|12)/[0-9]{2}$".toRegex()
        private const val TARGET = "CardExpirationDateValidation"

        private const val FUTURE_YEARS = 15
    }

    fun parseInput(input: String): Result<ExpirationDate> {
        if (isValidInput(input)) {
            val split = input.split("/")
            val month = split[0].toInt()
            // E.g. "07/31" becomes month 7 and year 2031; the regex guarantees that splitting on
            // "/" yields two parts and that the second has two digits.
            val year = ("20" + split[1]).toInt() // the year is stored as 20yy
            if (isValidMonth(month) && isValidYear(year)) {
                val expDate = ExpirationDate(month, year)
                return Result(expDate)
            }
        }
        // Reached when the regex, month or year check fails; every failure shares this one message
        // and target.
        val errorMessage = context.getString(R.string.exp_date_bad_format)
        val error = Error.createInternalError(errorMessage, TARGET)
        return Result(null, error)
    }

    private fun isValidInput(input: String): Boolean {
        val matches = REGEX.matches(input)
        return matches
    }

    private fun isValidMonth(month: Int): Boolean {
        val range = 1..12
        return range.contains(month)
    }

    /**
     * Accepts the current year through fifteen years later, e.g. 2024..2039.
     */
    private fun isValidYear(year: Int): Boolean {
        val actYear = Calendar.getInstance().get(Calendar.YEAR)
        val range = actYear..actYear + FUTURE_YEARS
        return range.contains(year)
    }

}
