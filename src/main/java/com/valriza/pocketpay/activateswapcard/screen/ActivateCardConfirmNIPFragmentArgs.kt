/*
 * Holds the one required card number argument and converts it between a Bundle, a SavedStateHandle
 * and this typed class, always under the key "cardNumber". Reading from either container throws
 * IllegalArgumentException when the key is absent or its value is null, so every instance built
 * from them carries a non-null number.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivateCardConfirmNIPFragmentArgs(val cardNumber: String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads back, or the round trip fails as a missing
        // argument.
        result.putString("cardNumber", this.cardNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardNumber", this.cardNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateCardConfirmNIPFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ActivateCardConfirmNIPFragmentArgs::class.java.classLoader)
            val __cardNumber : String?
            if (bundle.containsKey("cardNumber")) {
                __cardNumber = bundle.getString("cardNumber")
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            return ActivateCardConfirmNIPFragmentArgs(__cardNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ActivateCardConfirmNIPFragmentArgs {
            val __cardNumber : String?
            if (savedStateHandle.contains("cardNumber")) {
                // The value is read as a nullable String and checked below, so a stored null is
                // rejected instead of reaching the non-null constructor.
                __cardNumber = savedStateHandle["cardNumber"]
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            return ActivateCardConfirmNIPFragmentArgs(__cardNumber)
        }
    }
}
