/*
 * Checks a PIN with the server; the result text may be null.
 */
package com.valriza.pocketpay.swapkey.service

import com.valriza.pocketpay.core.Result

interface IVerifySwapKeyPin {
    fun verifyPin(pin: String): Result<String?>
}
