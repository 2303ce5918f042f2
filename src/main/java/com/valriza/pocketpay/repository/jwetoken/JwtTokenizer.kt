/*
 * Encrypts a string into a compact JWE for the server that published the public key. A fresh AES
 * content key is made on each call and wrapped with RSA-OAEP-256; the payload is encrypted with
 * A128CBC-HS256. The RSA key comes from JweTokenService, is rewritten as JWK JSON and is parsed
 * into a PublicKey. If the key cannot be fetched, the error is logged to analytics and rethrown as
 * a JOSEException.
 */
package com.valriza.pocketpay.repository.jwetoken

import android.os.Bundle
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import io.fusionauth.jwks.domain.JSONWebKey
import io.fusionauth.jwt.json.Mapper
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.KeyGenerator
import org.json.JSONObject

object JwtTokenizer {

    @Throws(JOSEException::class, NoSuchAlgorithmException::class)
    fun getTokenFromJsonString(params: String): String {
        return buildJWE(params)
    }

    @Throws(JOSEException::class, NoSuchAlgorithmException::class)
    private fun buildJWE(data: String): String {
        val algorithm = JWEAlgorithm.RSA_OAEP_256
        val method = EncryptionMethod.A128CBC_HS256
        val secretKey = KeyGenerator
            .getInstance("AES")
            .apply {
                // For A128CBC-HS256 this is 256 bits: 128 for the AES-CBC key and 128 for the HMAC
                // key.
                init(method.cekBitLength())
            }
            .generateKey()

        val key = getPublicKeyFromJWK(buildJWKString())
        val header = JWEHeader(algorithm, method)
        val payload = Payload(data)
        // serialize() returns the compact form: five base64url parts joined by dots.
        return JWEObject(header, payload).also { jweObject ->
            val encrypter = RSAEncrypter(key as RSAPublicKey, secretKey)
            jweObject.encrypt(encrypter)
        }.serialize()
    }

    private fun getPublicKeyFromJWK(jwkString: String): PublicKey {
        // Mapper turns the JSON bytes into a JSONWebKey, and parse builds the RSA PublicKey from
        // its n and e values.
        return JSONWebKey.parse(Mapper.deserialize(jwkString.toByteArray(StandardCharsets.UTF_8), JSONWebKey::class.java))
    }

    private fun buildJWKString() : String{
        val jsonObject = JSONObject()
        var jwetoken: JweToken? = null
        try{
            jwetoken = JweTokenService.getJweToken()
        }catch (ex: Exception){
            val params = Bundle()
            params.putString("error", ex.toString())
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.JWETokenError, params)
            // The cause is kept, and the analytics event has already been logged.
            throw JOSEException("Could not get the public encryption key", ex)
        }
        // Reaching here means getJweToken returned a non-null token, because the catch block
        // always throws.
        jsonObject.put("kty", jwetoken?.KTY ?: "")
        jsonObject.put("n", jwetoken?.N ?: "")
        jsonObject.put("e", jwetoken?.E ?: "")
        return jsonObject.toString()
    }
}
