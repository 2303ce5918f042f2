/*
 * Runs a SafetyNet attestation for a user against a nonce from the nonce generator, validates the
 * returned JWS payload with RuleValidatorGoogleJWT, and records the outcome in
 * deviceResultStorage. verifyDevice blocks the calling thread while onProcessAttest turns the Task
 * callbacks into one Boolean. processResponse parses, validates, saves and, when validation
 * succeeds, forwards the result to the notifier. The other public methods read the stored call
 * count and checked flag to decide whether to verify again or report an untrusted device. Any
 * exception or task failure along the way resets the stored state.
 */
package com.valriza.pocketpay.security.deviceverifier

import android.content.Context
import android.util.Base64
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.JWTHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import timber.log.Timber

class SecurityDeviceChecker(context: Context,
                            private val nonceGenerator: INonceGenerator,
                            private val securityNotifier: ISecurityNotifier,
                            private val deviceResultStorage: IDeviceResultStorage)
    : ISecurityDeviceChecker {

    private val client: SafetyNetClient = SafetyNet.getClient(context)
    /**
     * The API key and the hash are read from resources once, at construction; the hash goes into
     * the device stamp given to the validator.
     */
    private val apiKey = context.resources.getString(R.string.secure_device_api_key)
    private val appPackageName = context.packageName
    private val hash = context.resources.getString(R.string.hash)

    /**
     * Set by verifyDevice before attestation starts and read when notifying, so verifyDevice must
     * run before any result is sent.
     */
    private lateinit var user: User

    /**
     * Returns false while no call has been counted; otherwise each call also increments the stored
     * count before reading the untrusted flag, which must then be non-null.
     */
    override fun isInvalidDevice(): Boolean {
        if (deviceResultStorage.countCalls() == 0) return false
        deviceResultStorage.incrementCall()
        return deviceResultStorage.isUntrustedDevice()!!
    }

    /**
     * Blocks the caller until a listener resumes the coroutine; an exception from fetching the
     * nonce or attesting resets storage and gives false.
     */
    override fun verifyDevice(user: User): Boolean {
        return try {
            this.user = user
            val serverNonce = nonceGenerator.getNonce()
            runBlocking {
                onProcessAttest(serverNonce)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            deviceResultStorage.reset()
            false
        }
    }

    /**
     * Verification is needed when the count is zero or negative, or when storage holds no
     * completed check.
     */
    override fun needToVerify(): Boolean {
        return if (deviceResultStorage.countCalls() <= 0)  {
            true
        } else {
            !deviceResultStorage.hasBeenChecked()
        }
    }

    override fun resetFlagsToCheck() {
        deviceResultStorage.reset()
    }

    /**
     * Only one of the two listeners fires, and each resumes the continuation exactly once.
     */
    private suspend fun onProcessAttest(serverNonce: String): Boolean = suspendCoroutine { continuation ->

        val task = client.attest(serverNonce.toByteArray(charset = Charsets.UTF_8), apiKey)
        task.addOnSuccessListener { response ->
            val processed = try {
                // The returned Result is dropped, so true means only that processing did not
                // throw, even if validation failed.
                processResponse(response, serverNonce)
                true
            } catch (ex: Exception) {
                Timber.e(ex)
                deviceResultStorage.reset()
                false
            }
            continuation.resume(processed)
        }
            .addOnFailureListener {
                deviceResultStorage.reset()
                continuation.resume(false)
            }
    }

    /**
     * The check intent and any result are saved before the success branch saves again and
     * notifies, and the count is incremented last, so a thrown exception leaves it unchanged.
     */
    private fun processResponse(response: SafetyNetApi.AttestationResponse, serverNonce: String): Result<SecurityResult> {
        val jwtPayLoad = JWTHelper.extractBodyFromJWT(response.jwsResult!!)!!
        val jwtResponse = JWTResponse.createWith(jwtPayLoad, raw = response.jwsResult!!)
        val result = RuleValidatorGoogleJWT(jwtResponse, createDeviceStamp(serverNonce))
            .validate()

        saveCheckDevice(jwtResponse, result)

        if (result.isSuccess) {
            result.result!!.executeActionWithDeviceAttestation()
        }
        deviceResultStorage.incrementCall()
        return result
    }

    /**
     * An extension so the result can be saved and sent together with the current user.
     */
    private fun SecurityResult.executeActionWithDeviceAttestation() {
        this@SecurityDeviceChecker.deviceResultStorage.saveResult(this)
        securityNotifier.sendAttestationResult(this, user)
    }

    /**
     * Marks a check as attempted even when validation yields no result; jwt is not read here.
     */
    private fun saveCheckDevice(jwt: JWTResponse, deviceCheckResult: Result<SecurityResult>) {
        deviceResultStorage.saveCheckDeviceIntent()
        deviceCheckResult.result?.let {
            deviceResultStorage.saveResult(it)
        }
    }

    private fun createDeviceStamp(serverNonce: String) =
        RuleValidatorGoogleJWT.DeviceRequestStamp(
            serverNonce,
            appPackageName,
            hash
        )

    class JWTResponse(val nonce: String,
                      val timeStampMS: Long,
                      val apkPackageName: String?,
                      val apkCertificateDigestSha256: String?,
                      val apkDigestSha256: String?,
                      val ctsProfileMatch: Boolean,
                      val basicIntegrity: Boolean,
                      var advice: List<String> = emptyList(),
                      var raw: String) {
        companion object {
            @JvmStatic
            fun createWith(jsonObject: JSONObject, raw: String): JWTResponse {
                // A missing nonce becomes an empty string; a present one is URL-safe Base64
                // decoded, so "YWJj" becomes "abc".
                val nonce = if (jsonObject.has("nonce")) {
                    jsonObject.getString("nonce").decode()
                } else {
                    ""
                }
                // optString gives "" for missing keys, so these fields are empty rather than null;
                // optBoolean gives false and optLong gives 0 when a key is absent.
                val apkPackageName = jsonObject.optString("apkPackageName")
                val apkCertificateDigestSha256 = jsonObject.optString("apkCertificateDigestSha256")
                val apkDigestSha256 = jsonObject.optString("apkDigestSha256")

                val basicIntegrity = jsonObject.optBoolean("basicIntegrity")
                val ctsProfileMatch = jsonObject.optBoolean("ctsProfileMatch")
                val timeStampMs = jsonObject.optLong("timestampMs")
                return JWTResponse(nonce, timeStampMs, apkPackageName, apkCertificateDigestSha256, apkDigestSha256, ctsProfileMatch, basicIntegrity, raw = raw)
            }
        }
    }

}

/**
 * Decodes URL-safe Base64 into UTF-8 text; malformed input makes Base64.decode throw
 * IllegalArgumentException.
 */
private fun String.decode(): String {
    return String(Base64.decode(this, Base64.URL_SAFE), charset = Charsets.UTF_8)
}
