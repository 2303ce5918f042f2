package com.valriza.pocketpay.api.firebase

import android.os.Bundle
import org.json.JSONObject

private fun Bundle.toJson() : JSONObject {
    val bundle = this
    val bundleJson = JSONObject()
    if (bundle.isEmpty) return bundleJson
    bundle.keySet().forEach {
        // Every value is stringified, so numbers become JSON strings and null becomes "null".
        bundleJson.put(it, "${bundle.get(it)}")
    }


    return bundleJson
}
