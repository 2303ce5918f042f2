/*
 * Drives request-money, cash-in, balance, promo-code and merchant-link flows through deep links.
 * Each outcome is checked on the server in one of three ways: as the other user's session, with
 * master requests on classes/transaction, or with raw calls such as getBalance. setUp grants
 * location permissions and sets a last known GPS fix for the payment preview, and tearDown logs
 * out and stops Koin. Tests that need a second party sign that user up first. The acting user then
 * signs up, which makes it the current user.
 */
package com.valriza.pocketpay.requestmoney

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.cashinclabe.screen.CashInClabeFragment
import com.valriza.pocketpay.core.navigation.ShowPromoCodeDialog
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.dialog.ErrorDialogEmoji
import com.valriza.pocketpay.dialog.SendPaymentRequestWhatsAppDialog
import com.valriza.pocketpay.managebalance.screen.ManageBalanceFragment
import com.valriza.pocketpay.payment.screen.PaymentFragment
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.dialog
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.promocode.screen.EnterPromoCodeDialog
import com.valriza.pocketpay.promocode.screen.HasRedeemedPromoCodeDialog
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import com.valriza.pocketpay.requestmoney.navigation.RequestMoneyUriHandler
import com.valriza.pocketpay.requestmoney.screen.RequestMoneyFragment
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.FormatUtils
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 23, 24 and 27–30, 33: requesting money and funding the balance, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class ReceiveJobsTest {

    /** No user left over from an earlier test; the payment preview asks for the device's location. */
    @Before
    fun setUp() {
        // runCatching swallows any exception from the logout, so setUp carries on even when no
        // user is stored.
        runCatching { ParseUser.logOut() }
        shadowOf(AppKit.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow LocationManager returns this fix as the GPS provider's last known location,
        // carrying the current time.
        shadowOf(AppKit.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.43; longitude = -99.13; time = System.currentTimeMillis() })
    }

    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    /** Another stored user: its id and phone. */
    private fun otherUser(firstName: String): Pair<String, String> {
        // signUp leaves the new user signed in, so its objectId is read here, before the caller's
        // own signUp replaces it.
        val phone = AppKit.signUp(extra = mapOf("firstName" to firstName))
        return ParseUser.getCurrentUser().objectId to phone
    }

    private fun requestScreen(data: RequestMoneyData): Pair<MainActivity, View> {
        // The URI is built by the app's own RequestMoneyUriHandler from the data, so the screen is
        // entered the way a request link enters it.
        val activity = launch(RequestMoneyUriHandler.geteUriFromData(data).toString())
        return activity to waitScreen<RequestMoneyFragment>(activity).requireView()
    }

    /**
     * Reads the balance from the server's getBalance response rather than from any screen.
     */
    private fun balance(): Double = (AppKit.raw("getBalance")["balance"] as Number).toDouble()

    /**
     * Collects every text in the view tree into one string, so a single contains check can search
     * all of it.
     */
    private fun texts(view: View): String = AppDriver.texts(view).joinToString(" ")

    @Test
    fun requestToAContactCreatesAChargeTheyCanSee() {
        val (betoId, betoPhone) = otherUser("Beto")
        AppKit.signUp()
        val (activity, view) = requestScreen(RequestMoneyData(identifier = betoId, displayName = "Beto", amount = "120"))
        type(view, R.id.message_payment, "Cena")
        click(view, R.id.button_ok)
        waitFor(what = "the request ticket") { dialog(activity, TransactionTicketBottomSheet::class.java) }

        // The test switches to the payer's session to see the request from that side. single()
        // fails unless exactly one movement exists.
        AppKit.become(AppKit.session(betoPhone).result!!)
        val movements = AppKit.call("getAllMovements", mapOf("type" to "all", "limit" to 10, "skip" to 0)).result as List<*>
        val charge = movements.single() as Map<*, *>
        assertEquals("pending", charge["status"])
        assertEquals("request", charge["transactionType"])
        // Amounts are cast to Number and compared as doubles within 0.001, so both an integer and
        // a decimal from the server pass.
        assertEquals(120.0, (charge["amount"] as Number).toDouble(), 0.001)
        assertEquals("Cena", charge["description"])
    }

    @Test
    fun amountOverTheMaximumIsRefusedWithTheAppsMessageAndTheLastAmountIsSent() {
        val (betoId, _) = otherUser("Beto")
        AppKit.signUp()
        val anaId = ParseUser.getCurrentUser().objectId
        val (activity, view) = requestScreen(RequestMoneyData(identifier = betoId, displayName = "Beto", amount = "120"))
        // 100000 is one over 99,999. setInitialAmount puts it straight into the field, and the
        // error text is expected at once.
        view.findViewById<EditTextMoneyWithCents>(R.id.text_amount).setInitialAmount(BigDecimal("100000"))
        // The double space is part of the expected message, so the assertion depends on it.
        assertEquals("Monto máximo es de  \$99,999", view.findViewById<TextView>(R.id.error_message).text.toString())
        // Sending after the refusal must use the amount from the link, 120, and not the refused
        // one.
        click(view, R.id.button_ok)
        waitFor(what = "the request ticket") { dialog(activity, TransactionTicketBottomSheet::class.java) }
        // The query finds every transaction whose receiverId is the requester. A single stored row
        // with 120 therefore proves that 100000 was never sent.
        val stored = AppKit.master("GET", "classes/transaction?where=" + Uri.encode(JSONObject(mapOf("receiverId" to anaId)).toString()))
            .getJSONArray("results")
        assertEquals(1, stored.length())
        assertEquals(120.0, stored.getJSONObject(0).getDouble("amount"), 0.001)
    }

    @Test
    fun amountOverTheMaximumOnARequestOpenedWithoutAnAmountIsRefusedAndTheFieldGoesBackToZero() {
        val (betoId, _) = otherUser("Beto")
        AppKit.signUp()
        val (_, view) = requestScreen(RequestMoneyData(identifier = betoId, displayName = "Beto"))
        // This request has no opening amount to fall back on, so the refused value is replaced by
        // the formatted zero.
        type(view, R.id.text_amount, "150000.00")
        assertEquals("Monto máximo es de  \$99,999", view.findViewById<TextView>(R.id.error_message).text.toString())
        assertEquals(FormatUtils.formatMoneyWOSign(BigDecimal.ZERO), view.findViewById<TextView>(R.id.text_amount).text.toString())
    }

    @Test
    fun amountChangedToBelowTheMinimumIsNotSentWithTheEarlierAmount() {
        val (betoId, _) = otherUser("Beto")
        AppKit.signUp()
        val anaId = ParseUser.getCurrentUser().objectId
        val (_, view) = requestScreen(RequestMoneyData(identifier = betoId, displayName = "Beto"))
        // 10.00 is above the minimum, so no error exists before the edit below.
        type(view, R.id.text_amount, "10.00")
        // One backspace: the field shows 1.00.
        type(view, R.id.text_amount, "10.0")
        click(view, R.id.button_ok)
        val error = view.findViewById<TextView>(R.id.error_message)
        // The click must show the minimum error instead of sending 10.00, the last amount that
        // passed.
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Monto mínimo \$5.00", error.text.toString())
        // Checks that no transaction at all was stored with the requester as receiver.
        val stored = AppKit.master("GET", "classes/transaction?where=" + Uri.encode(JSONObject(mapOf("receiverId" to anaId)).toString()))
        assertEquals(0, stored.getJSONArray("results").length())
    }

    @Test
    fun requestByLinkSendsALinkToAChargeOfTheAmount() {
        AppKit.signUp()
        // Registers a package with this name in the shadow package manager, so the app finds it
        // installed.
        shadowOf(AppKit.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        // The recipient is given as a phone number with isPhone set, rather than as a user id.
        val (activity, view) = requestScreen(RequestMoneyData(identifier = "5512345678", displayName = "Carlos", amount = "80", isPhone = true))
        click(view, R.id.button_ok)
        val whatsApp = waitFor(what = "the WhatsApp question") { dialog(activity, SendPaymentRequestWhatsAppDialog::class.java)?.view }
        click(whatsApp, R.id.button_yes)
        val message = waitFor(what = "the WhatsApp message") {
            // The message is the text query parameter of the ACTION_VIEW intent that the app
            // starts.
            AppKit.started(activity)?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.getQueryParameter("text")
        }
        assertTrue(message, message.contains("80"))
        // The first https URL in the message carries the charge's id in its id parameter. That id
        // is then fetched with master access.
        val chargeId = Uri.parse(Regex("https://\\S+").find(message)!!.value).getQueryParameter("id")!!
        val charge = AppKit.master("GET", "classes/transaction/$chargeId")
        assertEquals(80.0, charge.getDouble("amount"), 0.001)
        assertEquals("pending", charge.getString("status"))
    }

    @Test
    fun cashInBySpeiShowsTheUsersClabe() {
        AppKit.signUp()
        val view = waitScreen<CashInClabeFragment>(launch("swap.mx://cashIn")).requireView()
        val clabe = AppKit.raw("reloadUser")["clabe"] as String
        // The CLABE must be the fixed six-digit prefix followed by twelve digits, eighteen digits
        // in all.
        assertTrue(clabe, clabe.matches(Regex("646180\\d{12}")))
        // The test waits for non-empty text because the screen may show the CLABE only after the
        // fragment appears.
        val shown = waitFor(what = "the CLABE") { view.findViewById<TextView>(R.id.tvCLABE).text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(clabe, shown)
    }

    @Test
    fun manageBalanceShowsTheBalanceAndLeadsToTheSpeiCashIn() {
        AppKit.signUp()
        // The balance is set on the server before the screen opens, so the screen must show this
        // value.
        AppKit.setStored(mapOf("balance" to 250.5))
        val activity = launch("swap.mx://manageBalance")
        val view = waitScreen<ManageBalanceFragment>(activity).requireView()
        // Only a contains check is made, so 250 must appear in whatever format the screen gives
        // 250.5.
        waitFor(what = "the balance") { view.findViewById<TextView>(R.id.tv_balance_amount).text?.toString()?.takeIf { it.contains("250") } }
        click(view, R.id.btn_spei_to_balance)
        assertNotNull(waitScreen<CashInClabeFragment>(activity))
    }

    @Test
    fun cashInWithACardRaisesTheBalance() {
        AppKit.signUp()
        // A Parse pointer to the current user, which is the form the Card row's user field takes.
        val user = JSONObject(mapOf("__type" to "Pointer", "className" to "_User", "objectId" to ParseUser.getCurrentUser().objectId))
        // The card row is created directly with master access, so the selector lists a verified
        // debit card without going through any card-entry flow.
        AppKit.master("POST", "classes/Card", JSONObject(mapOf(
            "user" to user, "status" to "verified", "subtype" to "debit", "brand" to "VISA", "bank" to "BBVA MEXICO",
            "mask" to "411111******1111", "cardHolder" to "Ana Prueba", "expDate" to "12/30", "color" to "072146"
        )))
        val activity = launch("swap.mx://manageBalance")
        click(waitScreen<ManageBalanceFragment>(activity).requireView(), R.id.btn_cash_in_to_balance)
        val view = waitScreen<PaymentFragment>(activity).requireView()
        view.findViewById<EditTextMoneyWithCents>(R.id.text_amount).setInitialAmount(BigDecimal("300"))
        // The card, picked in the app's card selector (a cash-in offers no balance).
        click(view, R.id.layout_payment_method)
        val cards = waitFor(what = "the card selector") { dialog(activity, CardSelectorBottomSheet::class.java)?.view?.findViewById<RecyclerView>(R.id.rvCards) }
        // The selector's list may fill after the sheet appears, so the first row is tapped only
        // once its view holder exists.
        waitFor(what = "the card") { cards.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The test waits until button_ok is enabled before clicking it.
        waitFor(what = "the fee") { view.findViewById<View>(R.id.button_ok).takeIf { it.isEnabled } }
        click(view, R.id.button_ok)
        click(waitScreen<PaymentPreviewFragment>(activity).requireView(), R.id.btn_footer_action)
        // waitFor polls until the server reports a positive balance, and that balance must equal
        // the 300 entered.
        assertEquals(300.0, waitFor(what = "the credited balance") { balance().takeIf { it > 0 } }, 0.001)
    }

    /**
     * Types the code into the promo dialog and submits it. The caller must already have opened
     * that dialog.
     */
    private fun redeem(activity: MainActivity, code: String) {
        val sheet = waitFor(what = "the promo code dialog") { dialog(activity, EnterPromoCodeDialog::class.java)?.view }
        type(sheet, R.id.et_promo_code, code)
        click(sheet, R.id.button_ok)
    }

    @Test
    fun promoCodeCreditsOnceAndASecondRedemptionIsRefused() {
        AppKit.signUp()
        val activity = launch("swap.mx://showEnterPromoCode")
        redeem(activity, "bienvenida50")
        val shown = waitFor(what = "the redeemed promo") { dialog(activity, HasRedeemedPromoCodeDialog::class.java)?.view }
        assertTrue(texts(shown).contains("Bienvenida PocketPay"))
        assertEquals(50.0, balance(), 0.001)

        shown.findViewById<View>(R.id.btn_ok).performClick()
        // The dialog is reopened by sending the ShowPromoCodeDialog event to the activity's
        // navigation coordinator.
        activity.navigationCoordinator!!.onDialogEvent(ShowPromoCodeDialog)
        // The same code in capitals must still count as already redeemed, so the refusal appears
        // and the balance stays at 50.
        redeem(activity, "BIENVENIDA50")
        val error = waitFor(what = "the refusal") { dialog(activity, ErrorDialogEmoji::class.java)?.view }
        assertTrue(texts(error), texts(error).contains("Ya usaste este código promocional"))
        assertEquals(50.0, balance(), 0.001)
    }

    @Test
    fun merchantLinkJoinsTheStoredMerchant() {
        AppKit.signUp()
        // An https link with the merchant and token as query parameters, launched the same way as
        // the swap.mx links.
        launch("https://swap.mx/linkMerchant?merchant=cafeteria&token=c4f3-esquina-2024")
        // Waits until the server's user info has hasLinkedMerchant set to true.
        waitFor(what = "the merchant") { AppKit.userInfo()["hasLinkedMerchant"].takeIf { it == true } }
        // After the link is handled, no merchant link remains stored in the shared preferences.
        assertEquals(null, SharedPreferencesManager.getInstance(AppKit.app).getMerchantLink())
    }
}
