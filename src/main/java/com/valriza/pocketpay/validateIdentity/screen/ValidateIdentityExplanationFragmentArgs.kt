/*
 * Holds the explanation screen's two boolean navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. Both formats use the keys "isExplanation" and "isKYC". A missing
 * key falls back to the constructor defaults, true and false, so every reading path agrees on
 * those defaults.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ValidateIdentityExplanationFragmentArgs(
        val isExplanation: Boolean = true,
        val isKYC: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isExplanation", this.isExplanation)
        result.putBoolean("isKYC", this.isKYC)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isExplanation", this.isExplanation)
        result.set("isKYC", this.isKYC)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateIdentityExplanationFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ValidateIdentityExplanationFragmentArgs::class.java.classLoader
            val __isExplanation : Boolean
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would silently replace the true default of isExplanation.
            if (bundle.containsKey("isExplanation")) {
                __isExplanation = bundle.getBoolean("isExplanation")
            } else {
                __isExplanation = true
            }
            val __isKYC : Boolean
            if (bundle.containsKey("isKYC")) {
                __isKYC = bundle.getBoolean("isKYC")
            } else {
                __isKYC = false
            }
            return ValidateIdentityExplanationFragmentArgs(__isExplanation, __isKYC)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ValidateIdentityExplanationFragmentArgs {
            val __isExplanation : Boolean?
            if (savedStateHandle.contains("isExplanation")) {
                // A SavedStateHandle can hold an explicit null under a present key. That case
                // throws IllegalArgumentException rather than falling back to the default.
                __isExplanation = savedStateHandle["isExplanation"]
                if (__isExplanation == null) {
                    throw IllegalArgumentException("Argument \"isExplanation\" of type boolean does not support null values")
                }
            } else {
                // For example, an empty handle yields isExplanation true and isKYC false, which is
                // the explanation screen without the KYC wording.
                __isExplanation = true
            }
            val __isKYC : Boolean?
            if (savedStateHandle.contains("isKYC")) {
                __isKYC = savedStateHandle["isKYC"]
                if (__isKYC == null) {
                    throw IllegalArgumentException("Argument \"isKYC\" of type boolean does not support null values")
                }
            } else {
                __isKYC = false
            }
            return ValidateIdentityExplanationFragmentArgs(__isExplanation, __isKYC)
        }
    }
}
