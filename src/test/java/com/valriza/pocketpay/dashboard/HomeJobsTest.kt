/*
 * Drives the running app, under Robolectric and against the stub server, through four home-screen
 * jobs: the balance, tips and alerts on the dashboard, the send menu, card or CLABE numbers
 * offered from the clipboard, and the review request after a first payment. Each test signs up a
 * fresh user through AppKit, launches the activity, optionally through a link, and polls with
 * waitFor until the expected view or dialog shows up. Server-side fixtures are made with master
 * calls and removed in finally blocks. The top-level find helpers walk every nested fragment
 * manager, so tests can reach dashboard pieces hosted inside other fragments.
 */
package com.valriza.pocketpay.dashboard

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.contacts.screen.PickContactsFragment
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.HeaderFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.MainActionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.TipsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.BalanceFragment
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModal
import com.valriza.pocketpay.payment.screen.PaymentFragment
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.receivers.screen.CreateEditReceiverFragment
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 10–13: the dashboard, its actions and tips, a payment from the clipboard, the review after a happy moment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class HomeJobsTest {
    /**
     * Stopping Koin clears its global context, so the application started for the next test can
     * register its modules again.
     */
    @After
    fun tearDown() {
        AppKit.logOut() // once the app's background fetches have landed
        stopKoin()
    }

    /** The texts a person sees in the first shown fragment of type [F], once there are any. */
    private inline fun <reified F : Fragment> textsOf(activity: FragmentActivity): List<String> =
        AppKit.waitFor(what = F::class.java.simpleName) { find<F>(activity)?.view?.let { AppDriver.texts(it) }?.takeIf { it.isNotEmpty() } }

    /** A CLABE of bank 012 with a valid check digit, new on each call. */
    private fun newClabe(): String {
        // Six fixed digits and eleven time-derived digits, zero-padded, make the 17-digit body;
        // the modulus keeps the time part within eleven digits.
        val base = "012180" + (System.nanoTime() % 100_000_000_000).toString().padStart(11, '0')
        // Each digit is multiplied by the repeating weights 3, 7, 1, and only the last digit of
        // each product is summed, because % binds after * from left to right. For the leading 0,
        // 1, 2 this adds 0, 7 and 2.
        val sum = base.withIndex().sumOf { (i, c) -> (c - '0') * intArrayOf(3, 7, 1)[i % 3] % 10 }
        // The check digit brings the sum up to the next multiple of ten: a sum of 47 gives 3, and
        // a sum of 40 gives (10 - 0) % 10 = 0.
        return base + (10 - sum % 10) % 10
    }

    /**
     * Puts plain text on the system clipboard before launch, where the home screen's clipboard
     * check can find it.
     */
    private fun copy(text: String) = (AppKit.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("copied", text))

    @Test
    fun dashboardShowsTheStoredBalanceTipsFromTheUsersDataAndActiveAlerts() {
        // One active and one inactive notification are created on the server before sign-up, and
        // their ids are kept for clean-up.
        val alerts = listOf("Mantenimiento SPEI hoy" to true, "Aviso ya resuelto" to false).map { (message, active) ->
            AppKit.master("POST", "classes/ContingencyNotification", JSONObject(mapOf("message" to message, "isActive" to active))).getString("objectId")
        }
        try {
            AppKit.signUp()
            // The stored balance is set before launch, so the balance fragment reads it on its
            // first load.
            AppKit.setStored(mapOf("balance" to 250.5))
            val activity = AppKit.launch()
            val balance = AppKit.waitFor(what = "the balance") {
                // Waits for a text containing 250, not just any text, because the view may show
                // another value before the stored balance arrives.
                find<BalanceFragment>(activity)?.view?.findViewById<TextView>(R.id.tvBalanceValue)?.text?.toString()?.takeIf { it.contains("250") }
            }
            // 250.5 must be shown with two decimals.
            assertTrue(balance, balance.contains("250.50"))
            val tips = AppKit.waitFor(what = "the tips") { textsOf<TipsFragment>(activity).takeIf { "Agrega una tarjeta para recargar tu saldo" in it } }
            // The recharge tip must not appear for a non-zero balance, even though other tips
            // based on the user's data are shown.
            assertFalse("the balance is not zero", "Recarga tu saldo para empezar a pagar" in tips)
            val header = AppKit.waitFor(what = "the alert") { textsOf<HeaderFragment>(activity).takeIf { "Mantenimiento SPEI hoy" in it } }
            assertFalse("Aviso ya resuelto" in header)
        } finally {
            // Runs even when an assertion fails, so the notifications do not leak into other
            // tests' headers.
            alerts.forEach { AppKit.master("DELETE", "classes/ContingencyNotification/$it") }
        }
    }

    @Test
    fun sendActionOpensItsMenuAndPayToContactStartsThePayment() {
        AppKit.signUp()
        val activity = AppKit.launch()
        val actions = AppKit.waitFor(what = "the main actions") { find<MainActionsFragment>(activity)?.view?.takeIf { AppDriver.texts(it).contains("Enviar") } }
        // single() fails unless exactly one view carries the Enviar label; its parent holds the
        // button that is clicked.
        val labels = ArrayList<View>().also { actions.findViewsWithText(it, "Enviar", View.FIND_VIEWS_WITH_TEXT) }
        (labels.single().parent as View).findViewById<View>(R.id.btnMain).performClick()
        val menu = AppKit.waitFor(what = "the send menu") { AppKit.dialog(activity, MenuTransactionsFragment::class.java)?.dialog }
        assertTrue(AppDriver.texts(menu.window!!.decorView).contains("¿A quién le envías?"))
        AppKit.click(menu.window!!.decorView, R.id.btnPayToContact)
        AppKit.waitScreen<PickContactsFragment>(activity)
    }

    @Test
    fun aClabeOnTheClipboardIsOfferedForPayment() {
        val clabe = newClabe()
        copy(clabe)
        AppKit.signUp()
        val activity = AppKit.launch()
        // Waits until navigation reaches home, because the clipboard offer is only looked for
        // after that point.
        AppKit.waitFor(what = "the session screen to close") { activity.navController!!.currentDestination?.takeIf { it.id == R.id.homeFragment } }
        val modal = AppKit.waitFor(what = "the clipboard offer") { AppKit.dialog(activity, CardClabeClipboardModal::class.java)?.dialog }
        AppKit.click(modal.window!!.decorView, R.id.tv_send)
        val form = AppKit.waitScreen<CreateEditReceiverFragment>(activity).requireView() // the new receiver, number filled in
        // Spaces are removed before comparing, since the field formats the number into groups.
        AppKit.waitFor(what = "the copied CLABE") { form.findViewById<TextView>(R.id.met_card_number).text.toString().takeIf { clabe == it.replace(" ", "") } }
    }

    @Test
    fun aNumberThatIsNeitherACardNorAClabeIsNotOffered() {
        // A 16-digit value the app must reject both as a card and as a CLABE.
        copy("4111 1111 1111 1112")
        AppKit.signUp()
        val activity = AppKit.launch()
        // The absence of a dialog cannot be polled for, so a fixed settle time lets the clipboard
        // check run first.
        AppDriver.settle(3000)
        assertNull(AppKit.dialog(activity, CardClabeClipboardModal::class.java))
    }

    @Test
    fun theFirstPaymentIsAHappyMomentThatAsksForAReviewOnce() {
        // Beto is created first, and his id is captured as the payee; the second signUp then makes
        // a new user the current, paying one.
        AppKit.signUp(extra = mapOf("firstName" to "Beto"))
        val beto = ParseUser.getCurrentUser().objectId
        AppKit.signUp()
        AppKit.setStored(mapOf("balance" to 100))
        val preferences = SharedPreferencesManager.getInstance(AppKit.app)
        // The payment link to Beto is built by the same handler the app uses to read it, so
        // launching with it opens the payment screen directly.
        val link = PaymentUriHandler.getUriFromData(PaymentData(identifier = beto, displayName = "Beto", type = "PAY_TO_CONTACT"))
        shadowOf(AppKit.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // the preview pays from a located device
        shadowOf(AppKit.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.43; longitude = -99.13; time = System.currentTimeMillis() })
        val activity = AppKit.launch(link.toString())
        val payment = AppKit.waitScreen<PaymentFragment>(activity).requireView()
        // 12.00 is within the stored balance of 100, so the payment can go through.
        payment.findViewById<EditTextMoneyWithCents>(R.id.text_amount).setInitialAmount(BigDecimal("12.00"))
        AppKit.click(payment, R.id.layout_payment_method) // the balance, first in the card selector
        val sources = AppKit.waitFor(what = "the card selector") { AppKit.dialog(activity, CardSelectorBottomSheet::class.java)?.view?.findViewById<RecyclerView>(R.id.rvCards) }
        AppKit.waitFor(what = "the balance source") { sources.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The OK button is only pressed after it is enabled and the fee is visible, which means
        // the amount and the source have been accepted.
        AppKit.waitFor(what = "the fee") { payment.findViewById<View>(R.id.button_ok).takeIf { it.isEnabled && payment.findViewById<View>(R.id.text_fee_amount).isShown } }
        AppKit.click(payment, R.id.button_ok)
        AppKit.click(AppKit.waitScreen<PaymentPreviewFragment>(activity).requireView(), R.id.btn_footer_action)
        // The review request is expected only after the ticket is dismissed.
        AppKit.waitFor(what = "the ticket") { AppKit.dialog(activity, TransactionTicketBottomSheet::class.java) }.dismiss()
        // A time above zero means the review alert was recorded as shown after the payment.
        val asked = AppKit.waitFor(what = "the review request") { preferences.lastTimeAppReviewAlertWasShowed.takeIf { it.time > 0 } }
        // A second attempt right away must leave the recorded time unchanged.
        activity.navigationCoordinator!!.tryToShowAppReviewAlert()
        assertEquals("asked at most every 10 days", asked, preferences.lastTimeAppReviewAlertWasShowed)
    }
}

/** The first shown fragment of [type] anywhere in the activity, nested managers included. */
fun <F : Fragment> find(activity: FragmentActivity, type: Class<F>): F? {
    // Goes depth-first through the managers in order: a fragment is returned if it matches and is
    // added; otherwise its own child manager is searched. The first hit ends the search, and null
    // means nothing matched.
    fun inManager(fm: FragmentManager): F? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded) type.cast(it) else inManager(it.childFragmentManager) }
    return inManager(activity.supportFragmentManager)
}

/**
 * Reified shorthand that passes the type's class to the search above.
 */
inline fun <reified F : Fragment> find(activity: FragmentActivity): F? = find(activity, F::class.java)
