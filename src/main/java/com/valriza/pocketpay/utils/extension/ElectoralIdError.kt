/*
 * Outcomes of isValidElectoralId: blank input, fewer than 18 characters, or a pattern mismatch.
 */
package com.valriza.pocketpay.utils.extension

enum class ElectoralIdError {
    Blank,
    TooShort,
    Invalid
}
