/*
 * Checks the beneficiaries share rules, first through the real form and then through the use case
 * alone. The form test types into every field, answers the date picker and waits for the ZIP
 * lookup. It then reads the stored list back with AppKit.call. The second test takes
 * SetBeneficiariesUseCase from Koin's global context and checks that it refuses the shares without
 * any screens.
 */
package com.valriza.pocketpay.beneficiaries

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiariesExplanationFragment
import com.valriza.pocketpay.beneficiaries.domain.usecase.SetBeneficiariesUseCase
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiariesFragment
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.user.model.UserAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 51: beneficiaries whose shares pass 100% are refused; shares of exactly 100% are stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class BeneficiariesTest {

    @After
    fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    /**
     * Fills one beneficiary in the order a person would. The birth date can only be set through
     * the picker that focusing its field opens. The locality must be filled by the ZIP lookup
     * before the rest is typed.
     */
    private fun fill(root: View, name: String, percentage: String) {
        type(root, R.id.tiet_name, name)
        type(root, R.id.tiet_last_name, "Prueba")
        type(root, R.id.tiet_last_name_2, "Kit")
        root.findViewById<View>(R.id.tiet_birthdate).requestFocus()
        val picker = waitFor(what = "the date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing } }
        // DatePicker months count from zero, so month 1 sets February, matching the "1985-02-07"
        // birth date used by the use-case test.
        picker.updateDate(1985, 1, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        type(root, R.id.tiet_zip_code, "06700")
        waitFor(what = "the zip code lookup") { root.findViewById<TextView>(R.id.tiet_locality).text.takeIf { it.isNotEmpty() } }
        type(root, R.id.tiet_street, "Durango")
        type(root, R.id.tiet_ext_num, "12")
        type(root, R.id.tiet_neighborhood, "Roma Norte")
        type(root, R.id.tiet_percentage, percentage)
    }

    @Test
    fun sharesOver100AreRefusedAndSharesOf100AreStored() {
        AppKit.signUp()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // a person taps: a cleared focus goes to no other field
        val activity = launch("swap.mx://beneficiaries")
        click(waitScreen<BeneficiariesExplanationFragment>(activity).requireView(), R.id.btn_footer_action)
        val view = waitScreen<BeneficiariesFragment>(activity).requireView()
        val save = view.findViewById<View>(R.id.layout_footer).findViewById<View>(R.id.btn_footer_action)

        // A single share of 120 already exceeds 100, so the form shows the percentage error and
        // keeps save disabled.
        fill(view, "Luis", "120")
        assertEquals(app.getString(R.string.beneficiaries_percentage_error), view.findViewById<TextView>(R.id.tv_percentage_handler).text)
        assertFalse(save.isEnabled)

        // Lowering Luis to 60 and adding Eva at 40 makes the total exactly 100 (60 + 40), which
        // should enable save.
        type(view, R.id.tiet_percentage, "60")
        click(view, R.id.ml_add_beneficiary)
        fill(view, "Eva", "40")
        waitFor(what = "the save button") { save.takeIf { it.isEnabled } }
        save.performClick()

        // Polls until the server lists both beneficiaries, allowing up to 30 seconds.
        val stored = waitFor(seconds = 30, what = "the stored beneficiaries") {
            (AppKit.call("getBeneficiaries").result as? List<*>)?.takeIf { it.size == 2 }
        }
        // Compared as a set, so the server's order doesn't matter. Percentages go through
        // Number.toInt because the parsed JSON number may not be an Int.
        assertEquals(setOf("Luis" to 60, "Eva" to 40), stored.map { (it as Map<*, *>)["firstName"] to (it["percentage"] as Number).toInt() }.toSet())
    }

    @Test
    fun theUseCaseRefusesSharesThatDoNotAddUpTo100BeforeAnyServerCall() {
        AppKit.signUp()
        val address = UserAddress("06700", "Durango", "12", "", "Roma Norte", "Cuauhtémoc", "015", "CDMX", "09", "México", "484")
        val luis = Beneficiary("Luis", "Prueba", "Kit", "1985-02-07", 50, address)
        // The shares are 50 and 40, adding up to 90, so the use case must return an error rather
        // than a stored result.
        val result = GlobalContext.get().get<SetBeneficiariesUseCase>().execute(listOf(luis, luis.copy(firstName = "Eva", percentage = 40)))
        assertEquals("El porcentaje total no puede ser difernete del 100%", result.error!!.errorMessage)
        // An empty list from the server shows that nothing was stored for the refused shares.
        assertEquals(emptyList<Any>(), AppKit.call("getBeneficiaries").result)
    }
}
