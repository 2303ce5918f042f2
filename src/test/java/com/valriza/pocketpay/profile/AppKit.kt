package com.valriza.pocketpay.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.authorization.screen.PasswordAuthorizationBottomSheet
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.EncryptHelper
import com.valriza.pocketpay.repository.ParseServerConnectionOkHttp
import com.valriza.pocketpay.signup.presentation.viewmodel.UserLoadViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Random
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Test kit: a user signed up on the replacement server through the app's own transport, the app
 * started for that user from its launcher, and waits that let the server answer.
 */
object AppKit {
    val app: PocketPayApplication get() = ApplicationProvider.getApplicationContext()
    private val connection = ParseServerConnectionOkHttp()
    private val random = Random()

    /** The password of the user signed up last. */
    var password = ""

    /** A cloud function answering the app's {success, data|error} envelope. */
    fun call(name: String, params: Map<String, Any?> = emptyMap()): Result<Any?> =
        connection.execute(name, params, "$name failed") { ApiResponse.getResponse(it) }

    /** A cloud function answering a plain map (getUserInfo, reloadUser). */
    fun raw(name: String, params: Map<String, Any?> = emptyMap()): Map<*, *> =
        connection.execute(name, params, "$name failed") { Result(it) }.result as Map<*, *>

    /** The current user's fields as getUserInfo gives them to the app. */
    fun userInfo(): Map<*, *> = raw("getUserInfo", mapOf("appVersion" to "test"))

    /** A CURP of valid form, date and check digit (as the app's CurpPolicy reads it), new on each call. */
    fun newCurp(): String {
        val chars = "0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZ"
        val pick = { set: String, n: Int -> (1..n).map { set[random.nextInt(set.length)] }.joinToString("") }
        val consonants = "BCDFGHJKLMNPQRSTVWXYZ"
        val base = pick(consonants, 1) + pick("AEIOU", 1) + pick(consonants, 2) +
            "%02d%02d%02d".format(50 + random.nextInt(50), 1 + random.nextInt(12), 1 + random.nextInt(28)) +
            "H" + "DF" + pick(consonants, 3) + random.nextInt(10)
        val sum = base.withIndex().sumOf { (i, c) -> chars.indexOf(c) * (18 - i) }
        return base + (10 - sum % 10) % 10
    }

    fun encrypt(text: String, iv: String): String =
        EncryptHelper().encrypt(text, iv, app.getString(R.string.session_encryption_key)).result!!

    /**
     * Signs a new user up (complete profile, current terms, verified email, a CURP so that the
     * account is trusted) and opens its session; [extra] overrides the sign-up fields.
     */
    fun signUp(password: String = "Secreta123", extra: Map<String, Any?> = emptyMap()): String {
        this.password = password
        logOut()
        val phone = "55" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val last8 = phone.takeLast(8)
        val fields = mapOf(
            "app" to "SwapChat", "firstName" to "Ana", "lastName" to "Prueba", "lastName2" to "Kit",
            "email" to "$phone@example.com", "phone" to phone, "password" to encrypt(password, last8 + last8.reversed()),
            "sex" to "F", "birth" to "15/03/1990", "curp" to newCurp(), "occupation" to "Empleado",
            "incomeSource" to "Sueldo", "state" to "Ciudad de México", "stateId" to "09", "countryId" to "484",
            "hasConfirmedTerms" to true, "lastTermsAndConditionsAccepted" to "1", "os" to "android"
        ) + extra
        val signUp = call("signUpUser", fields)
        if (signUp.hasError) fail(signUp.error!!.errorMessage)
        ParseUser.become((signUp.result as Map<*, *>)["sessionToken"] as String)
        return phone
    }

    /**
     * Logs out once the app's user fetches in flight have landed: each User the app builds fetches
     * its ParseUser in the background, and a fetch started while that user was current makes it,
     * with no session, current again when it lands.
     */
    fun logOut() {
        repeat(10) {
            AppDriver.settle(300)
            val user = ParseUser.getCurrentUser() ?: return
            ParseUser.logOut()
            awaitFetches(user)
        }
        fail("A late user fetch keeps bringing the old session back")
    }

    /** Makes [token]'s user the current one once the fetches of the user before have landed (see [logOut]). */
    fun become(token: String) {
        repeat(10) {
            val before = ParseUser.getCurrentUser()
            if (before?.sessionToken == token) return
            ParseUser.become(token)
            before?.let(::awaitFetches)
        }
        fail("A late user fetch keeps bringing the old session back")
    }

    /** The fetches of [user] queue on its object: one more, queued now, ends after them all. */
    private fun awaitFetches(user: ParseUser) {
        val last = user.fetchInBackground<ParseUser>()
        waitFor(what = "the user's fetches") { last.isCompleted.takeIf { it } }
    }

    /** Whether [password] opens a session for [phone], as the app's log-in sends it. */
    fun logIn(phone: String, password: String): Boolean = session(phone, password).isSuccess

