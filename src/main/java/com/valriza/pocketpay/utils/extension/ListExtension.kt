/*
 * Builds a JSONArray from a list, converting Map elements with toJSON and putting every other
 * element, nested lists included, unchanged.
 */
package com.valriza.pocketpay.utils.extension

import org.json.JSONArray

/**
 * Convert the list to a JSONArray
 */
fun List<*>.toJSONArray(): JSONArray {
    val array = JSONArray()
    forEach {
        when (it) {
            is Map<*, *> -> array.put(it.toJSON())
            else -> array.put(it)
        }
    }
    return array
}
