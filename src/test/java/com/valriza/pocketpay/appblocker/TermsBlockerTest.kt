/*
 * Checks the terms blocker against a running server. A user signed up with an older accepted-terms
 * version sees BlockerTyCFragment on launch. Accepting it must update the server's user info and
 * close the blocker. The legal dialog opened from the checkbox text must still be shown after a
 * rotation. tearDown logs out and stops Koin, so the next test can start Koin again.
 */
package com.valriza.pocketpay.appblocker

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment.BlockerTyCFragment
import com.valriza.pocketpay.legal.screen.DialogLegalFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 50: a user whose accepted terms are an older version is blocked until accepting the current ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class TermsBlockerTest {

    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    @Test
    fun oldTermsBlockUntilTheCurrentOnesAreAccepted() {
        // Storing "0" as the last accepted version makes the server report hasConfirmedTerms as
        // false, which the next line checks before the screen is launched.
        AppKit.signUp(extra = mapOf("lastTermsAndConditionsAccepted" to "0"))
        assertEquals(false, AppKit.userInfo()["hasConfirmedTerms"])
        val activity = launch()
        val view = waitScreen<BlockerTyCFragment>(activity).requireView()
        val accept = view.findViewById<android.view.View>(R.id.btn_footer_action)
        // Only the contract box is ticked here, so the disabled accept button shows that both
        // boxes are needed.
        view.findViewById<CheckBox>(R.id.cb_accept_contract).isChecked = true
        assertFalse(accept.isEnabled)
        view.findViewById<CheckBox>(R.id.cb_accept_t_y_c).isChecked = true
        click(view, R.id.btn_footer_action)

        // The server is polled first, then the screen, because the blocker is expected to close
        // only once the acceptance is stored.
        waitFor(what = "the accepted terms") { AppKit.userInfo().takeIf { it["hasConfirmedTerms"] == true } }
        waitFor(what = "the blocker to close") { AppKit.screen(activity).takeIf { it !is BlockerTyCFragment } }
    }

    @Test
    fun theTermsOpenedFromTheBlockerStayOpenWhenTheDeviceIsRotated() {
        AppKit.signUp(extra = mapOf("lastTermsAndConditionsAccepted" to "0"))
        val activity = launch()
        val terms = waitScreen<BlockerTyCFragment>(activity).requireView().findViewById<CheckBox>(R.id.cb_accept_t_y_c)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        waitFor(what = "the terms") { AppKit.dialog(activity, DialogLegalFragment::class.java)?.view }
        // rotate hands back the new activity, so the dialog has to be looked up in that activity's
        // fragment manager, not the old one.
        val rotated = AppKit.rotate(activity) // the device is rotated
        val legal = waitFor(what = "the terms again") { AppKit.dialog(rotated, DialogLegalFragment::class.java)?.view }
        assertEquals(AppKit.app.getString(R.string.terms_and_conditions), legal.findViewById<TextView>(R.id.title).text.toString())
    }
}
