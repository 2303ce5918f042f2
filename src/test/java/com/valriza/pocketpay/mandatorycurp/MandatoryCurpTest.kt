/*
 * Drives the mandatory CURP screen end to end under Robolectric against the server. The test first
 * removes this CURP from any stored user. It then signs up a user whose stored CURP is deleted and
 * opens the screen by its link. It types a refused value, then the valid one, and follows the
 * information screen to the save. The checks read the form's error and button, the name the
 * information screen fills in, and the CURP that getUserInfo reports for the user afterwards.
 */
package com.valriza.pocketpay.mandatorycurp

import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragment
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52: a user without CURP enters it, checks the registry data and saves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class MandatoryCurpTest {
    private val curp = "GUMC850722HJCTRR04"

    /**
     * Runs after each test. It logs out before stopping Koin so that the next test starts with no
     * current ParseUser and no Koin context.
     */
    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    @Test
    fun aBadCurpIsRefusedAndTheRegistryOneIsSaved() {
        // Asks the master-key REST API for every _User whose curp equals this value. The where
        // clause is the JSON object {"curp": value}, URL-encoded.
        val holders = AppKit.master("GET", "classes/_User?where=" + Uri.encode(JSONObject(mapOf("curp" to curp)).toString()))
            .getJSONArray("results")
        // Each holder found has its curp field removed with a Delete op. No other stored user then
        // keeps the CURP the new user saves at the end.
        for (i in 0 until holders.length()) {
            AppKit.master("PUT", "classes/_User/${holders.getJSONObject(i).getString("objectId")}", JSONObject("{\"curp\":{\"__op\":\"Delete\"}}"))
        }
        AppKit.signUp()
        // signUp stores a generated CURP. setStored turns the null value into a Delete op, so the
        // user is left with no CURP before the app opens.
        AppKit.setStored(mapOf("curp" to null))
        val activity = launch("swap.mx://mandatoryCurp")
        val view = waitScreen<MandatoryCurpFragment>(activity).requireView()
        val next = view.findViewById<View>(R.id.layout_footer).findViewById<View>(R.id.btn_footer_action)

        // The same CURP with only its last character replaced by 5.
        type(view, R.id.tiet_curp, curp.dropLast(1) + "5")
        // The check runs after typing, so the wait runs the looper until the field's error is
        // non-null.
        waitFor(what = "the CURP check") { view.findViewById<TextInputLayout>(R.id.til_curp).error }
        assertEquals(app.getString(R.string.curp_bad_format), view.findViewById<TextInputLayout>(R.id.til_curp).error)
        // While the error shows, the footer's action button stays disabled.
        assertFalse(next.isEnabled)

        type(view, R.id.tiet_curp, curp)
        // Retyping the valid value must clear the refusal. The wait ends once the footer button
        // becomes enabled.
        waitFor(what = "the CURP check") { next.takeIf { it.isEnabled } }
        next.performClick()
        val info = waitScreen<MandatoryCurpInformationFragment>(activity).requireView()
        // The name is filled in by the app on the information screen, not typed by the test.
        assertEquals("CARLOS", info.findViewById<android.widget.EditText>(R.id.tiet_name).text.toString())
        click(info, R.id.btn_continue)
        waitFor(what = "the saved message") { AppKit.dialog(activity, MessageDialog::class.java) }
        // getUserInfo asks the server, so this proves the CURP was stored and not only shown.
        assertEquals(curp, AppKit.userInfo()["curp"])
    }
}
