/*
 * Exercises the app's send-money paths end to end under Robolectric against the Parse server at
 * api_host. Each test signs users up through AppKit and sets stored fields with the master key. It
 * opens the app by a link or the launcher and drives the real screens by view id. The private
 * helpers chain together: chooseAmountAndMethod fills the amount and picks the balance source, pay
 * adds the preview's confirmation, and ticket waits for the result sheet. balance and paid then
 * read the server to see what moved. The @Before step grants location and sets a known position,
 * which two tests override. The @After step logs out and stops Koin between tests.
 */
package com.valriza.pocketpay.payment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.parse.ParseUser
import com.squareup.picasso.PicassoProvider
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.adapter.CustomFrequentsContactsAdapter
import com.valriza.pocketpay.adapter.FrequentContactListener
import com.valriza.pocketpay.adapter.FrequentsContactsAdapter
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.contacts.screen.PickContactsFragment
import com.valriza.pocketpay.dashboard.find
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.MainActionsFragment
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.dialog.ErrorDialogEmoji
import com.valriza.pocketpay.encrypt.EncryptHelper
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.location.dialog.RequestLocationDialog
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.PaymentFragment
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragment
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.paywithqr.screen.PayWithQRExplanationFragment
import com.valriza.pocketpay.paywithqr.screen.PayWithQRFragment
import com.valriza.pocketpay.pep.screen.PepBlockerFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.dialog
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.receivers.screen.CreateEditReceiverFragment
import com.valriza.pocketpay.receivers.screen.ReceiverListFragment
import com.valriza.pocketpay.scanqr.screen.ScannerQRFragment
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.ui.EditTextMoneyWithCents
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.QRClassifier
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 14–22, sending money, from the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class SendMoneyJobsTest {
    /**
     * The CLABE used for saved receivers and the PEP withdrawal. Assertions compare stored
     * accounts with its last four characters, 7899.
     */
    private val clabe = "012180001234567899"

    /** The preview asks for the device's location before it pays. */
    @Before
    fun locate() {
        // Grants both location permissions through the application's shadow, so the preview can
        // read a position instead of showing the location sheet. The rotation test denies them
        // again.
        shadowOf(AppKit.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A last-known GPS position stamped with the current time. The preview can use it without
        // waiting for a provider; the test without a known position sets it back to null.
        shadowOf(AppKit.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.43; longitude = -99.13; time = System.currentTimeMillis() })
    }

    @After
    fun tearDown() {
        // AppKit.logOut retries until no late user fetch restores the session. Only then is Koin
        // stopped.
        AppKit.logOut()
        stopKoin()
    }

    /** Another stored user, then the person (Ana) signed up with [balance]; gives the other's id. */
    private fun twoUsers(balance: Double = 100.0): String {
        // The first user is current only long enough to read its objectId. The second signUp logs
        // it out and makes the payer current.
        AppKit.signUp(extra = mapOf("firstName" to "Beto"))
        val beto = ParseUser.getCurrentUser().objectId
        AppKit.signUp()
        // Written straight into _User with the master key, so the payer starts with exactly
        // balance, 100.0 by default.
        AppKit.setStored(mapOf("balance" to balance))
        return beto
    }

    /**
     * Uses the link the app itself builds from PaymentData, so each test also covers the app
     * reading that link back into the payment screen.
     */
    private fun payLink(data: PaymentData) = PaymentUriHandler.getUriFromData(data).toString()

    /**
     * Reads the stored balance with the master key; a user without a balance field counts as 0.0.
     * The default argument is evaluated on each call, so it follows whichever user is current
     * then.
     */
    private fun balance(userId: String = ParseUser.getCurrentUser().objectId) = AppKit.master("GET", "classes/_User/$userId").optDouble("balance", 0.0)

    /** The stored movements the person paid, latest first. */
    private fun paid(): List<JSONObject> {
        // The where clause is the JSON object {"payerId": id}, URL-encoded.
        val where = Uri.encode(JSONObject(mapOf("payerId" to ParseUser.getCurrentUser().objectId)).toString())
        // order=-createdAt puts the latest movement first, which paid().first() relies on.
        val results = AppKit.master("GET", "classes/transaction?order=-createdAt&where=$where").getJSONArray("results")
        return (0 until results.length()).map { results.getJSONObject(it) }
    }

    /**
     * The account goes encrypted with AppKit.encrypt. Its IV argument is the session token with
     * its "r:" prefix removed.
     */
    private fun saveClabe(name: String) = AppKit.call("saveRecipient", mapOf(
        "name" to name, "account" to AppKit.encrypt(clabe, ParseUser.getCurrentUser().sessionToken.replace("r:", "")),
    ))

    /** Types the amount on the payment screen and picks the payment method; gives the screen once it shows the fee. */
    private fun chooseAmountAndMethod(activity: MainActivity, amount: String, message: String? = null): View {
        // Waits until the navigation's current screen is the payment fragment.
        val view = waitScreen<PaymentFragment>(activity).requireView()
        // The amount is set as a BigDecimal straight on the money field rather than typed key by
        // key. For example, "10.50" becomes 10.50.
        view.findViewById<EditTextMoneyWithCents>(R.id.text_amount).setInitialAmount(BigDecimal(amount))
        // A description is typed only when the caller passes one.
        message?.let { type(view, R.id.message_payment, it) }
        // The payment method, picked in the app's card selector (the balance comes first).
        click(view, R.id.layout_payment_method)
        // The selector is a bottom sheet. The wait ends once its cards list exists.
        val cards = waitFor(what = "the card selector") { dialog(activity, CardSelectorBottomSheet::class.java)?.view?.findViewById<RecyclerView>(R.id.rvCards) }
        // findViewHolderForAdapterPosition gives null until row 0 is laid out, so the wait retries
        // before the click.
        waitFor(what = "the balance source") { cards.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // Both must hold at once: the fee line shown and the OK button enabled. Callers confirm
        // only after this.
        waitFor(what = "the fee") { view.findViewById<View>(R.id.text_fee_amount).takeIf { it.isShown && view.findViewById<View>(R.id.button_ok).isEnabled } }
        return view
    }

    /** Types the amount on the payment screen, picks the payment method and confirms it on the preview. */
    private fun pay(activity: MainActivity, amount: String, message: String? = null): PaymentFragment {
        // Captured before confirming, because the preview then takes its place as the navigation's
        // current screen.
        val payment = waitScreen<PaymentFragment>(activity)
        click(chooseAmountAndMethod(activity, amount, message), R.id.button_ok)
        // The preview's button authorizes the payment with a transactional token and sends it.
        click(waitScreen<PaymentPreviewFragment>(activity).requireView(), R.id.btn_footer_action)
        return payment
    }

    /**
     * The ticket sheet showing marks a finished payment. Tests wait for it before reading balances
     * or movements from the server.
     */
    private fun ticket(activity: MainActivity) = waitFor(what = "the payment ticket") { dialog(activity, TransactionTicketBottomSheet::class.java) }

    @Test
    fun contactsPaidBeforeAreFrequentsAndOneIsPaidAgainWithItsFee() {
        // Signed up first. After twoUsers, three users exist and the last one, the payer, is
        // current.
        AppKit.signUp(extra = mapOf("firstName" to "Carla"))
        val carla = ParseUser.getCurrentUser().objectId
        // twoUsers gives the payer a stored balance of 100.0.
        val beto = twoUsers()
        // Ana pays Beto, then Carla (neither has a photo), from their payment links.
        for ((id, name) in listOf(beto to "Beto", carla to "Carla")) {
            // The first payee is paid first and the second last, so the second is the most recent
            // frequent.
            val activity = launch(payLink(PaymentData(identifier = id, displayName = name, type = "PAY_TO_CONTACT")))
            // Each of these two payments is 10.50.
            pay(activity, "10.50")
            ticket(activity)
        }
        // "Enviar" → "A un contacto" lists both as frequents, latest first; Ana pays the second, Beto.
        val activity = launch()
        // Waits until the main actions fragment shows the "Enviar" label.
        val actions = waitFor(what = "the main actions") { find<MainActionsFragment>(activity)?.view?.takeIf { AppDriver.texts(it).contains("Enviar") } }
        // findViewsWithText collects every view with that text. single() requires exactly one, and
        // the click goes to the btnMain inside its parent.
        val labels = ArrayList<View>().also { actions.findViewsWithText(it, "Enviar", View.FIND_VIEWS_WITH_TEXT) }
        (labels.single().parent as View).findViewById<View>(R.id.btnMain).performClick()
        // The send menu is a dialog fragment. btnPayToContact is looked up in its window's decor
        // view.
        click(waitFor(what = "the send menu") { dialog(activity, MenuTransactionsFragment::class.java)?.dialog }.window!!.decorView, R.id.btnPayToContact)
        val frequents = waitScreen<PickContactsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view_frequents)
        val name = { row: View -> row.findViewById<TextView>(R.id.txt_firstname).text.toString() }
        // Position 0 must hold the contact paid last.
        assertEquals("Carla", name(waitFor(what = "the latest frequent") { frequents.findViewHolderForAdapterPosition(0)?.itemView }))
        frequents.scrollToPosition(1) // the row shows one contact at this width; the person scrolls it
        val second = waitFor(what = "the second frequent") { frequents.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Beto", name(second))
        second.performClick()
        // The third payment, 10.50 again, carries the description "Tacos".
        pay(activity, "10.50", "Tacos")
        ticket(activity)
        // The latest of the payer's stored movements, read with the master key.
        val movement = paid().first()
        assertEquals(beto, movement.getString("receiverId"))
        assertEquals("Tacos", movement.getString("description"))
        // Three payments of 10.50 take 31.50, leaving 68.50. From that the sum of payerFee over
        // every stored movement of the payer is taken.
        assertEquals(100 - 3 * 10.5 - paid().sumOf { it.getDouble("payerFee") }, balance(), 0.001)
        // The payee received 10.50 twice, 21.0, with nothing taken from it.
        assertEquals(21.0, balance(beto), 0.001)
    }

    /** A frequent contact without a photo (no "image" key) is listed, in "Enviar" and on the home row alike. */
    @Test
    fun aFrequentWithoutPhotoIsListed() {
        // Picasso's provider is created before the adapters bind, so rows that load images find
        // it.
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the system starts the manifest's provider
        val ana = FrequentContact(mapOf<String, Any>("userId" to "a1", "firstName" to "Ana"))
        // Parent view for onCreateViewHolder. It uses a context themed with AppTheme so the row
        // layouts inflate with the app's theme.
        val list = RecyclerView(ContextThemeWrapper(AppKit.app, R.style.AppTheme)).apply { layoutManager = LinearLayoutManager(context) }
        val pick = FrequentsContactsAdapter(listOf(ana), object : FrequentsContactsAdapter.FrequentContactListener {
            override fun onFrequentClick(contact: FrequentContact) {}
        })
        val home = CustomFrequentsContactsAdapter(listOf(ana), object : FrequentContactListener {
            override fun onFrequentClick(contact: FrequentContact) {}
            override fun onLongClick(contact: FrequentContact, view: View) {}
            override fun onSearchContactClicked() {}
            override fun onClabeCardClicked() {}
        })
        // Each adapter is driven directly, create then bind at position 0, without any layout
        // pass. Binding must not throw, and the name must be set.
        for (adapter in listOf(pick, home)) {
            val holder = adapter.onCreateViewHolder(list, 0)
            adapter.onBindViewHolder(holder, 0)
            assertEquals("Ana", holder.binding.txtFirstname.text.toString())
        }
    }

    /** The person, with [balance], saves the CLABE "Mamá" and opens "A una cuenta"; gives the screen and the CLABE's row. */
    private fun savedClabeRow(balance: Double): Pair<MainActivity, View> {
        AppKit.signUp()
        AppKit.setStored(mapOf("balance" to balance))
        // Saved through the cloud function before the app starts, so the receiver list holds it
        // when first shown.
        saveClabe("Mamá")
        val activity = launch("swap.mx://payToAccount")
        val list = waitScreen<ReceiverListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_receiver)
        // Returns the activity and row 0 once it is bound; this is the only receiver saved.
        return activity to waitFor(what = "the saved receiver") { list.findViewHolderForAdapterPosition(0)?.itemView }
    }

    @Test
    fun aSavedClabeIsListedAndPaidBySpeiWithItsFee() {
        val (activity, row) = savedClabeRow(100.0)
        // The row's texts are the failure message, so a wrong row is shown.
        assertTrue(AppDriver.texts(row).toString(), AppDriver.texts(row).contains("Mamá"))
        row.performClick()
        pay(activity, "20")
        ticket(activity)
        val movement = paid().single()
        // The movement is typed user2recipient and stores only the CLABE's last four characters.
        assertEquals("user2recipient", movement.getString("transactionType"))
        assertEquals("7899", movement.getString("receiverAccount"))
        // 100 minus the 20 paid minus the 5.0 bank fee leaves 75.0.
        assertEquals(100 - 20 - 5.0, balance(), 0.001)
    }

    /** The person has no promo, so a payment to a saved CLABE shows the bank's fee. */
    @Test
    fun aSavedClabesPaymentShowsTheBankFee() {
        val (activity, row) = savedClabeRow(100.0)
        row.performClick()
        // Stops before confirming: only the fee line of the payment screen is read.
        val fee = chooseAmountAndMethod(activity, "20").findViewById<TextView>(R.id.text_fee_amount)
        // The expected text comes from the app's own string resource and currency formatter, so it
        // follows the locale the app formats with.
        assertEquals(AppKit.app.getString(R.string.bank_fee_colon, FormatUtils.formatCurrency(5.0)), fee.text.toString())
    }

    /** A debit card of the person's own is a tile on "A una cuenta"; its stripe is opaque white on the bank's dark blue. */
    @Test
    fun anOwnCardsTileHasAnOpaqueStripe() {
        AppKit.signUp()
        // Saved through raw(), whose answer is a plain map and is not read here.
        AppKit.raw("saveCard", mapOf("card" to mapOf("type" to "debit", "conektaToken" to "tok_test", "number" to "4111111111111111", "input" to "manual", "alias" to "")))
        // The card tiles are a separate list, rv_cards, on the receiver list screen.
        val cards = waitScreen<ReceiverListFragment>(launch("swap.mx://payToAccount")).requireView().findViewById<RecyclerView>(R.id.rv_cards)
        cards.scrollToPosition(1) // the balance tile comes first and fills the strip at this width; the person scrolls it
        val tile = waitFor(what = "the card's tile") { cards.findViewHolderForAdapterPosition(1)?.itemView }
        // The cast fails the test if the background is not a ColorDrawable. Color.WHITE is fully
        // opaque, with alpha 0xFF.
        assertEquals(Color.WHITE, (tile.findViewById<View>(R.id.overlap_view).background as ColorDrawable).color)
    }

    @Test
    fun aReceiverWithABadCheckDigitIsRefusedAndAValidClabeIsSaved() {
        AppKit.signUp()
        val activity = launch("swap.mx://receiver")
        val view = waitScreen<CreateEditReceiverFragment>(activity).requireView()
        type(view, R.id.tiet_name, "Mamá")
        // The save box is ticked, so a receiver that passes the check is stored as a recipient.
        view.findViewById<CheckBox>(R.id.cb_save).isChecked = true
        // The CLABE with its last character changed from 9 to 1.
        type(view, R.id.met_card_number, clabe.dropLast(1) + "1")
        click(view, R.id.btn_footer_action)
        // Runs the looper so the form's error is set before it is read.
        AppDriver.settle()
        assertEquals("CLABE o número de tarjeta no válidos", view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_card_number).error)
        // Nothing was stored: getRecipients answers an empty list.
        assertEquals(0, (AppKit.call("getRecipients").result as List<*>).size)

        type(view, R.id.met_card_number, clabe)
        click(view, R.id.btn_footer_action)
        // Repeats the cloud call until a first recipient appears, then reads it as a map.
        val saved = waitFor(what = "the saved receiver") { (AppKit.call("getRecipients").result as List<*>).firstOrNull() as Map<*, *>? }
        assertEquals("Mamá", saved["firstName"])
        assertEquals("CLABE", saved["type"])
        // The stored recipient keeps only the last four characters, 7899.
        assertEquals("7899", saved["last4"])
    }

    @Test
    fun aReceiverWithAnAmpersandInItsNameIsEditedWithItsWholeName() {
        AppKit.signUp()
        saveClabe("Ana & Luis")
        val activity = launch("swap.mx://payToAccount")
        val list = waitScreen<ReceiverListFragment>(activity).requireView()
        val rows = list.findViewById<RecyclerView>(R.id.rv_receiver)
        // Waits for row 0 before switching the list to edit mode.
        waitFor(what = "the saved receiver") { rows.findViewHolderForAdapterPosition(0) }
        // The list's edit toggle shows a tv_edit button on each row. The row's own button is
        // clicked only once it is shown.
        click(list, R.id.tv_edit)
        waitFor(what = "the row's edit button") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_edit)?.takeIf { it.isShown } }.performClick()
        val form = waitScreen<CreateEditReceiverFragment>(activity).requireView()
        // The form must carry the whole name, the "&" and what follows it included.
        assertEquals("Ana & Luis", form.findViewById<TextView>(R.id.tiet_name).text.toString())
        type(form, R.id.tiet_alias, "Casa")
        click(form, R.id.btn_footer_action)
        // single() also checks that the edit added no second recipient. The wait ends when the
        // alias reads "Casa".
        val saved = waitFor(what = "the edited receiver") { ((AppKit.call("getRecipients").result as List<*>).single() as Map<*, *>).takeIf { it["alias"] == "Casa" } }
        assertEquals("Ana & Luis", saved["firstName"])
    }

    @Test
    fun aChargeIsPaidFromItsTicket() {
        // signUp returns the phone, kept so the payer can log in again later with AppKit.password.
        val anaPhone = AppKit.signUp()
        AppKit.setStored(mapOf("balance" to 100.0))
        val ana = ParseUser.getCurrentUser().objectId
        // Carla, signed up next (which ends Ana's session), charges Ana; then Ana logs in again.
        AppKit.signUp(extra = mapOf("firstName" to "Carla"))
        val carla = ParseUser.getCurrentUser().objectId
        // The charge is requested while the requester is current. Its chargeId is later matched
        // against the id of the payer's movements.
        val chargeId = AppKit.raw("requestChargeForUser", mapOf("amount" to 35, "description" to "Pizza", "userId" to ana))["chargeId"]
        // Makes the payer current again before the app is launched.
        ParseUser.logIn(anaPhone, AppKit.password)
        // launch answers the password sheet; the test then waits for the home screen.
        val activity = launch().also { waitScreen<HomeFragment>(it) }
        // The movement comes from the app's own history call and is found by id among the first
        // 10.
        @Suppress("UNCHECKED_CAST")
        val movement = (AppKit.call("getAllMovements", mapOf("type" to "all", "limit" to 10, "skip" to 0)).result as List<Map<String, Any>>)
            .first { it["id"] == chargeId }
        // The ticket the history opens for a charge; its "Pagar" starts the payment.
        TransactionTicketBottomSheet.newInstace(UserTransaction.fromMap(movement), TransactionTicketBottomSheet.TypeTicket.RECEIVED, true,
            object : TransactionTicketBottomSheet.DismissTicket { override fun onDismissTicket() {} })
            .show(activity.supportFragmentManager, "ticket")
        // The ticket is a bottom sheet. Its btnPay is looked up in the dialog window's decor view,
        // and it opens the payment screen for the charge.
        click(waitFor(what = "the charge ticket") { dialog(activity, TransactionTicketBottomSheet::class.java)?.dialog?.window?.decorView }, R.id.btnPay)
        pay(activity, "35")
        ticket(activity)
        // The stored charge is marked paid.
        assertEquals("paid", AppKit.master("GET", "classes/transaction/$chargeId").getString("status"))
        // The 35 moved: the requester reads 35.0 and the payer 65.0, from 100.
        assertEquals(35.0, balance(carla), 0.001)
        assertEquals(65.0, balance(), 0.001)
    }

    @Test
    fun theLocationSheetOfAPaymentWithoutPermissionClosesWhenTheDeviceIsRotated() {
        // Overrides the permissions granted in @Before, so the preview shows the location sheet
        // instead of paying.
        shadowOf(AppKit.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val beto = twoUsers()
        val activity = launch(payLink(PaymentData(identifier = beto, displayName = "Beto", type = "PAY_TO_CONTACT")))
        pay(activity, "10.50")
        waitFor(what = "the location sheet") { dialog(activity, RequestLocationDialog::class.java)?.view }
        val rotated = AppKit.rotate(activity) // the device is rotated
        // Rebuilt without its mode and listener, the sheet closes; the app is not sent back to its splash screen.
        assertFalse(rotated.isFinishing)
        assertNull(dialog(rotated, RequestLocationDialog::class.java))
    }

    /** With no fix known yet, the preview waits for the one it asks the providers for, and pays. */
    @Test
    fun aPaymentWithoutAKnownFixIsPaidOnceTheProvidersFixArrives() {
        val locations = shadowOf(AppKit.app.getSystemService(LocationManager::class.java))
        // Clears the last-known position set in @Before, so the app has no known position to use.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        // Both providers are enabled, so the app can ask either one for updates.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val beto = twoUsers()
        val activity = launch(payLink(PaymentData(identifier = beto, displayName = "Beto", type = "PAY_TO_CONTACT")))
        pay(activity, "12")
        // The wait ends once the app has registered a listener on the network provider. Only then
        // can the simulated position reach it.
        waitFor(what = "the location request") { locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).firstOrNull() }
        // simulateLocation delivers the position to the registered listeners, and the payment then
        // goes on to the ticket.
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 19.43; longitude = -99.13; time = System.currentTimeMillis() })
        ticket(activity)
        // No location sheet is left once the position arrived.
        assertNull(dialog(activity, RequestLocationDialog::class.java))
        // The payee received the full 12.
        assertEquals(12.0, balance(beto), 0.001)
    }

    @Test
    fun aScannedQrOpensThePaymentToItsUserWithItsAmount() {
        val beto = twoUsers()
        // Camera permission and feature are both granted, so the scanner screen opens without
        // asking.
        shadowOf(AppKit.app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(AppKit.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val activity = launch("swap.mx://scanQR")
        val scanner = waitScreen<ScannerQRFragment>(activity)
        // The camera is a device: its decoded text is handed in where the app receives it.
        scanner.onQRCodeRead(QRClassifier.DecomposeQR(beto, 15.0).toJson().toString(), arrayOf<PointF>())
        val payment = waitScreen<PaymentFragment>(activity)
        // The payment screen's header names the payee from the scanned code.
        assertTrue(payment.requireView().findViewById<TextView>(R.id.text_send).text.contains("Beto"))
        pay(activity, "15")
        ticket(activity)
        assertEquals(15.0, balance(beto), 0.001)
    }

    @Test
    fun aSendMoneyLinkOpensThePaymentToItsUser() {
        twoUsers().let { beto ->
            val activity = launch("swap.mx://sendMoney?idUser=$beto&amount=20&desc=Cena")
            val view = waitScreen<PaymentFragment>(activity).requireView()
            assertTrue(view.findViewById<TextView>(R.id.text_send).text.contains("Beto"))
            assertEquals("Cena", view.findViewById<TextView>(R.id.message_payment).text.toString())
            // startsWith leaves room for whatever formatting the field puts after 20.
            assertTrue(view.findViewById<TextView>(R.id.text_amount).text.startsWith("20"))
        }
    }

    @Test
    fun aSendMoneyLinkWithACommaInItsAmountStillOpensThePayment() {
        twoUsers().let { beto ->
            val activity = launch("swap.mx://sendMoney?idUser=$beto&amount=20,50")
            // Only the payee header is checked, not how the comma amount was read.
            assertTrue(waitScreen<PaymentFragment>(activity).requireView().findViewById<TextView>(R.id.text_send).text.contains("Beto"))
        }
    }

    @Test
    fun aPayToContactLinkWithoutTypeOpensThePayment() {
        val beto = twoUsers()
        // The link has no type parameter. Reaching the payment screen is the whole check.
        waitScreen<PaymentFragment>(launch("swap.mx://payToContact?identifier=$beto"))
    }

    @Test
    fun aSendMoneyLinkWithoutIdUserIsIgnored() {
        AppKit.signUp()
        val activity = launch("swap.mx://sendMoney?amount=20&desc=Cena")
        // Runs the looper for 3000 ms so the link has time to be handled. The app must stay on
        // home with no error dialog.
        AppDriver.settle(3000)
        assertTrue(AppKit.screen(activity) is HomeFragment)
        assertNull(dialog(activity, ErrorDialogEmoji::class.java))
    }

    @Test
    fun payWithQrShowsAQrThatDecryptsToThePaymentData() {
        AppKit.signUp()
        val activity = launch("swap.mx://payWithQR")
        // The first visits show an explanation over the QR; the person closes it.
        val qr = waitFor(what = "the QR") {
            (AppKit.screen(activity) as? PayWithQRExplanationFragment)?.view?.findViewById<View>(R.id.iv_close)?.performClick()
            ((AppKit.screen(activity) as? PayWithQRFragment)?.view?.findViewById<ImageView>(R.id.iv_qr)?.drawable as? BitmapDrawable)?.bitmap
        }
        // The decoded QR is JSON with userId in plain text and the payment data encrypted under
        // "data".
        val outer = JSONObject(decode(qr))
        assertEquals(ParseUser.getCurrentUser().objectId, outer.getString("userId"))
        val session = ParseUser.getCurrentUser().sessionToken.replace("r:", "")
        // The IV is the first 16 characters of the session token, without "r:", reversed. The key
        // is the qr_encryption_key resource.
        val plain = EncryptHelper().decrypt(outer.getString("data"), session.substring(0, 16).reversed(), AppKit.app.getString(R.string.qr_encryption_key))
        val data = JSONObject(plain.result!!)
        assertEquals("user2qr", data.getString("transactionType"))
        // The limit inside the payment data must be 50_000.
        assertEquals(50_000, data.getInt("limit"))
        val stored = AppKit.master("GET", "classes/_User/${ParseUser.getCurrentUser().objectId}")
        // transactionalSession is encrypted again, with the whole stripped token as IV and
        // session_encryption_key as key.
        val txSession = EncryptHelper().decrypt(data.getString("transactionalSession"), session, AppKit.app.getString(R.string.session_encryption_key))
        // It must end with the stored transactionalToken followed by this device's transactional
        // id. What comes before them is not checked.
        assertTrue(txSession.result!!.endsWith(stored.getString("transactionalToken") + PaymentSecurity(AppKit.app).transactionalId))
    }

    private fun decode(bitmap: Bitmap): String {
        // Copies the pixels row by row into an int array whose stride is the bitmap's width.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing reads the luminance, binarizes it and decodes a QR. QRCodeReader throws if it
        // finds none, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun aDepositToAGroupRaisesTheGroupBalance() {
        val beto = twoUsers()
        // createSwapGroup answers the new group's id as a String.
        val groupId = AppKit.call("createSwapGroup", mapOf("name" to "Viaje", "membersId" to listOf(beto))).result as String
        val activity = launch(payLink(PaymentData(identifier = groupId, displayName = "Viaje", type = "PAY_TO_GROUP")))
        pay(activity, "40")
        ticket(activity)
        // The group's stored balance reads 40.0, and the payer goes from 100 to 60.
        assertEquals(40.0, AppKit.master("GET", "classes/SwapGroup/$groupId").getDouble("balance"), 0.001)
        assertEquals(60.0, balance(), 0.001)
    }

    @Test
    fun aPepSendsTheWholeBalanceToTheirAccount() {
        AppKit.signUp()
        // A stored isPEP true makes the app open the PEP blocker instead of home.
        AppKit.setStored(mapOf("balance" to 40.0, "isPEP" to true))
        val activity = launch()
        val view = waitScreen<PepBlockerFragment>(activity).requireView()
        // Waits for the title text, which the screen sets after it loads.
        waitFor(what = "the PEP explanation") { view.findViewById<TextView>(R.id.tv_title).text.toString().takeIf { it == "Retirar tu saldo" } }
        type(view, R.id.tiet_card_clabe, clabe)
        // The action button turns enabled only after a CLABE is typed.
        waitFor(what = "the action button") { view.findViewById<View>(R.id.btn_footer_action).takeIf { it.isEnabled } }
        click(view, R.id.btn_footer_action)
        // The footer hides once the withdrawal is requested, which ends the wait.
        waitFor(what = "the pending withdrawal") { view.findViewById<View>(R.id.footer).takeIf { !it.isShown } }
        // The whole 40 left the balance as one movement to the account ending in 7899.
        assertEquals(0.0, balance(), 0.001)
        val movement = paid().single()
        assertEquals(40.0, movement.getDouble("amount"), 0.001)
        assertEquals("7899", movement.getString("receiverAccount"))
    }

    @Test
    fun aLinksNameAndDescriptionWithAnAmpersandReachThePaymentScreenWhole() {
        val beto = twoUsers()
        // Both the name and the description contain "&". They must reach the screen whole after
        // going through the app's own link.
        val link = payLink(PaymentData(identifier = beto, displayName = "Beto & Co", description = "Tacos & refresco", type = "PAY_TO_CONTACT"))
        val view = waitScreen<PaymentFragment>(launch(link)).requireView()
        assertEquals("Tacos & refresco", view.findViewById<TextView>(R.id.message_payment).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.text_send).text.contains("Beto & Co"))
    }

    @Test
    fun anAmountBelowTheMinimumIsRefusedWithTheAppsMessage() {
        val beto = twoUsers()
        val activity = launch(payLink(PaymentData(identifier = beto, displayName = "Beto", type = "PAY_TO_CONTACT")))
        val view = waitScreen<PaymentFragment>(activity).requireView()
        // 4 is below the minimum. The expected message is built from the same resource with "5".
        view.findViewById<EditTextMoneyWithCents>(R.id.text_amount).setInitialAmount(BigDecimal("4"))
        // Runs the looper so the field's change reaches the error line.
        AppDriver.settle()
        assertEquals(AppKit.app.getString(R.string.minimum_amount_to_send, "5"), view.findViewById<TextView>(R.id.error_message).text.toString())
        // The OK button stays disabled, so the payment cannot go on.
        assertFalse(view.findViewById<View>(R.id.button_ok).isEnabled)
    }

    @Test
    fun aPaymentWhoseFeeExceedsTheBalanceIsRefusedAndNothingMoves() {
        // With a balance of 10, a payment of 10 plus the 5.0 bank fee needs 15.
        val (activity, row) = savedClabeRow(10.0)
        row.performClick()
        pay(activity, "10")
        val error = waitFor(what = "the refusal") { dialog(activity, ErrorDialogEmoji::class.java)?.view }
        // The dialog's text must contain "no alcanza". Its texts are printed as the failure
        // message.
        assertTrue(AppDriver.texts(error).toString(), AppDriver.texts(error).any { it.contains("no alcanza") })
        // Nothing moved: the balance is still 10.0 and the payer has no stored movement.
        assertEquals(10.0, balance(), 0.001)
        assertTrue(paid().isEmpty())
    }

    @Test
    fun aStaleTransactionalIdIsRenewedAndThePaymentGoesThrough() {
        val beto = twoUsers()
        val activity = launch(payLink(PaymentData(identifier = beto, displayName = "Beto", type = "PAY_TO_CONTACT")))
        // Overwrites the saved transactional id with "stale" before paying.
        PaymentSecurity(AppKit.app).saveTransactionalId("stale")
        pay(activity, "12")
        ticket(activity)
        // The payment still reaches the payee in full.
        assertEquals(12.0, balance(beto), 0.001)
        // The app stored a different transactional id during the payment.
        assertFalse(PaymentSecurity(AppKit.app).transactionalId == "stale")
    }
}
