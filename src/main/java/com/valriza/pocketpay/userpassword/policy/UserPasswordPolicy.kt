/*
 * Checks a password against several rules and returns either Result(true, null) or a failed Result
 * carrying an internal error tagged with TARGET. isValid runs every check in a fixed order and may
 * first replace the forbidden word list, which then stays in effect for later calls. Each failing
 * check overwrites the message, so the last failure in order decides it.
 */
package com.valriza.pocketpay.userpassword.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class UserPasswordPolicy(private val context: Context) {
    private val regexCap = Regex(".*[A-Z].*")
    private val regexNumber = Regex(".*[0-9].*")
    private val regexSpecialChar = Regex(".*[^A-Za-z0-9].*")
    /**
     * Matches any character repeated four times in a row, e.g. "aaaa" or "1111".
     */
    private val regexEqualChars = Regex(".*(.)\\1{3}.*")
    /**
     * Compared case-insensitively by pContainsForbiddenWords.
     */
    private var forbiddenWords = listOf("swap", "pocketpay", "pocket")

    fun isValid(withPoints: Boolean, password: String, forbiddenWords: List<String>?): Result<Boolean> {
        // A non-null list replaces the stored one for this and later calls; null keeps the current
        // list.
        forbiddenWords?.let {
            this.forbiddenWords = it
        }

        var errMsg = ""
        var anyErrorMsg = false

        if (consecutiveChars(password)) {
            errMsg = context.getString(R.string.password_error_duplicate_chars)
            anyErrorMsg = true
        }
        if (regexEqualChars.matches(password)) {
            errMsg = context.getString(R.string.password_error_duplicate_chars)
            anyErrorMsg = true
        }
        if (pContainsForbiddenWords(password)) {
            errMsg = context.getString(R.string.password_error_forbidden_words)
            anyErrorMsg = true
        }
        // When withPoints is true, these last three checks still fail the password but leave
        // errMsg unchanged, so the returned message may be empty.
        if (!regexNumber.matches(password)) {
            anyErrorMsg = true
            if (!withPoints) {
                errMsg = context.getString(R.string.password_error_number)
            }
        }
        if (!regexCap.matches(password)) {
            anyErrorMsg = true
            if (!withPoints) {
                errMsg = context.getString(R.string.password_error_cap)
            }
        }
        if (password.length < 6) {
            anyErrorMsg = true
            if (!withPoints) {
                errMsg = context.getString(R.string.password_error_min_length)
            }
        }

        return if (anyErrorMsg) {
            Result(null, Error.createInternalError(errMsg, TARGET))
        } else {
            Result(true, null)
        }
    }

    private fun pContainsForbiddenWords(p: String): Boolean {
        val pLow = p.lowercase()
        for (w in forbiddenWords) {
            if (pLow.contains(w.lowercase())) {
                return true
            }
        }
        return false
    }

    // Detects a run of four ascending or descending consecutive characters.
    private fun consecutiveChars(p: String): Boolean {
        // Characters are compared by code, so "abcd" or "4321" match but "abcD" does not; starts
        // with fewer than three characters after them are skipped.
        for ((i) in p.withIndex()) {
            if (i + 3 < p.length) {
                if ((p[i] + 1) == p[i + 1] && (p[i] + 2) == p[i + 2] && (p[i] + 3) == p[i + 3]) {
                    return true
                } else if ((p[i] - 1) == p[i + 1] && (p[i] - 2) == p[i + 2] && (p[i] - 3) == p[i + 3]) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val TARGET = "UserPasswordPolicy"
    }
}
