/*
 * Holds the one required boolean navigation argument, isForRequestSwapCard, for the level-up
 * screen, and converts it to and from a Bundle or a SavedStateHandle. Both directions use the same
 * key string, so a value written by toBundle or toSavedStateHandle is read back by the matching
 * from method. A missing key raises IllegalArgumentException because the argument has no default.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LevelUpYourAccountFragmentArgs(
    val isForRequestSwapCard: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isForRequestSwapCard", this.isForRequestSwapCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isForRequestSwapCard", this.isForRequestSwapCard)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelUpYourAccountFragmentArgs {
            // The class loader is set before reading so the bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = LevelUpYourAccountFragmentArgs::class.java.classLoader
            val __isForRequestSwapCard : Boolean
            if (bundle.containsKey("isForRequestSwapCard")) {
                __isForRequestSwapCard = bundle.getBoolean("isForRequestSwapCard")
            } else {
                throw IllegalArgumentException("Required argument \"isForRequestSwapCard\" is missing and does not have an android:defaultValue")
            }
            return LevelUpYourAccountFragmentArgs(__isForRequestSwapCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LevelUpYourAccountFragmentArgs {
            val __isForRequestSwapCard : Boolean?
            if (savedStateHandle.contains("isForRequestSwapCard")) {
                __isForRequestSwapCard = savedStateHandle["isForRequestSwapCard"]
                // A key that is present but mapped to null is rejected, since the constructor
                // takes a non-null Boolean.
                if (__isForRequestSwapCard == null) {
                    throw IllegalArgumentException("Argument \"isForRequestSwapCard\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isForRequestSwapCard\" is missing and does not have an android:defaultValue")
            }
            return LevelUpYourAccountFragmentArgs(__isForRequestSwapCard)
        }
    }
}
