/*
 * Holds the contact picker's two required boolean navigation arguments and converts them to and
 * from a Bundle or a SavedStateHandle under the keys hasPickedClabe and isRequest. Both readers
 * throw IllegalArgumentException for a missing key instead of falling back to a default, so
 * writers and readers must use identical key strings.
 */
package com.valriza.pocketpay.contacts.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PickContactsFragmentArgs(
    val hasPickedClabe: Boolean,
    val isRequest: Boolean
) : NavArgs {
    /**
     * Round-trips with fromBundle: both keys are always written, so the result passes its presence
     * checks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasPickedClabe", this.hasPickedClabe)
        result.putBoolean("isRequest", this.isRequest)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["hasPickedClabe"] = this.hasPickedClabe
        result["isRequest"] = this.isRequest
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickContactsFragmentArgs {
            // Sets the class loader before any key is read, so the bundle unmarshals its contents
            // with this app's classes.
            bundle.classLoader = PickContactsFragmentArgs::class.java.classLoader
            val __hasPickedClabe : Boolean
            // getBoolean returns false for an absent key, so presence is checked first to tell a
            // missing argument from a false one.
            if (bundle.containsKey("hasPickedClabe")) {
                __hasPickedClabe = bundle.getBoolean("hasPickedClabe")
            } else {
                throw IllegalArgumentException("Required argument \"hasPickedClabe\" is missing and does not have an android:defaultValue")
            }
            val __isRequest : Boolean
            if (bundle.containsKey("isRequest")) {
                __isRequest = bundle.getBoolean("isRequest")
            } else {
                throw IllegalArgumentException("Required argument \"isRequest\" is missing and does not have an android:defaultValue")
            }
            return PickContactsFragmentArgs(__hasPickedClabe, __isRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickContactsFragmentArgs {
            val __hasPickedClabe : Boolean?
            if (savedStateHandle.contains("hasPickedClabe")) {
                __hasPickedClabe = savedStateHandle["hasPickedClabe"]
                // A SavedStateHandle can hold null under a present key; a non-null Boolean cannot
                // take that value, so it is rejected here.
                if (__hasPickedClabe == null) {
                    throw IllegalArgumentException("Argument \"hasPickedClabe\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasPickedClabe\" is missing and does not have an android:defaultValue")
            }
            val __isRequest : Boolean?
            if (savedStateHandle.contains("isRequest")) {
                __isRequest = savedStateHandle["isRequest"]
                if (__isRequest == null) {
                    throw IllegalArgumentException("Argument \"isRequest\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRequest\" is missing and does not have an android:defaultValue")
            }
            return PickContactsFragmentArgs(__hasPickedClabe, __isRequest)
        }
    }
}
