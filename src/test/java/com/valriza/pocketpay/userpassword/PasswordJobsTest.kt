/*
 * Runs the password screens under Robolectric against the server. One test changes a signed-in
 * user's password through a deep link and checks both logins. The other marks the stored password
 * as expired and follows the mailed link from the blocker to the change screen. Both poll with
 * waitFor, for up to 30 seconds, until the server reflects the change, and tearDown logs out and
 * stops Koin after each test.
 */
package com.valriza.pocketpay.userpassword

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.fragment.BlockerExpiredPasswordFragment
import com.valriza.pocketpay.forgotpassword.screen.ChangeForgottenPasswordActivity
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment
import com.valriza.pocketpay.view.EditTextCreatePassword
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 48 and 49: changing the password, and the expired-password blocker with its mailed link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class PasswordJobsTest {

    @After
    fun tearDown() {
        AppKit.logOut()
        // Stopping Koin lets the next test's application start its own global context.
        stopKoin()
    }

    /**
     * EditTextCreatePassword holds its own et_password field, and the text goes into that inner
     * field of the view found by id.
     */
    private fun password(root: View, id: Int, text: String) = AppKit.type(root.findViewById<EditTextCreatePassword>(id), R.id.et_password, text)

    @Test
    fun changedPasswordLogsInAndTheOldOneNoLonger() {
        val phone = AppKit.signUp("Secreta123")
        // The deep link with ACTION=CHANGE opens CreateUserPasswordFragment for the signed-in
        // user.
        val screen = waitScreen<CreateUserPasswordFragment>(launch("swap.mx://passwordScreen/?UserPasswordUriHandler.ACTION=CHANGE"))
        val view = screen.requireView()
        password(view, R.id.etcp_new_password, "Nueva4680")
        password(view, R.id.etcp_confirm, "Nueva4680")
        click(view, R.id.btn_save_password)
        // Saving with the new password and its confirmation filled but no old password puts the
        // old-password-required message on the old field's TextInputLayout.
        assertEquals(app.getString(R.string.password_error_old_is_required), view.findViewById<EditTextCreatePassword>(R.id.etcp_old)
            .findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.layout_password).error)

        password(view, R.id.etcp_old, "Secreta123")
        click(view, R.id.btn_save_password)
        // logIn returns false until the new password is accepted; takeIf turns false into null so
        // waitFor keeps trying.
        waitFor(seconds = 30, what = "the new password") { AppKit.logIn(phone, "Nueva4680").takeIf { it } }
        // After the change, the old password must be refused.
        assertFalse(AppKit.logIn(phone, "Secreta123"))
    }

    @Test
    fun expiredPasswordBlocksUntilChangedThroughTheMailedLink() {
        val phone = AppKit.signUp("Secreta123")
        // With passwordExpired set on the stored user, the launched app shows the blocker.
        AppKit.setStored(mapOf("passwordExpired" to true))
        val blocker = waitScreen<BlockerExpiredPasswordFragment>(launch())
        click(blocker.requireView(), R.id.btn_action)
        val link = waitFor(what = "the mailed link") {
            // The server's log holds a line for each mailed link; lastOrNull picks the newest one
            // for this phone, and the URL is what follows ": ".
            File("stubs/server/.data/server.log").readLines().lastOrNull { it.startsWith("Password link for $phone:") }
        }.substringAfter(": ")

        // The phone is saved in preferences before the splash handles the link.
        SharedPreferencesManager.getInstance(app).savePhone(phone)
        // The splash gets the link as an ACTION_VIEW intent, and the wait returns the intent the
        // splash starts for ChangeForgottenPasswordActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val change = waitFor(what = "the change-password screen") {
            shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == ChangeForgottenPasswordActivity::class.java.name }
        }
        // That captured intent, with whatever extras the splash put in it, builds the change
        // screen.
        val activity = Robolectric.buildActivity(ChangeForgottenPasswordActivity::class.java, change).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)
        password(root, R.id.etcp_new_password, "Nueva4680")
        password(root, R.id.etcp_confirm, "Nueva4680")
        click(root, R.id.btn_save_password)
        // runCatching turns a failing userInfo call into null, so the wait keeps polling until the
        // user shows passwordExpired false.
        waitFor(seconds = 30, what = "the changed password") { runCatching { AppKit.userInfo() }.getOrNull()?.takeIf { it["passwordExpired"] == false } }
        assertTrue(AppKit.logIn(phone, "Nueva4680"))
    }
}
