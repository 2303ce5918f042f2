/*
 * Reads a phone number back from a credential picker result: hasPhoneIntent checks that the result
 * is usable, and only then should getPhone take the Credential out of the intent and return its
 * id.
 */
package com.valriza.pocketpay.login.utils

import android.app.Activity
import android.content.Intent

import com.google.android.gms.auth.api.credentials.Credential
import com.valriza.pocketpay.core.ActivityResult

class EnterPhoneUtils {

    class ValidPhoneResult {
        companion object {
            const val requestCode = 123
            const val expectedExtraParam = "com.google.android.gms.credentials.Credential"
        }
    }

    companion object {

        @JvmStatic
        fun hasPhoneIntent(activityResult: ActivityResult): Boolean {
            if (activityResult.resultCode != Activity.RESULT_OK) {
                return false
            }

            if (activityResult.requestCode != 12) {
                return false
            }

            if (activityResult.intent == null) {
                return false
            }

            // The extra key must match the one getPhone reads, or getPhone will find no
            // credential.
            return activityResult.intent?.hasExtra(ValidPhoneResult.expectedExtraParam) ?: false
        }

        @JvmStatic
        fun getPhone(intent: Intent): String {
            val credential = intent.getParcelableExtra<Credential>(ValidPhoneResult.expectedExtraParam)
            // The !! throws a NullPointerException when the extra is missing, so call this only
            // after hasPhoneIntent returns true.
            return credential!!.id
        }
    }

}
