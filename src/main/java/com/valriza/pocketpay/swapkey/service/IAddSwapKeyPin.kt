/*
 * Saves a new keyboard PIN on the server, returning a Result.
 */
package com.valriza.pocketpay.swapkey.service

import com.valriza.pocketpay.core.Result

interface IAddSwapKeyPin {
    fun addPin(pin: String): Result<String>
}
