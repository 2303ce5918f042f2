/*
 * Turns a parsed attestation JWT into a SecurityResult by comparing it with the stamp of the
 * request that produced it. The nonce check runs first, so a nonce mismatch is reported as
 * tampering even when the integrity flags pass.
 */
package com.valriza.pocketpay.security.deviceverifier

import com.valriza.pocketpay.core.Result

class RuleValidatorGoogleJWT constructor(private val jwt: SecurityDeviceChecker.JWTResponse,
                                         private val deviceRequestStamp: DeviceRequestStamp
) {

    fun validate(): Result<SecurityResult> {
        return if (jwt.nonce != deviceRequestStamp.serverNonce) {
            createInvalidDevice("Tampered nonce")
        } else {
            // basicIntegrity and ctsProfileMatch must both be true; if either is false the device
            // is marked invalid.
            return if (jwt.basicIntegrity && jwt.ctsProfileMatch) {
                validDevice()
            } else {
                createInvalidDevice("Google does not trust this device")
            }
        }
    }

    private fun validDevice(): Result<SecurityResult> {
        return Result(SecurityResult(true, deviceRequestStamp.serverNonce, jwt.raw, "" , mapOf()))
    }

    private fun createInvalidDevice(reason: String): Result<SecurityResult> {
        return Result(SecurityResult(false, deviceRequestStamp.serverNonce, jwt.raw, reason, mapOf()))
    }

    class DeviceRequestStamp  constructor(val serverNonce: String, val packageName: String, val hash256: String) {
    }
}
