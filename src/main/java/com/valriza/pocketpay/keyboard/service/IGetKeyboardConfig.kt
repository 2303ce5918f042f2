/*
 * Contract for fetching the keyboard configuration as a Result whose value may be null.
 */
package com.valriza.pocketpay.keyboard.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.KeyboardConfig

interface IGetKeyboardConfig {

    fun getKeyboardConfig(): Result<KeyboardConfig?>
}
