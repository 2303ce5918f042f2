/*
 * Drives the access screens end to end under Robolectric through AppDriver. Each test starts from
 * the launcher, acts on real views, and checks the screen reached, the dialog or toast shown, or
 * the Parse user left behind. Users that must already exist are created on the test server through
 * ParseServerConnectionOkHttp, with the same encrypted password the app sends. The password-reset
 * link is read from that server's log file.
 */
package com.valriza.pocketpay.access

import com.valriza.pocketpay.profile.AppKit
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver.click
import com.valriza.pocketpay.access.AppDriver.next
import com.valriza.pocketpay.access.AppDriver.type
import com.valriza.pocketpay.access.AppDriver.waitFor
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.facebook.model.FacebookUser
import com.valriza.pocketpay.authorization.screen.PasswordAuthorizationBottomSheet
import com.valriza.pocketpay.forgotpassword.screen.ChangeForgottenPasswordActivity
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.encrypt.EncryptHelper
import com.valriza.pocketpay.facebook.IResultFacebookAccess
import com.valriza.pocketpay.login.screen.ForgotPasswordActivity
import com.valriza.pocketpay.login.screen.LoginSessionFragment
import com.valriza.pocketpay.repository.ParseServerConnectionOkHttp
import com.valriza.pocketpay.signup.SignUpSwapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Jobs 1-9 of the access area, as a person goes through them from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccessJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test signs up or logs in with its own
     * number and never meets an earlier test's user.
     */
    private val phone = AppDriver.newPhone()

    @After fun tearDown() {
        AppKit.logOut()
        // Stopping Koin lets the next test's application start it again; a second startKoin while
        // one is running fails.
        stopKoin()
    }

    /** A user that signed up earlier, made on the server through the app's own transport. */
    private fun existingUser(password: String = "Secreta123"): String {
        // Signs up directly against the server, skipping the screens. The returned sessionToken
        // lets a test make this user current with ParseUser.become.
        val res = ParseServerConnectionOkHttp().execute("signUpUser",
            mapOf("firstName" to "Ana", "lastName" to "Prueba", "email" to "$phone@example.com", "phone" to phone,
                "password" to encrypted(password), "hasConfirmedTerms" to true, "os" to "android"), "sign up failed"
        ) { ApiResponse.getResponse(it) }
        // The server's error message becomes the assertion message, so a failed setup says why.
        assertTrue(res.error?.errorMessage, res.isSuccess)
        return (res.result as Map<*, *>)["sessionToken"] as String
    }

    /** The password as the app sends it before a session exists. */
    private fun encrypted(password: String): String {
        // The second argument is the last eight digits followed by the same digits reversed. For
        // example, 5512345678 gives 1234567887654321.
        val last8 = phone.takeLast(8)
        return EncryptHelper().encrypt(password, last8 + last8.reversed(), AppDriver.context.getString(R.string.session_encryption_key)).result!!
    }

    /** Launcher → intro carousel → last page → phone → SMS code: the intro activity, once it has the verified phone. */
    private fun verifyPhone(steps: Triple<Activity, Intent, Activity> = AppDriver.typeSmsCode(phone)): Activity {
        // The triple holds the intro, the request it started the verification with, and the
        // verification screen; by default a fresh SMS flow for this phone.
        val (intro, request, verification) = steps
        // Waits for the verification screen to finish, then hands its result back to the intro as
        // onActivityResult would.
        waitFor("the verified phone") { verification.isFinishing.takeIf { it } }
        AppDriver.returnResult(intro, request, verification)
        return intro
    }

    @Test fun job1_launcherRestoresTheStoredSession() {
        // The new user is made current before launch, so the launcher finds a stored session.
        ParseUser.become(existingUser())
        assertTrue(next(AppDriver.launcher()) is MainActivity)
    }

    @Test fun job1_passwordLinkWithoutStoredPhoneIsRefused() {
        assertTrue(next(AppDriver.launcher(Uri.parse("https://swap.mx/password?token=abc"))) is LoginIntroSwapActivity)
        assertEquals("Ocurrió un error en el link", ShadowToast.getTextOfLatestToast())
    }

    @Test fun job2_newPhoneIsVerifiedBySmsAndGoesToSignUp() {
        val signUp = next(verifyPhone())
        assertTrue(signUp is SignUpSwapActivity)
        // The verified phone, with the prefix added, must reach sign-up as a string extra; only
        // the value is pinned, not the key.
        assertTrue(signUp.intent.extras!!.keySet().any { signUp.intent.getStringExtra(it) == "+521$phone" })
    }

    @Test fun job3_knownPhoneLogsInWithItsPasswordOnly() {
        // Creating the account first makes the phone a known one, so the intro asks only for its
        // password.
        existingUser()
        val intro = verifyPhone() as FragmentActivity
        val password = waitFor("the password screen") { intro.findViewById<TextView>(R.id.et_password) }
        val login = intro.findViewById<TextView>(R.id.button_ok)
        assertFalse("no log-in without a password", login.isEnabled)
        password.text = "Otra456789"
        login.performClick()
        // A wrong password keeps the person on the intro and shows the refusal in an error dialog.
        assertTrue(AppDriver.dialogTexts(intro, "ErrorDialog").contains("La contraseña es incorrecta"))
        password.text = "Secreta123"
        login.performClick()
        assertTrue(next(intro) is MainActivity)
        // The logged-in Parse user's username is the bare phone number, without the prefix.
        assertEquals(phone, ParseUser.getCurrentUser().username)
    }

    /** The password screen of a known phone, reached from the launcher. */
    private fun passwordScreen(): FragmentActivity {
        existingUser()
        val intro = verifyPhone() as FragmentActivity
        waitFor("the password screen") { intro.findViewById<TextView>(R.id.et_password) }
        return intro
    }

    /** "Entrar con Facebook" tapped on [intro]; Facebook's sign-in screen (the host's) hands back [answer] as the SDK does. */
    private fun facebookSignIn(intro: Activity, answer: (LoginClient.Request) -> LoginClient.Result) {
        click(intro, R.id.btn_login_with_fb)
        // The SDK starts its own FacebookActivity for a result; the test plays that screen instead
        // of showing it.
        val started = shadowOf(intro).nextStartedActivityForResult
        shadowOf(intro).nextStartedActivity // the same start, taken off the list of started screens
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        // The request the SDK packed into the intent is unpacked, so the answer is built for
        // exactly that request.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Delivers the answer with RESULT_OK, the way FacebookActivity returns it.
        shadowOf(intro).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, answer(request)))
    }

    @Test fun job4_facebookSignInVerifiesThePhoneAndSignsUpWithTheFacebookId() {
        // The Facebook id is built from the phone, so it differs between tests too.
        val facebookId = "10$phone"
        // Logging behaviors only take effect while debug is enabled.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS) // the app's Graph requests show in the log
        val intro = AppDriver.introLastPage()
        facebookSignIn(intro) { LoginClient.Result.createTokenResult(it,
            AccessToken("fb-token", it.applicationId, facebookId, it.permissions, null, null, null, null, null, null)) }
        // Waits only until the Graph request has been made; its reply is not awaited, and the user
        // is handed in directly on the next line.
        waitFor("the app asking Facebook for its user") { ShadowLog.getLogs().firstOrNull { "/$facebookId/" in it.msg } }
        (intro as IResultFacebookAccess).onFacebookUserFetch(FacebookUser.with(JSONObject(mapOf("id" to facebookId, "first_name" to "Ana"))))
        signUpPages(next(verifyPhone(AppDriver.typeSmsCode(phone, intro))) as SignUpSwapActivity)
        // fetch() reloads the user from the server, so this checks the stored facebookId rather
        // than a local copy.
        assertEquals(facebookId, ParseUser.getCurrentUser().fetch().getString("facebookId"))
    }

    @Test fun job4_facebookSignInErrorShowsItsMessage() {
        val intro = AppDriver.introLastPage() as FragmentActivity
        facebookSignIn(intro) { LoginClient.Result.createErrorResult(it, "Sin conexión", null) }
        // Only the start of the text is pinned to the app's Facebook error string; whatever
        // follows is not checked.
        assertTrue(AppDriver.dialogTexts(intro, "ErrorDialog").any { it.startsWith(intro.getString(R.string.facebook_login_error)) })
    }

    @Test fun job5_newUserSignsUpAndLandsOnHome() {
        signUpPages(next(verifyPhone()) as SignUpSwapActivity)
        assertEquals(phone, ParseUser.getCurrentUser().username)
    }

    /** The sign-up pages filled in as a new user does, up to home. */
    private fun signUpPages(signUp: SignUpSwapActivity) {
        val pager = signUp.findViewById<ViewPager>(R.id.view_pager)
        val ok = signUp.findViewById<View>(R.id.bottom_button_section).findViewById<View>(R.id.button_ok)
        // A CURP that fails validation must show the inline error before the person goes on
        // without one.
        waitFor("the CURP field") { signUp.findViewById<TextView>(R.id.tiet_curp) }.text = "HEGG560427MVZRRL05"
        assertEquals("CURP no válida", waitFor("the CURP error") { signUp.findViewById<TextInputLayout>(R.id.layout_curp).error?.toString() })
        // Goes on without a CURP; the personal fields are then typed in by hand.
        click(signUp, R.id.tv_without_curp)
        mapOf(R.id.tiet_name to "Ana", R.id.tiet_last_name to "Prueba", R.id.tiet_second_last_name to "Nueva",
            R.id.tiet_state to "Jalisco", R.id.tiet_birthday to "15/03/1990", R.id.tiet_occupation to "Empleado",
            R.id.tiet_income to "Salario").forEach { (id, text) -> type(signUp, id, text) }
        click(signUp, R.id.rd_male)
        ok.performClick()
        ok.performClick()
        // Location permission and a recent last known GPS fix are set up before the next press.
        shadowOf(AppDriver.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(AppDriver.context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.67; longitude = -103.35; time = System.currentTimeMillis() })
        ok.performClick()
        // Waiting on the pager index makes sure the next tap lands on the photo page.
        waitFor("the photo page") { (pager.currentItem == 4).takeIf { it } }
        click(signUp, R.id.tv_without_photo)
        val email = signUp.findViewById<TextView>(R.id.tiet_email)
        email.text = "$phone@example.com"
        // Calls the focus-loss callback by hand, as leaving the field would, so the e-mail check
        // starts.
        email.onFocusChangeListener.onFocusChange(email, false)
        // Both password fields are the same compound view, so the inner et_password is looked up
        // in each one.
        listOf(R.id.etcp_new_password, R.id.etcp_confirm_password).forEach {
            signUp.findViewById<View>(it).findViewById<TextView>(R.id.et_password).text = "Secreta123"
        }
        // The button becoming enabled is the sign that the e-mail check has come back.
        waitFor("the e-mail checked") { ok.isEnabled.takeIf { it } }
        ok.performClick()
        signUp.findViewById<CheckBox>(R.id.accept_legal).isChecked = true
        ok.performClick()
        assertTrue(next(signUp) is MainActivity)
    }

    @Test fun job6_forgottenPasswordSendsTheLink() {
        val intro = passwordScreen()
        click(intro, R.id.tv_forgot_password)
        assertTrue(next(intro) is ForgotPasswordActivity)
        assertTrue(passwordLink() != null)
    }

    /**
     * Reads the newest reset-link line for this phone from the test server's log, where the link
     * is the last word. It gives null until such a line exists, so waitFor keeps retrying.
     */
    private fun passwordLink(): String? = java.io.File("stubs/server/.data/server.log").readLines()
        .lastOrNull { it.startsWith("Password link for $phone:") }?.substringAfterLast(' ')

    @Test fun job7_linkChangesThePasswordThatThenLogsIn() {
        val intro = passwordScreen()
        click(intro, R.id.tv_forgot_password)
        next(intro)
        val link = waitFor("the password link") { passwordLink() }
        // Opening the link through the launcher, as a tapped deep link would, leads to the
        // change-password screen.
        val change = next(AppDriver.launcher(Uri.parse(link)))
        assertTrue(change is ChangeForgottenPasswordActivity)
        val newPassword = change.findViewById<View>(R.id.etcp_new_password).findViewById<TextView>(R.id.et_password)
        val confirm = change.findViewById<View>(R.id.etcp_confirm).findViewById<TextView>(R.id.et_password)
        val save = change.findViewById<TextView>(R.id.btn_save_password)
        // A password that contains the app's name is refused: save stays disabled and the field
        // shows the forbidden-words error.
        newPassword.text = "Pocketpay19"
        confirm.text = "Pocketpay19"
        assertFalse("UserPasswordPolicy refuses the app's name", save.isEnabled)
        assertEquals(change.getString(R.string.password_error_forbidden_words),
            change.findViewById<View>(R.id.etcp_new_password).findViewById<TextInputLayout>(R.id.layout_password).error)
        newPassword.text = "Nueva8642"
        confirm.text = "Nueva8642"
        save.performClick()
        assertTrue(next(change) is MainActivity)
        // Checked on the server, not on the screens: the new password logs in and the old one no
        // longer does.
        logIn("Nueva8642").let { assertTrue(it.error?.errorMessage, it.isSuccess) }
        assertFalse(logIn("Secreta123").isSuccess)
    }

    /**
     * Calls the server's logIn the way the app does, with the encrypted password and device
     * fields, and wraps the raw response in a core Result.
     */
    private fun logIn(password: String) = ParseServerConnectionOkHttp().execute("logIn",
        mapOf("phone" to phone, "password" to encrypted(password), "osName" to "android", "osVersion" to "35",
            "deviceModel" to "robolectric", "deviceId" to "test", "appVersion" to "1"), "login failed") { com.valriza.pocketpay.core.Result(it as String) }

    /** Home after the launcher restored a session: the app asks for the password again (LoginSessionFragment). */
    private fun sessionScreen(): Pair<MainActivity, LoginSessionFragment> {
        ParseUser.become(existingUser())
        val main = next(AppDriver.launcher()) as MainActivity
        // The restored session's LoginSessionFragment sits among the nav host's child fragments.
        val session = waitFor("the session screen") {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<LoginSessionFragment>()?.firstOrNull()
        }
        return main to session
    }

    @Test fun job8_idleSessionIsAuthorizedAgainWithThePassword() {
        val (main, session) = sessionScreen()
        // The password prompt is a bottom sheet in the session fragment's parent manager; the wait
        // ends once its dialog exists.
        val sheet = waitFor("the password prompt") {
            session.parentFragmentManager.fragments.filterIsInstance<PasswordAuthorizationBottomSheet>().firstOrNull()?.dialog
        }
        val password = sheet.findViewById<View>(R.id.etcp)!!.findViewById<TextView>(R.id.et_password)
        password.text = "Otra456789"
        sheet.findViewById<View>(R.id.btn_authorization)!!.performClick()
        // The refusal shows inline in tv_error rather than as a dialog; an empty text keeps the
        // wait going.
        assertEquals("La contraseña es incorrecta", waitFor("the refusal") { sheet.findViewById<TextView>(R.id.tv_error)!!.text?.toString()?.takeIf { it.isNotEmpty() } })
        password.text = "Secreta123"
        sheet.findViewById<View>(R.id.btn_authorization)!!.performClick()
        // The session fragment being removed is the sign that the password was accepted.
        waitFor("home again") { session.isAdded.takeIf { !it } }
        assertTrue(main.navigationCoordinator != null)
    }

    @Test fun job9_logOutLeavesNoSessionAndGoesToTheIntro() {
        val (main, session) = sessionScreen()
        // The person logs out once the screen has shown the last session: a logout that ends while that
        // result is still pending is lost, as both come through the same LiveData's postValue.
        waitFor("the last session") { AppDriver.texts(main.window.decorView).firstOrNull { it.startsWith("Última sesión") } }
        session.onContextItemSelected(RoboMenuItem(R.id.logout))
        assertTrue(next(main) is LoginIntroSwapActivity)
        // After logout no Parse user is left on the device.
        assertEquals(null, ParseUser.getCurrentUser())
    }
}
