/*
 * Plain JUnit checks of three input validators, where each accepted value is paired with a near
 * miss that must be refused.
 */
package com.valriza.pocketpay

import com.valriza.pocketpay.login.utils.PhoneValidator
import com.valriza.pocketpay.utils.validator.BirthdayValidator
import com.valriza.pocketpay.utils.validator.ClabeValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

/** The input checks the sign-up, log-in and pay-to-CLABE jobs rest on: right input passes, a harmless mistake is refused. */
class ValidatorsTest {
    @Test
    fun clabeNeedsEighteenDigitsAndItsCheckDigit() {
        assertTrue(ClabeValidator.isClabeInterbancaria("032180000118359719"))
        // This value differs only in its last digit, so the check digit alone decides; the next
        // line drops one digit instead.
        assertFalse(ClabeValidator.isClabeInterbancaria("032180000118359718"))
        assertFalse(ClabeValidator.isClabeInterbancaria("03218000011835971"))
    }

    @Test
    fun phoneIsTenPlainDigits() {
        assertTrue(PhoneValidator.isValidPhone("5512345678"))
        // The same ten digits with parentheses around the first two must be refused.
        assertFalse(PhoneValidator.isValidPhone("(55)12345678"))
    }

    @Test
    fun birthdayBetweenEighteenAndNinetyNineYearsAgo() {
        val format = SimpleDateFormat("dd/MM/yyyy")
        // Moves today back by whole years and then forward by days, so (18, 1) is one day short of
        // eighteen years.
        fun yearsAgo(years: Int, days: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_YEAR, days) }.time
        assertTrue(BirthdayValidator().isValidDate(format.format(yearsAgo(18, 0))))
        assertFalse(BirthdayValidator().isValidDate(format.format(yearsAgo(18, 1))))
        // Exactly 99 years ago already lies outside the accepted range.
        assertFalse(BirthdayValidator().isValidDate(format.format(yearsAgo(99, 0))))
        // February 31 is expected to fail rather than roll over into March.
        assertFalse(BirthdayValidator().isValidDate("31/02/1990"))
    }
}
