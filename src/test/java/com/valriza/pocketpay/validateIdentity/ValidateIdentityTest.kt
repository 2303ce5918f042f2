/*
 * Walks the identity check and the annual KYC renewal under Robolectric against the server.
 * openTheIdentityCheck signs up a user without a CURP, stores an address, grants the camera and
 * follows the invitation through the tutorial. pickTheForeignDocument then takes the selfie and
 * picks the third document option. takePhoto answers each camera request by writing a JPEG and
 * returning RESULT_OK. documents lists the user's IdentityDocument rows through master access, and
 * tearDown logs out and stops Koin after each test.
 */
package com.valriza.pocketpay.validateIdentity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment.BlockerExpiredKYCFragment
import com.valriza.pocketpay.dialog.PromoCodeInfoDialog
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.validateIdentity.domain.usecase.SetDocumentIdUseCase
import com.valriza.pocketpay.validateIdentity.screen.KYCConfirmUserDataFragment
import com.valriza.pocketpay.validateIdentity.screen.LevelUpYourAccountFragment
import com.valriza.pocketpay.validateIdentity.screen.SignIdentityFragment
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityExplanationFragment
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityFragment
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentitySingFragment
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityTutorialFragment
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 53 and 54: identity validation with photos, CURP and signature, and the annual KYC renewal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class ValidateIdentityTest {

    @After
    fun tearDown() {
        AppKit.logOut()
        // Stopping Koin lets the next test's application start its own global context.
        stopKoin()
    }

    /**
     * Stored on the user before launch, so the identity flow starts with an address already
     * present.
     */
    private val address = mapOf(
        "zipCode" to "06700", "street" to "Durango", "externalNumber" to "12", "internalNumber" to "",
        "neighborhood" to "Roma Norte", "municipalityName" to "Cuauhtémoc", "municipalityId" to "015",
        "stateName" to "Ciudad de México", "stateId" to "09", "countryName" to "México", "countryId" to "484"
    )

    /** The camera app answers the app's photo request: it writes the photo where asked and returns OK. */
    private fun takePhoto(activity: Activity, view: View) {
        click(view, R.id.btn_continue)
        // Clicking continue starts an activity for result; its intent carries the EXTRA_OUTPUT uri
        // for the photo.
        val request = waitFor(what = "the camera request") { shadowOf(activity).nextStartedActivityForResult }
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file goes to cacheDir/images/ plus the uri's last path segment; a 64×48 gray bitmap
        // compressed to JPEG at quality 90 is written there.
        File(app.cacheDir, "images/${uri.lastPathSegment}").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The OK result answers that same intent, and the photo counts as taken once iv_photo
        // turns visible.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor(what = "the photo preview") { view.findViewById<View>(R.id.iv_photo).takeIf { it.visibility == View.VISIBLE } }
    }

    private fun documents(): List<String> {
        // The where clause matches IdentityDocument rows whose user pointer is the current _User;
        // it is URL-encoded into the query.
        val where = JSONObject().put("user", JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().objectId))
        val found = AppKit.master("GET", "classes/IdentityDocument?where=" + Uri.encode(where.toString())).getJSONArray("results")
        // Sorting makes the list comparable whatever order the uploads happened in.
        return (0 until found.length()).map { found.getJSONObject(it).getString("typeDocument") }.sorted()
    }

    /** Signs up and follows the invitation to the identity check. */
    private fun openTheIdentityCheck(): Pair<MainActivity, View> {
        // An empty curp, the stored address and the camera permission are all set before launch.
        AppKit.signUp(extra = mapOf("curp" to ""))
        AppKit.setStored(mapOf("address" to address))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = launch()
        // The invitation's action, the level-up button and three continues on the tutorial lead to
        // ValidateIdentityFragment.
        val invitation = waitFor(what = "the invitation to validate") { AppKit.dialog(activity, PromoCodeInfoDialog::class.java)?.view }
        click(invitation, R.id.button_action)
        click(waitScreen<LevelUpYourAccountFragment>(activity).requireView(), R.id.btn_level_up)
        val tutorial = waitScreen<ValidateIdentityTutorialFragment>(activity).requireView()
        repeat(3) { click(tutorial, R.id.btn_continue) }
        return activity to waitScreen<ValidateIdentityFragment>(activity).requireView()
    }

    /** Signs up, follows the invitation to the identity check, photographs the selfie and picks the foreign document. */
    private fun pickTheForeignDocument(): Pair<MainActivity, View> {
        val (activity, view) = openTheIdentityCheck()
        // tv_selfie reads "Selfie" once the document catalogue has loaded, and only then is the
        // photo taken.
        waitFor(what = "the document catalogue") { view.findViewById<TextView>(R.id.tv_selfie).text.toString().takeIf { it == "Selfie" } }
        takePhoto(activity, view)
        click(view, R.id.btn_continue)
        val options = view.findViewById<LinearLayout>(R.id.ll_options_container)
        // The options appear after the selfie; the test waits for exactly three and picks the
        // third, whose stored types the first test checks as FOREIGN_FRONT and FOREIGN_BACK.
        waitFor(seconds = 30, what = "the document options") { options.takeIf { it.childCount == 3 } }
        options.getChildAt(2).performClick()
        return activity to view
    }

    @Test
    fun photosCurpAndSignatureAreStoredAndTheAccountGoesToReview() {
        val (activity, view) = pickTheForeignDocument()
        repeat(2) {
            waitFor(seconds = 30, what = "the camera") {
                // Each side waits until the previous preview is hidden and continue is enabled, so
                // the second photo is not taken on the first side's screen.
                view.takeIf { it.findViewById<View>(R.id.iv_photo).visibility != View.VISIBLE && it.findViewById<View>(R.id.btn_continue).isEnabled }
            }
            takePhoto(activity, view)
            click(view, R.id.btn_continue)
        }

        val sign = waitScreen<ValidateIdentitySingFragment>(activity).requireView()
        // newCurp gives the CURP that the test later compares with the stored user's curp.
        val curp = AppKit.newCurp()
        type(sign, R.id.et_curp, curp)
        click(sign, R.id.iv_sign)
        val pad = waitScreen<SignIdentityFragment>(activity).requireView()
        val signature = pad.findViewById<View>(R.id.sign)
        val now = SystemClock.uptimeMillis()
        // Down at (5, 2.5), move to (40, 20) and up at (60, 30), all with the same timestamps,
        // make one stroke on the signature view.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f).forEach { (action, x) ->
            signature.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x / 2, 0))
        }
        click(pad, R.id.btn_save_sign)
        val back = waitScreen<ValidateIdentitySingFragment>(activity).requireView()
        // Back on the signing screen, the footer action submits the check.
        back.findViewById<View>(R.id.layout_footer).findViewById<View>(R.id.btn_footer_action).performClick()

        waitScreen<ValidateIdentityExplanationFragment>(activity)
        val user = AppKit.userInfo()
        assertEquals(curp, user["curp"])
        assertEquals("in_review", user["account"])
        // Front and back of the foreign document, the selfie and the signature: four documents, in
        // sorted order.
        assertEquals(listOf("FOREIGN_BACK", "FOREIGN_FRONT", "SELFIE", "SIGNATURE"), documents())
    }

    @Test
    fun leavingWhileADocumentSideIsStillBeingShownDoesNotCrash() {
        val (activity, _) = pickTheForeignDocument()
        // Back from the document side, the document list and the selfie leaves the screen within the 1.5 s placeholder.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        // 2000 ms covers the 1.5 s placeholder, so any delayed work has run before the check.
        AppDriver.settle(2000)
        assertFalse(AppKit.screen(activity) is ValidateIdentityFragment)
    }

    @Test
    fun theIdentityCheckSurvivesARotation() {
        val (activity, _) = openTheIdentityCheck()
        // rotate returns the recreated activity, and the test goes on with that one.
        val rotated = AppKit.rotate(activity)
        // The fragments are restored within MainActivity.onCreate, whose catch-all would send a failure to the splash.
        assertFalse(rotated.isFinishing)
        AppKit.authorize(rotated, AppKit.password) // the recreated app asks for the session again
        val tutorial = waitScreen<ValidateIdentityTutorialFragment>(rotated).requireView() // the recreated check opens with its tutorial
        repeat(3) { click(tutorial, R.id.btn_continue) }
        val view = waitScreen<ValidateIdentityFragment>(rotated).requireView()
        // The selfie capture must still work in the recreated activity.
        waitFor(what = "the document catalogue") { view.findViewById<TextView>(R.id.tv_selfie).text.toString().takeIf { it == "Selfie" } }
        takePhoto(rotated, view)
    }

    @Test
    fun annualKycIsRegisteredAndTheBlockerIsLifted() {
        AppKit.signUp(extra = mapOf("curp" to ""))
        // With both flags on the stored user, the launched app opens on the expired-KYC blocker.
        AppKit.setStored(mapOf("kycVisible" to true, "kycMandatory" to true))
        val activity = launch()
        click(waitScreen<BlockerExpiredKYCFragment>(activity).requireView(), R.id.btn_action)
        val confirm = waitScreen<KYCConfirmUserDataFragment>(activity).requireView()
        // The button is enabled in the layout; it acts only once the loaded data has set its listener.
        waitFor(what = "the KYC form") { confirm.findViewById<View>(R.id.btn_action).takeIf { it.isEnabled && it.hasOnClickListeners() } }
        click(confirm, R.id.btn_action)
        // The renewal is done once the server sets kycVisible to false; the stored occupation then
        // reads Empleado.
        waitFor(seconds = 30, what = "the renewed KYC") { AppKit.userInfo().takeIf { it["kycVisible"] == false } }
        assertEquals("Empleado", AppKit.userInfo()["occupation"])
    }

    @Test
    fun aBlankDocumentTypeIsRefusedBeforeAnyServerCall() {
        AppKit.signUp()
        // A document type of a single space is passed; the use case returns this error, and the
        // empty documents list shows nothing was stored.
        val result = GlobalContext.get().get<SetDocumentIdUseCase>().execute("imageId", " ")
        assertEquals("Ha ocurrido un error al subir la foto, por favor contacta a soporte", result.error!!.errorMessage)
        assertEquals(emptyList<String>(), documents())
    }
}
