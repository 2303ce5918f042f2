/*
 * Drives the app under Robolectric through deep links to the profile screens, then checks each
 * result against what the server holds: the referral share text, the QR payload, the stored
 * address, the help pages and the support chat's pre-chat values. Each test signs up a fresh user
 * through AppKit and launches an activity from a swap.mx URI. It then waits with waitScreen or
 * waitFor for the fragment, dialog or started intent it expects. tearDown logs the user out and
 * stops Koin, because the next test's application starts its own Koin context.
 */
package com.valriza.pocketpay.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.parse.ParseUser
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.ConversationActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragment
import com.valriza.pocketpay.help.presentation.ui.HelpFragment
import com.valriza.pocketpay.paywithqr.screen.ShowQRDialog
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.profile.screen.ProfileMenuFragment
import com.valriza.pocketpay.webview.screen.WebViewFragment
import com.valriza.pocketpay.webview.screen.WebViewFragmentArgs
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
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

/** Jobs 31, 32, 45, 55 and 56: the profile, its QR and referral code, help pages and support. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class ProfileJobsTest {

    @After
    fun tearDown() {
        // The logout runs after every test, pass or fail, so the next test never starts with this
        // user signed in.
        AppKit.logOut()
        stopKoin()
    }

    @Test
    fun shareMyCodeSendsTheServersReferralMessage() {
        AppKit.signUp()
        // The tag comes straight from the server's reloadUser response, so the share text is
        // compared with the server's value and not with anything the app cached.
        val tag = AppKit.raw("reloadUser")["tag"] as String
        val activity = launch("swap.mx://shareMyCode")
        waitScreen<ProfileMenuFragment>(activity)
        // The shareMyCode link lands on the profile menu and then shows a MessageDialog, and
        // tapping its OK button starts the share.
        val dialog = waitFor(what = "the share dialog") { AppKit.dialog(activity, MessageDialog::class.java)?.view }
        click(dialog, R.id.button_ok)
        // A started intent with any other action yields null here, so waitFor keeps waiting for
        // the ACTION_SEND one.
        val share = waitFor(what = "the share intent") { AppKit.started(activity)?.takeIf { it.action == Intent.ACTION_SEND } }
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(tag))
    }

    @Test
    fun showMyQrShowsTheUsersId() {
        AppKit.signUp()
        val activity = launch("swap.mx://showQR")
        val qr = waitFor(what = "the QR dialog") { AppKit.dialog(activity, ShowQRDialog::class.java)?.view }
        // The QR is checked by decoding the bitmap the dialog shows, so the test covers what a
        // scanner would actually read.
        val bitmap = (qr.findViewById<ImageView>(R.id.iv_qr).drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer reduces the luminance to black and white, and MultiFormatReader locates
        // and decodes the code. decode throws when no code is found, which fails the test.
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The payload is JSON, and only its userId field is compared with the signed-in user's
        // objectId.
        assertEquals(ParseUser.getCurrentUser().objectId, JSONObject(text).getString("userId"))
    }

    @Test
    fun myQrClosesWhenTheDeviceIsRotated() {
        AppKit.signUp()
        val activity = launch("swap.mx://showQR")
        waitFor(what = "the QR dialog") { AppKit.dialog(activity, ShowQRDialog::class.java)?.view }
        // AppKit.rotate hands back the recreated activity, so both checks below run on the new
        // instance and not on the old one.
        val rotated = AppKit.rotate(activity) // the device is rotated
        // Rebuilt without its QR, the dialog closes; the app is not sent back to its splash screen.
        assertFalse(rotated.isFinishing)
        assertNull(AppKit.dialog(rotated, ShowQRDialog::class.java))
    }

    @Test
    fun editedAddressIsStoredAndShownAgain() {
        AppKit.signUp()
        val activity = launch("swap.mx://editProfile")
        val view = waitScreen<EditProfileFragment>(activity).requireView()
        // After the zip is typed, the test moves focus from the zip field to the street field. It
        // then waits until the locality field has text, which is how it knows the lookup finished.
        type(view, R.id.et_zip_code, "06700")
        view.findViewById<android.view.View>(R.id.et_zip_code).requestFocus()
        view.findViewById<android.view.View>(R.id.et_street).requestFocus()
        waitFor(what = "the zip code lookup") { view.findViewById<android.widget.EditText>(R.id.et_locality).text.takeIf { it.isNotEmpty() } }
        type(view, R.id.et_street, "Durango")
        type(view, R.id.et_ext_num, "12")
        type(view, R.id.et_neighborhood, "Roma Norte")
        click(view, R.id.button_create_profile)
        // waitFor polls until userInfo has a location list whose first entry is a map, because the
        // save may land after the click returns.
        val stored = waitFor(what = "the stored address") {
            (AppKit.userInfo()["location"] as? List<*>)?.firstOrNull() as? Map<*, *>
        }
        assertEquals("Durango", stored["street"])
        assertEquals("06700", stored["zipCode"])

        // A second launch of the same link builds a fresh screen, so the street it shows can only
        // come from storage.
        val shown = waitScreen<EditProfileFragment>(launch("swap.mx://editProfile")).requireView().findViewById<android.widget.EditText>(R.id.et_street)
        waitFor(what = "the stored street") { shown.text.toString().takeIf { it == "Durango" } }
    }

    @Test
    fun aZipCodeShorterThanFiveDigitsIsRefused() {
        AppKit.signUp()
        val view = waitScreen<EditProfileFragment>(launch("swap.mx://editProfile")).requireView()
        // Four digits. The assertions follow the click with no waitFor, so the click itself must
        // set the length error and store no location.
        type(view, R.id.et_zip_code, "0670")
        type(view, R.id.et_street, "Durango")
        type(view, R.id.et_ext_num, "12")
        type(view, R.id.et_neighborhood, "Roma Norte")
        click(view, R.id.button_create_profile)
        assertEquals(app.getString(R.string.address_error_zip_code_length), view.findViewById<TextInputLayout>(R.id.layout_zip_code).error)
        assertEquals(null, AppKit.userInfo()["location"])
    }

    /**
     * Opens the profile menu, taps Help and returns the HelpFragment once it is the shown screen.
     * The declared return type supplies waitScreen's type argument.
     */
    private fun openHelp(): HelpFragment {
        val activity = launch("swap.mx://openProfile")
        click(waitScreen<ProfileMenuFragment>(activity).requireView(), R.id.help)
        return waitScreen(activity)
    }

    @Test
    fun eachHelpItemOpensItsPageAndTheServerServesIt() {
        AppKit.signUp()
        val activity = openHelp().requireActivity()
        // Pairs each help item's view id with the string resource holding the URL that item must
        // open.
        val pages = mapOf(
            R.id.tv_faqs to R.string.page_faq, R.id.tv_terms_and_conditions to R.string.page_terms, R.id.tv_privacy to R.string.page_privacy,
            R.id.tv_regulation to R.string.page_regulation, R.id.tv_bef to R.string.page_bef, R.id.tv_security to R.string.page_regulation_security,
            R.id.tv_une to R.string.page_une, R.id.tv_admin to R.string.page_board_of_directors, R.id.tv_risks to R.string.page_risk,
            R.id.tv_costs to R.string.page_cost,
        )
        for ((item, page) in pages) {
            // The help screen is looked up again on each round, after the previous round's back
            // press has returned to it.
            click(waitScreen<HelpFragment>(activity).requireView(), item)
            val web = waitScreen<WebViewFragment>(activity)
            // shadowOf exposes the URL the WebView was last asked to load, which must equal the
            // page resource.
            assertEquals(app.getString(page), shadowOf(web.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // The web view of a JVM loads nothing: the page it opens is asked as the device's web view asks it.
            val http = URL(app.getString(page)).openConnection() as HttpURLConnection
            assertEquals(200, http.responseCode)
            // The served body must contain the title passed in the fragment's navigation
            // arguments, which ties the title shown to the page served.
            assertTrue(http.inputStream.bufferedReader().readText().contains(WebViewFragmentArgs.fromBundle(web.requireArguments()).title))
            // Going back returns to the help list, so the next item's click finds its view.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun supportOpensTheConversationWithTheUsersPreChatValues() {
        // signUp returns the new user's phone, which the CC_phone check below compares against.
        val phone = AppKit.signUp()
        val help = openHelp()
        click(help.requireView(), R.id.tv_support)
        val opened = waitFor(what = "the conversation") { AppKit.started(help.requireActivity()) }
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        // hiddenPreChatValues is a suspending call, so runBlocking waits for it. The result is
        // keyed by field name so each value can be checked separately.
        val values = runBlocking { CoreClient.hiddenPreChatValues() }.associate { it.name to it.userInput }
        assertEquals("Ana", values["CC_given_name"])
        assertEquals(phone, values["CC_phone"])
        assertEquals("Sección de ayuda", values["CC_screen"])
    }
}
