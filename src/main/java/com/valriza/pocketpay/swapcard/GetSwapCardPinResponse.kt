/*
 * Reads the PIN from the map's "nip" entry and wraps it in a Result; a missing or non-String entry
 * throws.
 */
package com.valriza.pocketpay.swapcard

import com.valriza.pocketpay.core.Result

class GetSwapCardPinResponse(val pin: String) {

    companion object {
        private const val KEY_PIN = "nip"

        @JvmStatic
        fun fromMap(map: Map<String, Any?>): Result<String> {
            val pin = map[KEY_PIN] as String
            return Result(pin)
        }
    }
}
