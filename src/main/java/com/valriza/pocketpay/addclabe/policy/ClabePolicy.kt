/*
 * Validates an 18-digit CLABE in three steps: empty, format and check digit. It returns
 * Result(value = true) or an Error with id INVALID_CLABE and a localized message.
 */
package com.valriza.pocketpay.addclabe.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import java.util.regex.Pattern

class ClabePolicy(private val context: Context) {

    companion object {
        const val INVALID_CLABE = "INVALID_CLABE"
        /**
         * Holds one weight per digit for the first 17 positions, and the loop below walks exactly
         * these indices.
         */
        private const val weight = "37137137137137137"
        private var clabePattern: Pattern =
            Pattern.compile("\\d{18}")
    }

    // Aplica policy de validacion de clabe
    fun isValid(clabe: String): Result<Boolean> {
        if(clabe.isEmpty()) {
            return Result(
                error = Error(
                    id = INVALID_CLABE,
                    message = context.getString(R.string.empty_clabe),
                    value = clabe
                )
            )
        }

        if(!clabePattern.matcher(clabe).matches()) {
            return Result(
                error = Error(
                    id = INVALID_CLABE,
                    message = context.getString(R.string.invalid_clabe),
                    value = clabe
                )
            )
        }

        // Calculamos el chekDigit de la CLABE y la comparamos con el número de verificación.
        var sum = 0
        // Indexing clabe stays in range because the pattern step already guaranteed 18 digits.
        // Each product is reduced mod 10 before it is added.
        for (i in weight.indices) {
            sum += (Character.getNumericValue(clabe[i]) * Character.getNumericValue(weight[i])) % 10
        }

        // For example, a sum of 47 gives 10 - 7 = 3, and a sum of 50 gives (10 - 0) % 10 = 0, so
        // the outer mod keeps the digit in 0..9.
        val checkDigit = (10 - sum % 10) % 10

        return if (Character.getNumericValue(clabe[clabe.length - 1]) == checkDigit)
            Result(value = true)
        else
            Result(
                error = Error(
                    id = INVALID_CLABE,
                    message = context.getString(R.string.invalid_clabe),
                    value = clabe
                )
            )
    }

}
