package com.valriza.pocketpay.access

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.valriza.pocketpay.R
import com.valriza.pocketpay.profile.AppKit
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Drives the app as a person would: starts the activities it asks for, waits for its server calls, reads its screens. */
object AppDriver {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The manifest's launcher, started as the system starts it (optionally with a link). */
    fun launcher(data: android.net.Uri? = null): Activity {
        startProviders()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // every device has one
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.setData(data))
    }

    /** The system creates the manifest's content providers when the app's process starts; Robolectric leaves it to the test. */
    private fun startProviders() {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** [child], started by [parent] for a result, has finished: [parent] gets the result and comes back to the front. */
    fun returnResult(parent: Activity, request: Intent, child: Activity) {
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        controllers.getValue(parent).pause().resume()
    }

    /** The texts of the dialog fragment shown under [tag]. */
    fun dialogTexts(activity: FragmentActivity, tag: String): List<String> = waitFor("the dialog $tag") {
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView?.let(::texts)
    }

    /** Runs the main looper (and its timers) while background work finishes, until [value] gives non-null. */
    fun <T> waitFor(what: String, timeoutMs: Long = 60_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: " + AppKit.shown() }
            Thread.sleep(30)
        }
    }

    /** The next screen of the app that [from] starts (intents for other apps are passed over), started in turn. */
    fun next(from: Activity, timeoutMs: Long = 60_000): Activity =
        start(waitFor("an activity started by ${from.javaClass.simpleName}", timeoutMs) {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        })

    /** Lets pending work settle for [ms] of wall time. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30)
        }
    }

    /** The texts a person sees on [root]. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun click(activity: Activity, id: Int) = check(activity.findViewById<View>(id).performClick())

    /** The last SMS code the replacement server logged for [phone]. */
    fun smsCode(phone: String): String = waitFor("the SMS code for $phone") {
        File("stubs/server/.data/server.log").readLines().lastOrNull { it.startsWith("SMS code for $phone:") }
            ?.substringAfterLast(' ')
    }

    /** Launcher → intro carousel → its last page, with "Continuar" and "Entrar con Facebook": the intro activity. */
    fun introLastPage(): Activity {
        val intro = next(launcher())
        val pager = waitFor("the intro pages") { intro.findViewById<ViewPager>(R.id.view_pager).takeIf { it.adapter != null } }
        pager.currentItem = pager.adapter!!.count - 1
        settle(300)
        return intro
    }

    /**
     * [intro] (by default reached from the launcher, "Continuar" tapped) → [phone] → the SMS code typed and sent:
     * the intro activity, the request it started the verification screen with, and that screen.
     */
    fun typeSmsCode(phone: String, intro: Activity = introLastPage().also { click(it, R.id.button_continue) }): Triple<Activity, Intent, Activity> {
        val request = shadowOf(intro).nextStartedActivityForResult
        shadowOf(intro).nextStartedActivity // the same start, taken off the list of started screens
        val verification = start(request.intent)
        type(verification, R.id.edit_phone, phone.dropLast(1))
        assertFalse("9 digits are no phone", verification.findViewById<TextView>(R.id.button_ok).isEnabled)
        type(verification, R.id.edit_phone, phone)
        click(verification, R.id.button_ok)
        val code = smsCode(phone)
        val boxes = waitFor("the SMS code boxes") { verification.findViewById<LinearLayout>(R.id.codeContainer)?.takeIf { it.childCount > 0 } }
        code.forEachIndexed { i, digit -> (boxes.getChildAt(i) as TextView).text = digit.toString() }
        click(verification, R.id.button_continue)
        return Triple(intro, request.intent, verification)
    }

    /** A phone number no one has used yet. */
    fun newPhone(): String = "55" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
}
