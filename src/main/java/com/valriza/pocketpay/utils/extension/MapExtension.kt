package com.valriza.pocketpay.utils.extension

import android.util.Base64
import org.json.JSONObject

/**
 * Convert the map to a JSONObject: nested maps and lists are converted too, byte arrays become
 * Base64 text and null values stay as JSON nulls
 */
fun Map<*, *>.toJSON(): JSONObject {
    val json = JSONObject()
    forEach { (key, value) ->
        json.put(key.toString(), when (value) {
            null -> JSONObject.NULL
            is Map<*, *> -> value.toJSON()
            is List<*> -> value.toJSONArray()
            is ByteArray -> Base64.encodeToString(value, Base64.NO_WRAP)
            is Number, is Boolean -> value
            else -> value.toString()
        })
    }
    return json
}

/**
 * The params of a server call as JSON; no params give an empty object
 */
@JvmName("paramsToJSON")
fun toJSON(params: Map<*, *>?): JSONObject = params?.toJSON() ?: JSONObject()
