/*
 * Checks an 18-digit CLABE against its weighted check digit.
 */
package com.valriza.pocketpay.utils.validator

import java.util.regex.Pattern

object ClabeValidator{

    @JvmStatic
    fun isClabeInterbancaria(clabe: String?): Boolean{

        val clabePattern = Pattern.compile("\\d{18}")
        val weigths = "37137137137137137"

        if (clabe == null || !clabePattern.matcher(clabe).matches()){
            return false
        }

        var sum: Int = 0

        for(i in 0..16){ // up to length - 1
            // Only the product's last digit is added, e.g. 7×7=49 adds 9.
            sum += Character.getNumericValue(clabe[i]) * Character.getNumericValue(weigths[i]) % 10
        }

        // A sum of 47 gives 3, and a multiple of 10 gives 0.
        val checkDigit = (10 - (sum % 10)) % 10

        return Character.getNumericValue(clabe[clabe.length - 1]) == checkDigit
    }
}
