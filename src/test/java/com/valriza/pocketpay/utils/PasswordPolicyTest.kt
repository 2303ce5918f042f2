/*
 * Feeds candidate passwords to UserPasswordPolicy.isValid and checks which ones succeed: one
 * passes, and each of the others breaks a single rule.
 */
package com.valriza.pocketpay.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The password rules of creating or changing a password (job 7). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordPolicyTest {

    @Test
    fun passwordNeedsSixCharsUppercaseDigitAndNoRunsOrBrandWords() {
        val policy = UserPasswordPolicy(ApplicationProvider.getApplicationContext())
        // Only the password varies: the flag is false and the third argument null in every call.
        fun accepted(password: String) = policy.isValid(false, password, null).isSuccess
        // Mango7x has seven characters, an uppercase letter and a digit. Each refused case changes
        // one thing: five characters, no uppercase, no digit, a repeated letter, the run abcd, the
        // run 4321, or a barred word.
        assertTrue(accepted("Mango7x"))
        assertFalse(accepted("Man7x"))
        assertFalse(accepted("mango7x"))
        assertFalse(accepted("Mangoxx"))
        assertFalse(accepted("Maaaa7x"))
        assertFalse(accepted("Mabcd7x"))
        assertFalse(accepted("My4321x"))
        assertFalse(accepted("Pocket7x"))
        assertFalse(accepted("MiSwap7x"))
    }
}
