/*
 * Contract for validating a PIN and returning a String result.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.core.Result

interface IValidPin {
    fun validPin(pin: String): Result<String>
}
