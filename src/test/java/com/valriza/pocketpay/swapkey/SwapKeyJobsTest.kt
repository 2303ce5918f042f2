/*
 * Exercises the SwapKey keyboard from start to finish. Deep links reach the install screens and
 * the app's PIN screens. The keyboard itself runs as an input method service that Robolectric
 * builds and attaches to a recording text field. The private Keyboard class creates the service,
 * starts input for a given app package, and records every text the keyboard commits, so tests
 * press keys by view id and read what would have been typed. keyboardWithPin sets a PIN through
 * the app and opens the keyboard at its PIN pad. payFromTheAmountPad then pays and checks the
 * server balance, which needs a stored balance of 500 set beforehand.
 */
package com.valriza.pocketpay.swapkey

import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.service.SwapKeyboardService
import com.valriza.pocketpay.swapkey.navigation.SwapkeyUriHandler
import com.valriza.pocketpay.swapkey.screen.SwapKeyFragment
import com.valriza.pocketpay.swapkey.screen.SwapKeyInstallationFragment
import com.valriza.pocketpay.swapkey.screen.SwapKeyPinFragment
import com.valriza.pocketpay.swapkey.screen.SwapKeyShowPinFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 57-59: installing the SwapKey keyboard, its PIN, and paying or requesting money from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class SwapKeyJobsTest {

    @After
    fun tearDown() {
        // Logging out and stopping Koin after each test lets the next test start with no user and
        // a new Koin context.
        AppKit.logOut()
        stopKoin()
    }

    /**
     * The list index is the digit, so Keyboard.type picks each key by subtracting '0' from the
     * character: "2500" presses num_two, num_five, num_zero, num_zero.
     */
    private val digits = listOf(
        R.id.num_zero, R.id.num_one, R.id.num_two, R.id.num_three, R.id.num_four,
        R.id.num_five, R.id.num_six, R.id.num_seven, R.id.num_eight, R.id.num_nine
    )

    /** The app's own link to the keyboard PIN screens (the one the keyboard opens without a PIN). */
    private fun pinLink(action: String? = null) =
        action?.let { SwapkeyUriHandler.getUriFromData(it).toString() } ?: "swapme.mx://swapKeyInstallation"

    /** Enters [pin] on the app's PIN screen and sends it. */
    private fun enterPin(screen: View, pin: String) {
        type(screen, R.id.et_nip, pin)
        // The PIN is typed into et_nip and sent with the footer button; callers then wait for
        // whatever screen follows.
        click(screen, R.id.btn_footer_action)
    }

    @Test
    fun job57_installScreenFollowsTheKeyboardSettings() {
        AppKit.signUp()
        // The SHOW_INSTALLATION link opens the installation steps directly.
        val main = launch(pinLink("SHOW_INSTALLATION"))
        val screen = waitScreen<SwapKeyInstallationFragment>(main).requireView()
        // The wait holds until step 1's continue button is shown, since it may not be visible when
        // the fragment first appears.
        val button = waitFor(what = "step 1") { screen.findViewById<TextView>(R.id.btn_continue)?.takeIf { it.isShown } }
        assertEquals(app.getString(R.string.swap_key_enable_title), button.text.toString())
        button.performClick()
        // generateSequence keeps taking started intents until AppKit.started returns null, and any
        // stops at the first one that opens Android's input method settings.
        assertTrue(generateSequence { AppKit.started(main) }.any { it.action == Settings.ACTION_INPUT_METHOD_SETTINGS })

        // The person enables the keyboard in the settings and picks it.
        val info = InputMethodInfo(app.packageName, SwapKeyboardService::class.java.name, "SwapKey", null)
        // Enabling the keyboard is mimicked by listing its InputMethodInfo as enabled in the
        // shadow manager and making its id the default input method.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(info))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, info.id)
        main.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        // After the input-method-changed broadcast the pager must reach index 2, its third page.
        waitFor(what = "the last step") { screen.findViewById<ViewPager>(R.id.view_pager).currentItem.takeIf { it == 2 } }
    }

    @Test
    fun job58_setChangeAndShowTheKeyboardPin() {
        AppKit.signUp()
        // main is a var because the second half relaunches the app and works on the new activity;
        // the NEED_SET_PIN link opens entry of a first PIN.
        var main = launch(pinLink("NEED_SET_PIN"))
        enterPin(waitScreen<SwapKeyPinFragment>(main).requireView(), "135790")
        // The server's hasKeyboardPin flag turning true shows the first PIN was saved before the
        // relaunch.
        waitFor(what = "the PIN on the server") { AppKit.userInfo()["hasKeyboardPin"].takeIf { it == true } }

        main = launch(pinLink())
        // Without an action the link now lands on the main keyboard screen, whose change-PIN
        // button leads back to the PIN entry.
        click(waitScreen<SwapKeyFragment>(main).requireView(), R.id.btn_change_pin_swapkey)
        enterPin(waitScreen<SwapKeyPinFragment>(main).requireView(), "246801")
        click(waitScreen<SwapKeyFragment>(main).requireView(), R.id.btn_show_pin_swapkey)
        val show = waitScreen<SwapKeyShowPinFragment>(main).requireView()
        click(show, R.id.tv_show_pin)
        // Showing "246801" rather than "135790" proves the change replaced the first PIN.
        waitFor(what = "the PIN shown") { show.findViewById<TextView>(R.id.tv_pin).text.toString().takeIf { it == "246801" } }
    }

    /** The keyboard as Android runs it for a text field of [app], with what it writes into the field. */
    /** Sets the keyboard PIN 135790 and opens the keyboard in WhatsApp at its PIN pad. */
    private fun keyboardWithPin(): Keyboard {
        // The PIN is set through the app and confirmed on the server before the keyboard starts,
        // so the keyboard finds a PIN to ask for.
        launch(pinLink("NEED_SET_PIN")).let { enterPin(waitScreen<SwapKeyPinFragment>(it).requireView(), "135790") }
        waitFor(what = "the PIN on the server") { AppKit.userInfo()["hasKeyboardPin"].takeIf { it == true } }
        // The keyboard is told the field belongs to the package passed here, through the
        // EditorInfo it starts with.
        val keyboard = Keyboard("com.whatsapp")
        // The first PIN label becoming visible marks the PIN pad as ready.
        waitFor(what = "the PIN pad") { keyboard.view<View>(R.id.txt_pin_label_one) }
        return keyboard
    }

    /** Pays $25.00 from the amount pad and checks that a balance of 500 drops to 475. */
    private fun payFromTheAmountPad(keyboard: Keyboard) {
        // Keys are entered as cents, so "2500" means $25.00, just as "1500" later means $15.00 in
        // the request check.
        keyboard.type("2500")
        keyboard.press(R.id.btn_continue)
        // text_fee on screen marks the payment summary, and the second continue confirms the
        // payment.
        waitFor(what = "the payment summary") { keyboard.view<View>(R.id.text_fee) }
        keyboard.press(R.id.btn_continue)
        // Up to 40 seconds are allowed for the payment to finish and the sent screen to show.
        waitFor(seconds = 40, what = "the payment") { keyboard.view<View>(R.id.you_sent_title) }
        // 500 − 25 = 475, so the balance must have covered the whole payment; the 0.001 tolerance
        // absorbs the conversion to double.
        assertEquals(475.0, (AppKit.raw("getBalance")["balance"] as Number).toDouble(), 0.001)
    }

    /**
     * The service is created but not bound; input starts through its InputMethodImpl in init, and
     * written collects whatever the keyboard commits.
     */
    private class Keyboard(editorPackage: String) {
        val service: SwapKeyboardService = Robolectric.buildService(SwapKeyboardService::class.java).create().get()
        val written = StringBuilder()

        init {
            val connection = object : BaseInputConnection(EditText(app), true) {
                // commitText only records the text and reports success, so nothing reaches the
                // EditText and written is the only trace of the keyboard's output.
                override fun commitText(text: CharSequence, newCursorPosition: Int) = true.also { written.append(text) }
            }
            // startInput receives the recording connection and an EditorInfo naming editorPackage,
            // as the system would give for a focused field in that app.
            val ime = service.onCreateInputMethodInterface() as InputMethodService.InputMethodImpl
            ime.startInput(connection, EditorInfo().apply { packageName = editorPackage })
            // The system gives the keyboard's window its token, then asks it to show.
            service.window.javaClass.getDeclaredMethod("setToken", IBinder::class.java).apply { isAccessible = true }.invoke(service.window, Binder())
            ime.showSoftInputWithToken(0, null, Binder(), null)
        }

        /**
         * The keyboard's views live in the decor view of the service's input window; window!!
         * throws if that dialog has no window.
         */
        val root: View get() = service.window.window!!.decorView

        /**
         * Views that exist but are not shown count as missing, so waitFor keeps retrying until the
         * view is actually visible.
         */
        fun <T : View> view(id: Int): T? = root.findViewById<T>(id)?.takeIf { it.isShown }

        /**
         * Ids are clicked in the order given, each on the keyboard's root view.
         */
        fun press(vararg ids: Int) = ids.forEach { id -> click(root, id) }
    }

    /**
     * A character that is not a digit gives an index outside the list and throws; "135790" presses
     * one, three, five, seven, nine, zero.
     */
    private fun Keyboard.type(number: String) = press(*number.map { digits[it - '0'] }.toIntArray())

    @Test
    fun theKeyboardOpenedSignedOutShowsAnErrorInsteadOfLoading() {
        // No sign-up happens here, so the keyboard starts with no user and the test waits for
        // title_error.
        val keyboard = Keyboard("com.whatsapp")
        waitFor(what = "the error screen") { keyboard.view<View>(R.id.title_error) }
    }

    @Test
    fun job59_payAndRequestFromTheKeyboard() {
        AppKit.signUp()
        // A stored balance of 500 is what payFromTheAmountPad expects to see drop to 475.
        AppKit.setStored(mapOf("balance" to 500))
        // A verified payment method besides the balance; the balance pays first.
        val owner = JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().objectId)
        AppKit.master("POST", "classes/Card", JSONObject().put("user", owner).put("status", "verified").put("subtype", "debit").put("mask", "**** 4242"))
        val keyboard = keyboardWithPin()
        // Any PIN other than the 135790 set in keyboardWithPin must bring the error, after which
        // the PIN pad returns for another try.
        keyboard.type("111111")
        waitFor(what = "the wrong-PIN error") { keyboard.view<View>(R.id.title_error) }
        waitFor(what = "the PIN pad again") { keyboard.view<View>(R.id.txt_pin_label_one) }
        keyboard.type("135790")
        // btn_request appearing marks the amount pad, reached only after the correct PIN.
        waitFor(what = "the amount pad") { keyboard.view<View>(R.id.btn_request) }

        payFromTheAmountPad(keyboard)
        // The written text is the assertion message, so a failure shows what the keyboard did
        // commit.
        assertTrue(keyboard.written.toString(), keyboard.written.contains("https://swap.mx/claimTransaction?id="))

        // Clearing the payment text lets the request check see only what the request commits.
        keyboard.written.clear()
        // The next steps need the amount pad again, reached here by clicking the first child of
        // keyboard_container.
        keyboard.root.findViewById<ViewGroup>(R.id.keyboard_container).getChildAt(0).performClick()
        keyboard.type("1500")
        keyboard.press(R.id.btn_request)
        waitFor(what = "the link confirmation") { keyboard.view<View>(R.id.btn_continue) }
        keyboard.press(R.id.btn_continue)
        // The request counts as done once the keyboard commits any text; its content is checked
        // next.
        waitFor(what = "the request") { keyboard.written.takeIf { it.isNotEmpty() } }
        assertTrue(keyboard.written.toString(), keyboard.written.contains("$15.00") && keyboard.written.contains("claimTransaction?id="))
    }

    @Test
    fun job59_theBalanceAlonePaysFromTheKeyboard() {
        AppKit.signUp()
        AppKit.setStored(mapOf("balance" to 500))
        // Without a card, the same payment must still bring the balance from 500 to 475.
        val keyboard = keyboardWithPin()
        keyboard.type("135790")
        waitFor(what = "the amount pad") { keyboard.view<View>(R.id.btn_request) }
        payFromTheAmountPad(keyboard)
    }
}
