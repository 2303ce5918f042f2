/*
 * Holds the one required navigation argument, the "document" string, and moves it in and out of a
 * Bundle or a SavedStateHandle under the same key. Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null. An instance built through
 * either of them therefore always carries a non-null document.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class KYCElectoralIdFragmentArgs(
    val document: String
) : NavArgs {
    /**
     * Writes the document under the key that fromBundle reads back, so a round trip yields an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("document", this.document)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["document"] = this.document
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KYCElectoralIdFragmentArgs {
            // Sets the class loader before reading so that unparceling can resolve this app's
            // classes.
            bundle.setClassLoader(KYCElectoralIdFragmentArgs::class.java.classLoader)
            val __document : String?
            if (bundle.containsKey("document")) {
                __document = bundle.getString("document")
                if (__document == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            return KYCElectoralIdFragmentArgs(__document)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KYCElectoralIdFragmentArgs {
            val __document : String?
            if (savedStateHandle.contains("document")) {
                // The stored value is read as String? and checked for null, mirroring fromBundle.
                __document = savedStateHandle["document"]
                if (__document == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            return KYCElectoralIdFragmentArgs(__document)
        }
    }
}
