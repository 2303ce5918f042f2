/*
 * Accepts only strings of exactly ten digits and nothing else. Null and empty input fail before
 * the regex runs.
 */
package com.valriza.pocketpay.login.utils

class PhoneValidator {

    companion object {

        private val regexPhone = Regex("^\\d{10}$")

        @JvmStatic
        fun isValidPhone(string: String?): Boolean {
            if (string.isNullOrEmpty()) {
                return false
            }
            return string.matches(regexPhone)
        }
    }

}
