/*
 * Checks CardNumberValidator and ClipboardUtils on a plain Application, with no server and no
 * Koin. The validator gets its text through afterTextChanged, as it would from an edit text, and
 * isValid then reports on that text.
 */
package com.valriza.pocketpay.utils

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card/CLABE number checks of paying to an account (job 15) and of the clipboard offer (job 12). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInputRulesTest {

    /**
     * A fixed platform configuration whose only non-empty string is "516153", the first six digits
     * of the card refused in the first test.
     */
    private val config = object : IGetPlatformConfigUseCase {
        override fun getPlatformConfig() =
            PlatformConfiguration(0, 0, "516153", "", emptyList(), emptyList(), false, 0)
    }

    /**
     * Each call builds a new validator, so no text carries over between checks.
     */
    private fun typed(number: String) =
        CardNumberValidator(config, true).apply { afterTextChanged(SpannableStringBuilder(number)) }

    @Test
    fun cardNumberNeedsLuhnOrClabeCheckDigitAndNoSwapBin() {
        // Luhn on 4111 1111 1111 1111: the doubled digits (the 4 and seven 1s) give 8 + 14 and the
        // others give 8, a total of 30, a multiple of 10; ending in 2 makes the total 31.
        assertTrue(typed("4111 1111 1111 1111").isValid())
        assertFalse(typed("4111 1111 1111 1112").isValid())
        // With the weights 3, 7, 1 over the first 17 digits, the products' last digits sum to 61,
        // so the check digit is 10 − 1 = 9; ending in 8 fails.
        assertTrue(typed("032180000118359719").isValid())
        assertFalse(typed("032180000118359718").isValid())
        // This card is Luhn-valid but starts with the configured "516153".
        assertFalse(typed("5161 5300 0000 0018").isValid())
    }

    @Test
    fun withNoSwapBinConfiguredAValidCardIsAccepted() {
        val noBins = object : IGetPlatformConfigUseCase {
            override fun getPlatformConfig() = PlatformConfiguration(0, 0, "", "", emptyList(), emptyList(), false, 0)
        }
        // The same valid card as above; this configuration differs from config only in its third
        // argument.
        assertTrue(CardNumberValidator(noBins, true).apply { afterTextChanged(SpannableStringBuilder("4111 1111 1111 1111")) }.isValid())
    }

    @Test
    fun clipboardOffersOnlyAValidCardOrClabe() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", " 4111 1111 1111 1111 "))
        // Spaces around and inside the clipboard text are dropped from the result, and a number
        // that fails Luhn gives null.
        assertEquals("4111111111111111", ClipboardUtils.getCardClabeFromClipboard(context))
        clipboard.setPrimaryClip(ClipData.newPlainText("", "4111 1111 1111 1112"))
        assertNull(ClipboardUtils.getCardClabeFromClipboard(context))
    }
}
