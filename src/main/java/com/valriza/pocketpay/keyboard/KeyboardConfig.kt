/*
 * Holds the keyboard's inactivity limit; fromMap uses 180_000 when the entry is absent or is not a
 * Long.
 */
package com.valriza.pocketpay.keyboard

class KeyboardConfig(val maxInactiveTime: Long?) {
    companion object {
        fun fromMap(map: Map<String, Any>): KeyboardConfig {
            return KeyboardConfig(map["maxInactiveTime"] as? Long ?: 180_000)
        }
    }
}