    /** A new session of [phone]'s user (a log-out revokes the one it had), opened as the app's log-in does. */
    fun session(phone: String, password: String = this.password): Result<String> {
        val last8 = phone.takeLast(8)
        return connection.execute(
            "logIn", mapOf("phone" to phone, "password" to encrypt(password, last8 + last8.reversed()), "osName" to "android"),
            "logIn failed"
        ) { Result(it as? String) }
    }

    /** Sets stored fields of the current user straight in the server's database (test set-up only). */
    fun setStored(fields: Map<String, Any?>) = master(
        "PUT", "classes/_User/${ParseUser.getCurrentUser().objectId}",
        JSONObject(fields.mapValues { it.value ?: mapOf("__op" to "Delete") })
    )

    /** The replacement server's own REST API with its master key (set-up and checks only). */
    fun master(method: String, path: String, body: JSONObject? = null): JSONObject {
        val http = URL("${app.getString(R.string.api_host)}/$path").openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_app_id))
        http.setRequestProperty("X-Parse-Master-Key", System.getenv("PARSE_MASTER_KEY") ?: "pocketpay-local-master-key")
        http.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            http.doOutput = true
            http.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return JSONObject((if (http.responseCode < 400) http.inputStream else http.errorStream).bufferedReader().readText())
    }

    /** Runs the main looper (and its clock) until [value] gives non-null, or fails after [seconds]. */
    fun <T> waitFor(seconds: Long = 60, what: String = "the app", value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what; shown: " + shown())
        throw IllegalStateException()
    }

    /** What a failed wait leaves on screen: the current user and the fragments of each resumed activity. */
    fun shown(): String {
        fun tree(fm: FragmentManager, depth: Int): String =
            fm.fragments.joinToString("") { "\n" + "  ".repeat(depth) + it.javaClass.simpleName + tree(it.childFragmentManager, depth + 1) }
        val resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        return "user ${ParseUser.getCurrentUser()?.objectId}; " +
            resumed.joinToString { it.javaClass.simpleName + ((it as? FragmentActivity)?.let { a -> tree(a.supportFragmentManager, 1) } ?: "") }
    }

    /** The application instance whose manifest providers were started (once per test's app). */
    private var started: Any? = null

    /**
     * The app started from its launcher as the person does, with [link] as the opening link; the
     * session screen it opens with is passed with the user's password.
     */
    fun launch(link: String? = null): MainActivity {
        val data = link?.let { Uri.parse(it) }
        val splash = if (started === app) AppDriver.start(Intent(app, SplashActivity::class.java).setData(data))
        else AppDriver.launcher(data).also { started = app }
        val next = AppDriver.next(splash)
        val main = checkNotNull(next as? MainActivity) { "The splash opened ${next.javaClass.simpleName}: ${userLoad(splash)}" }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(splash) // the system pauses the screen that it leaves
        // A person answers the sheet once the app shows their data and last session: the checks that follow the
        // session read the data (until then the app's account holds the user of the test before), and the session
        // screen's answer to the sheet is lost when its last session, posted 1 s after it opens, comes after it.
        waitFor(what = "the user's data") {
            AccountManager.currentUser.takeIf { it.pUser.objectId == ParseUser.getCurrentUser()?.objectId && it.balance != User.INVALID_BALANCE }
        }
        AppDriver.settle(1500)
        return main.also { authorize(it, password) }
    }

    /** What the splash's user load gave, which sends a failed load to the intro. */
    private fun userLoad(splash: Activity): String {
        val store = (splash as ComponentActivity).viewModelStore
        val load = store.keys().mapNotNull { store[it] as? UserLoadViewModel }.firstOrNull()?.userLiveData?.value
        val error = (load as? UserLoadViewModel.EventResponse.ResultUserLoaded)?.result?.error
        return "$load ${error?.exception?.stackTraceToString().orEmpty()}; current user ${ParseUser.getCurrentUser()?.objectId}"
    }

    /** The device is rotated: [activity] is recreated; gives the new one once it is resumed. */
    fun rotate(activity: MainActivity): MainActivity {
        activity.recreate()
        return waitFor(what = "the rotated screen") {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it is MainActivity && it !== activity } as? MainActivity
        }
    }

    /** The screen the main navigation shows now. */
    fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    inline fun <reified F : Fragment> waitScreen(activity: FragmentActivity): F =
        waitFor(what = F::class.java.simpleName) { screen(activity) as? F }

    /** A dialog of [type] shown anywhere in the activity (nested managers included). */
    fun <D : DialogFragment> dialog(activity: FragmentActivity, type: Class<D>): D? {
        fun find(fm: FragmentManager): D? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isAdded) type.cast(it) else find(it.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the app's password authorization sheet with [password], as the person does. */
    fun authorize(activity: FragmentActivity, password: String) {
        val sheet = waitFor(what = "the password sheet") { dialog(activity, PasswordAuthorizationBottomSheet::class.java)?.dialog }
        type(sheet.findViewById<View>(R.id.etcp)!!, R.id.et_password, password)
        click(sheet.findViewById<View>(android.R.id.content)!!, R.id.btn_authorization)
    }

    /** The activity the app started last from [activity]. */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
