/*
 * String helpers for casing, URL extraction, digit checks, electoral ID and email validation, and
 * email masking.
 */
package com.valriza.pocketpay.utils.extension

import android.util.Patterns

import com.valriza.pocketpay.utils.claveElectorPattern

import java.util.regex.Pattern

fun String.toPascalCase() : String {
    // Splits on single spaces, so runs of spaces survive: "jOHN  doe" becomes "John  Doe" once the
    // trailing joined space is trimmed.
    return this.lowercase().split(" ").map { it.capitalize() }.joinToString("") { "$it "}.trim()
}

fun String.firstUrlOrNull(): String? {
    val pat = Pattern.compile("([hH][tT][tT][pP][sS]?://)?(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_+.~#?&/=]*)")
    return split(" ").firstOrNull { pat.matcher(it).matches() }
}

fun String.isNumeric(): Boolean {
    // An empty string returns true, and Character.isDigit also accepts non-ASCII digits.
    for (i in indices) {
        if (!Character.isDigit(get(i))) {
            return false
        }
    }
    return true
}

fun String.isValidElectoralId(): ElectoralIdError? {
    return when {
        isBlank() -> ElectoralIdError.Blank
        length < 18 -> ElectoralIdError.TooShort
        !claveElectorPattern.matcher(this).matches() -> ElectoralIdError.Invalid
        else -> null
    }
}

fun String.isValidEmail() =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.maskedEmail(): String? {
    return when (isValidEmail()) {
        true -> {
            val emailEntries = split("@")
            if (emailEntries.size > 1) {
                val nextEntries = emailEntries[1].split(".")
                if (nextEntries.size > 1) {
                    "${emailEntries[0].first()}****@${emailEntries[1].first()}****.${nextEntries[1].first()}****"
                } else {
                    "${emailEntries[0].first()}****@${emailEntries[1].first()}****"
                }
            } else null
        }
        else -> null
    }
}
