/*
 * Copies each non-null Bundle entry into a new HashMap under the same key; keys holding null are
 * dropped.
 */
package com.valriza.pocketpay.utils

import android.os.Bundle

class BundleUtils {

    companion object {
        @JvmStatic
        fun toMap(bundle: Bundle): HashMap<String, Any> = HashMap<String,Any>().also { map ->
            bundle.keySet().forEach { key ->
                bundle[key]?.let { value ->
                    map[key] = value
                }
            }
        }
    }
}
