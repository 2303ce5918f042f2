/*
 * Replaces the keyboard PIN on the server; any failure comes back in the Result.
 */
package com.valriza.pocketpay.swapkey.service

import com.valriza.pocketpay.core.Result

interface IChangeSwapKeyPin {
    fun changePin(pin: String): Result<String>
}
