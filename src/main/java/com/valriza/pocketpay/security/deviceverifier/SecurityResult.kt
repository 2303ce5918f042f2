/*
 * Carries one attestation outcome: trust verdict, nonce, raw response, a possible failure reason
 * and extra data.
 */
package com.valriza.pocketpay.security.deviceverifier

class SecurityResult(val isSecureDevice: Boolean,
                     val nonce: String,
                     val rawResponse: String?,
                     val posibleReasonInvalid: String?,
                     val extraInfo: Map<String, Any>)
