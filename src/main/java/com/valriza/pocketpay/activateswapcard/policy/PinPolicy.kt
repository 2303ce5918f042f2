/*
 * Accepts a PIN only when it is exactly four digits. Length is checked first, so "12a" reports the
 * length error, and each failure carries INVALID_PIN and the rejected PIN.
 */
package com.valriza.pocketpay.activateswapcard.policy

import android.content.Context
import android.text.TextUtils
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class PinPolicy(private val context: Context) {

    fun isValid(pin: String): Result<Boolean> {
        return if (pin.length != 4) {
            Result(null, Error(INVALID_PIN, context.getString(R.string.pin_length_error), pin))
        } else if (!TextUtils.isDigitsOnly(pin)) {
            Result(null, Error(INVALID_PIN, context.getString(R.string.pin_digit_error), pin))
        } else {
            Result(true)
        }
    }

    companion object {
        const val INVALID_PIN = "INVALID_PIN"
    }

}
