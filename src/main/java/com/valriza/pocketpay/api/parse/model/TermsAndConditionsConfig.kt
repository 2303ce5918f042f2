/*
 * Holds the terms-and-conditions version and its four document URLs, built from an untyped map and
 * Serializable.
 */
package com.valriza.pocketpay.api.parse.model

import java.io.Serializable

data class TermsAndConditionsConfig(val version: String, val urlTerms: String,
                                    val urlPrivacy: String, val urlContract: String,
                                    val urlContractTerms: String): Serializable {
    companion object {
        fun fromMap(map: Map<String, Any>): TermsAndConditionsConfig {
            // Every key must be present and hold a String, or the cast throws.
            return TermsAndConditionsConfig(map["version"] as String, map["urlTerms"] as String,
                    map["urlPrivacy"] as String, map["urlContract"] as String,
                    map["urlContractTerms"] as String)
        }
    }
}
