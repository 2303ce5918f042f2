/*
 * Exercises the two email jobs end to end against the stub server. One test checks that the
 * change-email form rejects a malformed address and then saves a new one as unverified. The other
 * changes the email before launch, takes the verification line from the stub server's log, and
 * posts it back to the verifyEmail function. It then waits for the blocker to report success and
 * close.
 */
package com.valriza.pocketpay.email

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.email.screen.ChangeEmailFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.profileincomplete.screen.ApplicationBlockerFragment
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 46 and 47: changing the email, and the blocker that waits for the mailed verification link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class EmailJobsTest {

    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    @Test
    fun changeEmailRefusesABadAddressAndStoresTheNewOne() {
        val phone = AppKit.signUp()
        val view = waitScreen<ChangeEmailFragment>(launch("swap.mx://changeEmail")).requireView()
        // An address without a top-level domain, which the form must reject.
        type(view, R.id.tiet_email, "ana@correo")
        click(view, R.id.btn_action)
        assertEquals("El correo no tiene un formato correcto", view.findViewById<TextInputLayout>(R.id.til_email).error)
        // The address created at sign-up stays on the server after the rejection.
        assertEquals("$phone@example.com", AppKit.userInfo()["email"])

        type(view, R.id.tiet_email, "nuevo$phone@example.com")
        click(view, R.id.btn_action)
        waitFor(what = "the new email on the server") { AppKit.userInfo().takeIf { it["email"] == "nuevo$phone@example.com" } }
        // A newly saved address is unverified.
        assertEquals(false, AppKit.userInfo()["emailVerified"])
    }

    @Test
    fun unverifiedEmailBlocksUntilTheMailedLinkIsOpened() {
        val phone = AppKit.signUp()
        val email = "otro$phone@example.com"
        // The email is changed on the server before launch, so the app starts blocked by the
        // unverified address.
        AppKit.call("changeEmail", mapOf("email" to email))
        val activity = launch()
        val blocker = waitScreen<ApplicationBlockerFragment>(activity)
        click(blocker.requireView(), R.id.btn_help)
        val link = waitFor(what = "the mailed link") {
            // Reads the stub server's log again on each poll and keeps the last verification line
            // for this address.
            File("stubs/server/.data/server.log").readLines().lastOrNull { it.startsWith("Email verification for $email:") }
        }
        // The text after verifyEmail on that line is parsed as the JSON body for the verifyEmail
        // function.
        AppKit.master("POST", "functions/verifyEmail", JSONObject(link.substringAfter("verifyEmail ")))

        // A longer wait, since the blocker must notice the verification before it changes its
        // title.
        waitFor(seconds = 30, what = "the verified message") {
            blocker.view?.findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it == "¡Felicidades! Tu email ha sido validado" }
        }
        click(blocker.requireView(), R.id.btn_complete_info)
        waitFor(what = "the blocker to close") { AppKit.screen(activity).takeIf { it !is ApplicationBlockerFragment } }
    }
}
