package com.valriza.pocketpay.utils

import android.os.Bundle

object MapBundleConverter {
    fun convert(bundle: Bundle?): Map<String, Any> {
        // A null bundle gives an empty map.
        bundle ?: return mapOf()
        return mutableMapOf<String, Any>().apply {
            bundle.keySet().forEach {
                // A key whose value is null throws NullPointerException here.
                this[it] = bundle[it]!!
            }
        }
    }
}
