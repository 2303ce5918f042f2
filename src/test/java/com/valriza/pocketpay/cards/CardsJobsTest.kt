/*
 * Runs the cards, CLABE, card validation, Swap card and Swap Credit flows end to end against a
 * running server. Most tests sign up through AppKit and seed server data directly with AppKit.raw,
 * AppKit.call or send. They then open a screen with a swap.mx deep link, drive it by view ids, and
 * read the server's wallet, balance or card info back to check the outcome. Random validation
 * charges are read from the server's log file. Two shadow classes replace ProviderInstaller and
 * Geocoder under Robolectric, and the instrumentedPackages entry lets Robolectric shadow the Play
 * services class.
 */
package com.valriza.pocketpay.cards

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragment
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragment
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardWarningFragment
import com.valriza.pocketpay.addcard.presentation.ui.fragment.SaveCardAddressFragment
import com.valriza.pocketpay.addclabe.screen.AddClabeFragment
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionAccountsFragment
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionFragment
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.repository.ParseServerConnectionOkHttp
import com.valriza.pocketpay.swapcard.screen.ConfigSwapCardPinFragment
import com.valriza.pocketpay.swapcard.screen.SwapCardInfoFragment
import com.valriza.pocketpay.swapcredit.screen.SwapCreditFragment
import com.valriza.pocketpay.validatecards.screen.ValidCardExplanationFragment
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragment
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Jobs 34 to 40: cards and CLABE accounts, card validation, the Swap card and Swap Credit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class, shadows = [CardsJobsTest.ProviderInstallerStandIn::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class CardsJobsTest {

    /** Stand-in for the device's Play services security provider (not in a JVM): already up to date. */
    @Implements(ProviderInstaller::class)
    class ProviderInstallerStandIn {
        companion object {
            @Implementation
            @JvmStatic
            fun installIfNeeded(context: Context) = Unit
        }
    }

    /** Stand-in for the device's geocoder on a slow network: the address is found after [LOOKUP_MS]. */
    @Implements(Geocoder::class)
    class SlowGeocoderStandIn {
        /**
         * Blocks the calling thread for LOOKUP_MS, then returns one address with postal code
         * 03100, whatever coordinates or maxResults are given. If the app ran this lookup on the
         * thread that handles focus, the timing check in
         * locatedZipFillsTheAddressWithoutFreezingIt would fail.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            Thread.sleep(LOOKUP_MS)
            return listOf(Address(Locale.getDefault()).apply { postalCode = "03100" })
        }
    }

    /** The app's work for the last person ends before the session does, so no stale session reaches the next test. */
    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    @Test
    fun cardsTabListsTheCardsWithTheirTypesAndDeletesOne() {
        // Both cards are added on the server before launch. The list must then show two rows.
        // Their order isn't fixed, so the labels are sorted before comparing, and the debit row is
        // found by its "Débito" label so its server id can be deleted.
        AppKit.signUp()
        val id = addCard(DEBIT)
        addCard(CREDIT, "credit")
        val activity = launch("swap.mx://listCard")
        val list = cardsList(activity, 2)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val types = rows.map { it.findViewById<TextView>(R.id.tv_card_type).text.toString() }
        assertEquals(listOf("Crédito", "Débito"), types.sorted())
        deleteCard(rows[types.indexOf("Débito")], id)
    }

    @Test
    fun aPersonInReviewWithASwapCardDeletesACard() {
        AppKit.signUp()
        // The stored flags put the user in review with a Swap card before the cards section opens.
        // The test then checks that deleting still leaves the section resumed.
        AppKit.setStored(mapOf("hasSwapCard" to true, "account" to "in_review"))
        val id = addCard(DEBIT)
        val activity = launch("swap.mx://listCard")
        deleteCard(cardsList(activity, 1).getChildAt(0), id)
        // settle lets any navigation the deletion starts run before the fragment's state is read.
        AppDriver.settle()
        assertTrue(find<MyCardsSectionFragment>(activity)!!.isResumed)
    }

    @Test
    fun cardAddedFromItsScreensIsListed() {
        val address = cardAddressForm()
        type(address, R.id.et_zip_code, "06700")
        type(address, R.id.et_street, "Durango")
        type(address, R.id.et_ext_num, "12")
        type(address, R.id.et_neighborhood, "Roma Norte")
        type(address, R.id.et_locality, "Cuauhtémoc")
        click(address, R.id.btn_footer_action)
        // The wallet is polled until the card entry also reports an address, showing that the
        // address form saved it. The mask is the last four digits of DEBIT after "**** ".
        val card = waitFor(what = "the card and its address") { wallet().firstOrNull { it["type"] == "CARD" && it["hasAddress"] == true } }
        assertEquals("**** ${DEBIT.takeLast(4)}", card["mask"])
    }

    /** With location granted, focusing the street field fills the located ZIP while the form keeps answering. */
    @Test
    @Config(shadows = [SlowGeocoderStandIn::class])
    fun locatedZipFillsTheAddressWithoutFreezingIt() {
        val address = cardAddressForm()
        // Location is granted, both providers are enabled and a GPS fix is set, so the app has a
        // last known location to geocode when the street field is focused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { locations.setProviderEnabled(it, true) }
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.36; longitude = -99.18 })
        // requestFocus runs synchronously. If the geocoder were called on this thread, the
        // shadow's sleep would push the elapsed time to LOOKUP_MS or more.
        val start = System.currentTimeMillis()
        address.findViewById<View>(R.id.et_street).requestFocus()
        assertTrue("the form froze while the ZIP was located", System.currentTimeMillis() - start < LOOKUP_MS)
        // The ZIP only arrives later, from the shadow geocoder's "03100" result.
        waitFor(what = "the located ZIP") { address.findViewById<TextView>(R.id.et_zip_code).text.toString().takeIf { it == "03100" } }
    }

    @Test
    fun cardWithPastExpiryIsRefused() {
        AppKit.signUp()
        val activity = launch("swap.mx://addCard")
        click(waitScreen<AddCardWarningFragment>(activity).requireView(), R.id.btn_footer_action)
        val form = waitScreen<AddCardFragment>(activity).requireView()
        // "01/20" is an expiry in the past, so the expiry field must show an error and the
        // continue button must stay disabled.
        fillCard(form, DEBIT, "01/20")
        val expiry = form.findViewById<TextInputLayout>(R.id.layout_expiration)
        waitFor(what = "the expiry error") { expiry.error }
        assertFalse(form.findViewById<View>(R.id.btn_footer_action).isEnabled)
        // After a settle the wallet is still empty, so nothing reached the server.
        AppDriver.settle()
        assertTrue(wallet().isEmpty())
    }

    @Test
    fun clabeWithGoodCheckDigitIsSavedAndListed() {
        AppKit.signUp()
        val screen = waitScreen<AddClabeFragment>(launch("swap.mx://addClabe")).requireView()
        // This number differs from CLABE only in its last digit, and saving it must show the
        // invalid_clabe error.
        type(screen, R.id.et_clabe, "002010077777777772")
        type(screen, R.id.et_name, "Nómina")
        click(screen, R.id.btn_save)
        assertEquals(app.getString(R.string.invalid_clabe), waitFor(what = "the CLABE error") {
            screen.findViewById<TextView>(R.id.tv_error).text.toString().ifEmpty { null }
        })
        type(screen, R.id.et_clabe, CLABE)
        click(screen, R.id.btn_save)
        val account = waitFor(what = "the CLABE in the wallet") { wallet().firstOrNull { it["type"] == "CLABE" } }
        assertEquals("**** ${CLABE.takeLast(4)}", account["mask"])
        // After saving, the frequent accounts the server returns through send must hold exactly
        // this one CLABE.
        assertEquals(listOf(CLABE), (send("getFrequentAccounts") as List<*>).map { (it as Map<*, *>)["account"] })
    }

    @Test
    fun rightRandomChargeValidatesTheCardAndWrongDoesNot() {
        AppKit.signUp()
        val id = addCard(DEBIT, withAddress = true)
        // The deep link carries the card id and last four digits, with both origin flags false,
        // and goes to the validation explanation first.
        val activity = launch("swap.mx://validateCard?cardId=$id&cardNumber=${DEBIT.takeLast(4)}&comesFromAddCard=false&comesFromServerResponse=false")
        click(waitScreen<ValidCardExplanationFragment>(activity).requireView(), R.id.btn_validate)
        val screen = waitScreen<ValidateCardRandomChargeFragment>(activity).requireView()
        val charge = charge(id)
        // The wrong amount is chosen to differ from the real charge: "0200" when the charge is
        // "0100", "0100" otherwise.
        type(screen, R.id.et_amount, if (charge == "0100") "0200" else "0100")
        waitFor(what = "the wrong amount error") { screen.findViewById<View>(R.id.tv_error).takeIf { it.visibility == View.VISIBLE } }
        // The wrong amount must leave the card's status at random_charge. Typing the real charge
        // then moves it to verified.
        assertEquals("random_charge", wallet().first { it["id"] == id }["status"])
        type(screen, R.id.et_amount, charge)
        waitFor(what = "the card verified") { wallet().firstOrNull { it["id"] == id && it["status"] == "verified" } }
    }

    @Test
    fun swapCardIsActivatedWithItsNumberAndGetsAFourDigitNip() {
        AppKit.signUp()
        val activity = launch("swap.mx://activateSwapCard?status=&goTo=activateCard")
        val screen = waitScreen<ActivateSwapCardFragment>(activity).requireView()
        // A fresh number per run, so the server's card info can be matched to this run's pan.
        val pan = newSwapPan()
        type(screen, R.id.et_card_number, pan)
        waitFor(what = "continue enabled") { screen.findViewById<View>(R.id.btn_continue).takeIf { it.isEnabled } }
        click(screen, R.id.btn_continue)
        waitScreen<ActiveCardFinishFragment>(activity)
        assertEquals(pan, AppKit.raw("getInfoCard")["pan"])
        // The NIP returned by consultSwapCardPIN must be exactly four digits.
        assertTrue((AppKit.call("consultSwapCardPIN").result as Map<*, *>)["nip"].toString().matches(Regex("\\d{4}")))
    }

    @Test
    fun cardOutsideTheSwapBinIsNotActivated() {
        AppKit.signUp()
        val screen = waitScreen<ActivateSwapCardFragment>(launch("swap.mx://activateSwapCard?status=&goTo=activateCard")).requireView()
        type(screen, R.id.et_card_number, DEBIT)
        assertEquals(app.getString(R.string.card_number_bine_error), waitFor(what = "the BIN error") {
            screen.findViewById<TextView>(R.id.error_message).text.toString().ifEmpty { null }
        })
        assertFalse(screen.findViewById<View>(R.id.btn_continue).isEnabled)
        // No Swap card was activated, so asking for its PIN fails.
        assertFalse(AppKit.call("consultSwapCardPIN").isSuccess)
    }

    @Test
    fun swapCardLocksUnlocksAndShowsItsNip() {
        AppKit.signUp()
        // The NIP is set first and the card is activated afterwards, so the PIN screen is expected
        // to show 4827.
        activateSwapCard("4827")
        val activity = launch("swap.mx://swapCardSection")
        val info = waitScreen<SwapCardInfoFragment>(activity).requireView()
        // The same switch is clicked twice. After each click the server's isActive is polled,
        // first for false and then for true.
        click(info.findViewById(R.id.active_card), R.id.cl_switch)
        waitFor(what = "the card locked") { AppKit.raw("getInfoCard").takeIf { it["isActive"] == false } }
        click(info.findViewById(R.id.active_card), R.id.cl_switch)
        waitFor(what = "the card unlocked") { AppKit.raw("getInfoCard").takeIf { it["isActive"] == true } }
        click(info, R.id.cl_option_pin)
        val pin = waitScreen<ConfigSwapCardPinFragment>(activity).requireView()
        click(pin, R.id.tv_show_pin)
        val digits = listOf(R.id.tv_nip_one, R.id.tv_nip_two, R.id.tv_nip_three, R.id.tv_nip_four)
        // The four digit views are joined and accepted only once they add up to four characters,
        // so a partly filled NIP keeps the wait going.
        assertEquals("4827", waitFor(what = "the NIP") {
            digits.joinToString("") { pin.findViewById<TextView>(it).text.toString() }.takeIf { it.length == 4 }
        })
    }

    @Test
    fun creditWithinTheLimitsIsPaidIntoTheBalance() {
        AppKit.signUp()
        // The credit card is added with an address and verified through the server before Swap
        // Credit is opened.
        verify(addCard(CREDIT, type = "credit", withAddress = true))
        val screen = chooseCreditCard()
        // Waits for the card error view to be hidden, meaning the chosen card was accepted.
        waitFor(what = "the card chosen") { screen.findViewById<View>(R.id.text_view_card_error).takeIf { it.visibility != View.VISIBLE } }
        click(screen, R.id.button_add_credit_card)
        // Polls until the balance is above 0, then checks it equals 500.0 within 0.001.
        assertEquals(500.0, waitFor(what = "the credit in the balance") {
            (AppKit.raw("getBalance")["balance"] as Number).toDouble().takeIf { it > 0 }
        }, 0.001)
    }

    @Test
    fun creditOnANotValidatedCardAsksToValidateItFirst() {
        AppKit.signUp()
        addCard(CREDIT, type = "credit", withAddress = true)
        // The card was never verified, so choosing it must lead to the validation explanation
        // screen. The screen view's context is taken as the hosting activity.
        waitScreen<ValidCardExplanationFragment>(chooseCreditCard().context as FragmentActivity)
        // The balance must still be exactly 0.
        assertEquals(0.0, (AppKit.raw("getBalance")["balance"] as Number).toDouble(), 0.0)
    }

    /** The Swap Credit screen with the user's only credit card chosen from its card list. */
    private fun chooseCreditCard(): View {
        // Clicks the first row of the selector sheet, so it picks the user's credit card only when
        // that is the sole entry.
        val activity = launch("swap.mx://swapCredit")
        val screen = waitScreen<SwapCreditFragment>(activity).requireView()
        click(screen, R.id.cards)
        val sheet = waitFor(what = "the card list") { AppKit.dialog(activity, CardSelectorBottomSheet::class.java)?.view }
        waitFor(what = "the credit card") { sheet.findViewById<RecyclerView>(R.id.rvCards)?.getChildAt(0) }.performClick()
        return screen
    }

    /** The card form filled as a person does: the expiry is checked before the next fields are typed. */
    private fun fillCard(form: View, number: String, expiry: String) {
        type(form, R.id.edit_card_name, number)
        type(form, R.id.edit_expiration, expiry)
        // A one-second settle lets the expiry check run before the CVV and name fields are typed.
        AppDriver.settle(1000)
        type(form, R.id.edit_cvv, "123")
        type(form, R.id.edit_name, "Ana Prueba")
    }

    /** Signs up and goes through the add-card screens with a debit card to its address form. */
    private fun cardAddressForm(): View {
        AppKit.signUp()
        val activity = launch("swap.mx://addCard")
        click(waitScreen<AddCardWarningFragment>(activity).requireView(), R.id.btn_footer_action)
        val form = waitScreen<AddCardFragment>(activity).requireView()
        // "12/30" is a future expiry, so continue should become enabled once the form is filled.
        fillCard(form, DEBIT, "12/30")
        waitFor(what = "continue enabled") { form.findViewById<View>(R.id.btn_footer_action).takeIf { it.isEnabled } }.performClick()
        return waitScreen<SaveCardAddressFragment>(activity).requireView()
    }

    /**
     * Saves a card straight through the server. The fixed conektaToken and the empty alias skip
     * the card form. When withAddress is true it also stores a fixed address, which the validation
     * and Swap Credit tests need. Returns the server's cardId.
     */
    private fun addCard(number: String, type: String = "debit", withAddress: Boolean = false): String {
        val card = mapOf("type" to type, "conektaToken" to "tok_test", "number" to number, "input" to "manual", "alias" to "")
        val id = AppKit.raw("saveCard", mapOf("card" to card))["cardId"] as String
        if (withAddress) AppKit.call("saveCardAddress", mapOf("cardId" to id, "zipCode" to "06700", "street" to "Durango", "externalNumber" to "12", "neighborhood" to "Roma Norte"))
        return id
    }

    /** The digits of the random charge the server made to [cardId] (written to its log). */
    private fun charge(cardId: String): String = waitFor(what = "the charge to $cardId") {
        // Takes the last log line with "(cardId): $", keeps the text after the last "$", drops the
        // dot and pads to four digits. For example, "$1.05" becomes "0105".
        File("stubs/server/.data/server.log").readLines().lastOrNull { it.contains("($cardId): $") }
    }.substringAfterLast('$').replace(".", "").padStart(4, '0')

    private fun verify(cardId: String) {
        // newCharge false asks the validation flow for its charge without requesting a new one.
        // The amount is rebuilt from the padded digits: "0105" splits into "01", read as 1, and
        // "05", giving "1.05".
        AppKit.call("validationCardFlow", mapOf("cardId" to cardId, "newCharge" to false))
        val amount = charge(cardId).let { "${it.dropLast(2).toInt()}.${it.takeLast(2)}" }
        assertTrue(AppKit.call("validateCharge", mapOf("cardId" to cardId, "amount" to amount)).isSuccess)
    }

    private fun activateSwapCard(nip: String) {
        // validPIN stores the NIP before activeCard activates a fresh pan for the signed-up user.
        send("validPIN", mapOf("pin" to nip))
        AppKit.raw("activeCard", mapOf("pan" to newSwapPan()))
    }

    /** A Swap card number (the configured BIN, Luhn check digit) that no one has activated. */
    private fun newSwapPan(): String {
        // The prefix "537030" is followed by nine digits from nanoTime, padded to nine, giving a
        // 15-digit base. The check digit then makes 16 digits.
        val base = "537030" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        // Walks the base from its right end and doubles every digit at an even index, since the
        // check digit will sit to its right. A doubled digit of 7 gives 14, counted as 1 + 4 = 5.
        val sum = base.reversed().withIndex().sumOf { (i, c) -> (c - '0').let { d -> if (i % 2 == 0) (d * 2).let { it / 10 + it % 10 } else d } }
        // The check digit tops the sum up to a multiple of ten. A sum of 37 gives 3, and a sum of
        // 40 gives 0 because of the outer % 10.
        return base + (10 - sum % 10) % 10
    }

    /** The cards tab of the cards section, once it lists at least [rows] rows, laid out. */
    private fun cardsList(activity: FragmentActivity, rows: Int): RecyclerView {
        // Opens the accounts tab of the cards section, then waits until the list has at least the
        // given number of rows.
        click(waitFor(what = "the cards section") { find<MyCardsSectionFragment>(activity)?.view }, R.id.ll_accounts_option)
        val list = waitFor(what = "the cards in the list") {
            find<MyCardsSectionAccountsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.rv_accounts)?.takeIf { it.childCount >= rows }
        }
        AppDriver.settle()
        // After a settle, lays the list out over a fixed 1080×1920 area so its rows have bounds
        // before their views are read or clicked.
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Deletes the card shown in [row], confirms, and waits until the wallet no longer holds [id]. */
    private fun deleteCard(row: View, id: String) {
        // Confirms the deletion through the positive button of the latest dialog, which must be an
        // AlertDialog. Then it polls the wallet until no entry has this id.
        click(row, R.id.iv_delete_card)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(what = "the card deleted") { wallet().takeIf { items -> items.none { it["id"] == id } } }
    }

    /**
     * Each wallet entry is cast to a map. A result that isn't a list makes the cast throw.
     */
    private fun wallet(): List<Map<*, *>> = (AppKit.call("getWallet").result as List<*>).map { it as Map<*, *> }

    /** A cloud function's plain answer (a list or a text), through the app's transport. */
    private fun send(name: String, params: Map<String, Any?> = emptyMap()): Any? =
        ParseServerConnectionOkHttp().execute(name, params, name) { Result(it) }.result

    /** A fragment of type [F] anywhere in the activity (nested managers included). */
    private inline fun <reified F : Fragment> find(activity: FragmentActivity): F? = find(activity.supportFragmentManager, F::class.java)

    /**
     * Searches depth first. The first added fragment of the type in this manager wins. Otherwise
     * each fragment's child manager is searched in turn, including the children of fragments of
     * the type that aren't added.
     */
    private fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded) type.cast(it) else find(it.childFragmentManager, type) }

    companion object {
        const val DEBIT = "4111111111111111"
        const val CREDIT = "4555550000000005"
        const val CLABE = "002010077777777771"
        /**
         * The shadow geocoder sleeps for this long, and the same value bounds the time the focus
         * change may take.
         */
        const val LOOKUP_MS = 3000L
    }
}
