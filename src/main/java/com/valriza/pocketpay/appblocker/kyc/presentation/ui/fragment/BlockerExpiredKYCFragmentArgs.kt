/*
 * Converts the blocker's one required argument between a Bundle or SavedStateHandle and this typed
 * holder, always under the key "action". Both readers reject a missing key and a null value with
 * IllegalArgumentException, so every built instance holds a non-null action string.
 */
package com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the Expired KYC blocker; [action] holds the name of a BlockerExpiredKYC value.
 */
data class BlockerExpiredKYCFragmentArgs(
    val action: String
) : NavArgs {

    /**
     * Writes the same key fromBundle reads, so fromBundle(toBundle()) returns an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("action", this.action)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the key fromSavedStateHandle checks, so the two round-trip.
        result.set("action", this.action)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockerExpiredKYCFragmentArgs {
            // Sets this class's loader on the bundle before any value is read.
            bundle.setClassLoader(BlockerExpiredKYCFragmentArgs::class.java.classLoader)
            val __action : String?
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action")
                // A present key holding null, e.g. putString("action", null), still fails.
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // The string is not checked against BlockerExpiredKYC here; the fragment's valueOf
            // does that later.
            return BlockerExpiredKYCFragmentArgs(__action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlockerExpiredKYCFragmentArgs {
            val __action : String?
            if (savedStateHandle.contains("action")) {
                // Same missing and null rules as fromBundle, applied to the saved state.
                __action = savedStateHandle["action"]
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return BlockerExpiredKYCFragmentArgs(__action)
        }
    }
}
