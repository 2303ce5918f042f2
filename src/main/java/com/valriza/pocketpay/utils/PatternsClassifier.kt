/*
 * Sorts user-entered text into a StringMatcher kind by testing regexes in a fixed order, where the
 * first match wins.
 */
package com.valriza.pocketpay.utils

class PatternsClassifier {
    enum class StringMatcher {
        BANK,
        CLABE,
        EMPTY,
        EMAIL,
        NONE,
        PHONE
    }

    companion object {
        /*
        *   String classifier
        * */
        @JvmStatic
        fun classify(string: String?): StringMatcher {
            string ?: return StringMatcher.EMPTY
            if(string.isBlank())
                return StringMatcher.EMPTY
            // Spaces are stripped before the numeric tests, so "55 1234 5678" counts as a phone.
            string.trim().replace(" ", "").apply {
                // Tests run in order: 10 digits or '+' with 13 digits gives PHONE, 18 digits gives
                // CLABE and 16 digits gives BANK, while 12 digits falls through to NONE.
                if(phoneRegex.matches(this))
                    return StringMatcher.PHONE
            }
            string.trim().replace(" ", "").apply {
                if(clabeRegex.matches(this))
                    return StringMatcher.CLABE
            }
            string.trim().replace(" ", "").apply {
                if(bankNumberRegex.matches(this))
                    return StringMatcher.BANK
            }
            // The email test uses the untrimmed string, so leading spaces make it fail.
            if(emailRegex.matches(string))
                return StringMatcher.EMAIL
            return StringMatcher.NONE
        }
    }
}
