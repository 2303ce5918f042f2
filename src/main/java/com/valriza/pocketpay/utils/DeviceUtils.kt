/*
 * Builds a readable device name from Build.MANUFACTURER and Build.MODEL, so the brand isn't
 * repeated when the model already starts with it.
 */
package com.valriza.pocketpay.utils

import android.os.Build

class DeviceUtils {

    companion object {

        @JvmStatic
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""

            // The check is case-sensitive. An empty manufacturer always matches, so only the model
            // is returned.
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

        @JvmStatic
        fun capitalize(s: String?): String {
            // Only the first character is upper-cased, and the rest is left as it is. Null or
            // empty input gives "".
            if (s == null || s.isEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                (Character.toUpperCase(first).toString()) + s.substring(1)
            }
        }
    }
}
