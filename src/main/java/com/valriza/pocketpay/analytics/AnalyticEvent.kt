/*
 * Holds one analytics event: identifier, eventName and a JSON body.
 */
package com.valriza.pocketpay.analytics

import org.json.JSONObject

data class AnalyticEvent (
        val identifier: String,
        val eventName: String,
        val body: JSONObject
)
