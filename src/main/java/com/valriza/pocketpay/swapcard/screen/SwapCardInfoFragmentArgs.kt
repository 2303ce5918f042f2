/*
 * Converts the single required navigation argument, a GetInfoCardResponse stored under the key
 * "data", between a Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle
 * store it as Parcelable if the type implements Parcelable, otherwise as Serializable, and throw
 * UnsupportedOperationException if it is neither. fromBundle and fromSavedStateHandle read it back
 * under the same key. Reading throws IllegalArgumentException when the key is absent or holds
 * null, because there is no default value.
 */
package com.valriza.pocketpay.swapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import java.io.Serializable

data class SwapCardInfoFragmentArgs(
    val `data`: GetInfoCardResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Works like toBundle but fills a new SavedStateHandle, the form that fromSavedStateHandle
     * reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapCardInfoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored GetInfoCardResponse
            // with this app's classes.
            bundle.classLoader = SwapCardInfoFragmentArgs::class.java.classLoader
            val __data : GetInfoCardResponse?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
                    // A value of another type under "data" makes this cast throw
                    // ClassCastException. A stored null passes the cast and is caught below.
                    __data = bundle.get("data") as GetInfoCardResponse?
                } else {
                    throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, with a different message
                // from the missing-key case.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SwapCardInfoFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapCardInfoFragmentArgs {
            val __data : GetInfoCardResponse?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
                    // Because the key check above has already excluded a missing entry, null here
                    // means a stored null, which is rejected below.
                    __data = savedStateHandle.get<GetInfoCardResponse?>("data")
                } else {
                    throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SwapCardInfoFragmentArgs(__data)
        }
    }
}
