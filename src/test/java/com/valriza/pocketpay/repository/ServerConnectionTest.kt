/*
 * Exercises the server directly through ParseServerConnectionOkHttp, with no screen involved. The
 * test signs a user up, logs in with the right password and then with a wrong one. After each
 * success, ParseUser.become confirms that the returned session token belongs to the new user. The
 * phone is built from nanoTime when the class is instantiated, so each run asks the server for a
 * user it has not seen before.
 */
package com.valriza.pocketpay.repository

import androidx.test.core.app.ApplicationProvider
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.EncryptHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up and password log-in through the app's JWE transport against the running server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class ServerConnectionTest {
    private val connection: IServerConnection = ParseServerConnectionOkHttp()
    private val app = ApplicationProvider.getApplicationContext<PocketPayApplication>()
    /**
     * The phone is 55 followed by the last eight digits of nanoTime, zero-padded. For example, a
     * nanoTime of 1234567891234 gives 67891234 and the phone 5567891234.
     */
    private val phone = "55" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @After
    fun tearDown() {
        ParseUser.logOut()
        stopKoin()
    }

    /** The password as LoginPasswordFragment and UserPasswordFragment send it. */
    private fun encrypted(password: String): String {
        // The key is the phone's last eight digits followed by the same digits reversed. For
        // 5567891234 that is 67891234 then 43219876.
        val last8 = phone.takeLast(8)
        return EncryptHelper().encrypt(password, last8 + last8.reversed(), app.getString(R.string.session_encryption_key)).result!!
    }

    /**
     * The mapper wraps the raw response as a String, which the test then hands to ParseUser.become
     * as a session token.
     */
    private fun logIn(password: String): Result<String> = connection.execute(
        "logIn",
        mapOf("phone" to phone, "password" to encrypted(password), "osName" to "android", "osVersion" to "35",
            "deviceModel" to "robolectric", "deviceId" to "test-device", "appVersion" to "1.0"),
        "login failed"
    ) { Result(it as String) }

    @Test
    fun signedUpUserLogsInWithItsPasswordOnly() {
        val signUp = connection.execute(
            "signUpUser",
            mapOf("app" to "SwapChat", "firstName" to "Ana", "lastName" to "Prueba", "email" to "$phone@example.com",
                "phone" to phone, "password" to encrypted("Secreta123"), "hasConfirmedTerms" to true, "os" to "android"),
            "sign up failed"
        ) { ApiResponse.getResponse(it) }
        // The server's error text is the assertion message, so a failed sign-up reports why it
        // failed.
        assertTrue(signUp.error?.errorMessage, signUp.isSuccess)
        ParseUser.become((signUp.result as Map<*, *>)["sessionToken"] as String)
        assertEquals(phone, ParseUser.getCurrentUser().username)
        // The logout clears the sign-up session, so only the token that logIn returns can make the
        // current user match below.
        ParseUser.logOut()

        val login = logIn("Secreta123")
        assertTrue(login.error?.errorMessage, login.isSuccess)
        ParseUser.become(login.result)
        assertEquals(phone, ParseUser.getCurrentUser().username)
        ParseUser.logOut()

        // A wrong password must fail, and the exact message text the server returns is asserted.
        val refused = logIn("Otra456789")
        assertTrue(refused.hasError)
        assertEquals("La contraseña es incorrecta", refused.error!!.errorMessage)
    }
}
