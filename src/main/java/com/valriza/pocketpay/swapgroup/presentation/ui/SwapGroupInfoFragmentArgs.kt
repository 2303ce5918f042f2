/*
 * Carries the navigation arguments for the group info screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "groupId" and "showTransactions". groupId is
 * required and must be non-null, while showTransactions falls back to false when its key is
 * absent. Both from-methods throw IllegalArgumentException on a missing or null groupId, so
 * toBundle followed by fromBundle gives back an equal instance.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwapGroupInfoFragmentArgs(
    val groupId: String,
    val showTransactions: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putBoolean("showTransactions", this.showTransactions)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("groupId", this.groupId)
        result.set("showTransactions", this.showTransactions)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapGroupInfoFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = SwapGroupInfoFragmentArgs::class.java.classLoader
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __showTransactions : Boolean
            if (bundle.containsKey("showTransactions")) {
                // Bundle.getBoolean returns false for a stored value that is not a Boolean, so
                // this path never rejects showTransactions.
                __showTransactions = bundle.getBoolean("showTransactions")
            } else {
                // Matches the constructor default, so an absent key and an explicit false give the
                // same result.
                __showTransactions = false
            }
            return SwapGroupInfoFragmentArgs(__groupId, __showTransactions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapGroupInfoFragmentArgs {
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                // A key present with a null value fails here rather than being treated as missing.
                __groupId = savedStateHandle["groupId"]
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __showTransactions : Boolean?
            if (savedStateHandle.contains("showTransactions")) {
                __showTransactions = savedStateHandle["showTransactions"]
                // Unlike the Bundle path, the handle can hold an explicit null for
                // showTransactions, and that null is rejected rather than defaulted.
                if (__showTransactions == null) {
                    throw IllegalArgumentException("Argument \"showTransactions\" of type boolean does not support null values")
                }
            } else {
                __showTransactions = false
            }
            return SwapGroupInfoFragmentArgs(__groupId, __showTransactions)
        }
    }
}
