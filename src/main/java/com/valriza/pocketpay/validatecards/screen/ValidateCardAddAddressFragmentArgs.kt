/*
 * Carries the single required ValidateCardInfo argument of the address step and converts it to and
 * from a Bundle or SavedStateHandle under the key "data". Each direction picks Parcelable or
 * Serializable storage from the declared type ValidateCardInfo, not from the runtime object. It
 * throws UnsupportedOperationException when that type implements neither interface. Reading fails
 * with IllegalArgumentException when the key is absent or holds null, so a successful read yields
 * a non-null data.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import java.io.Serializable

data class ValidateCardAddAddressFragmentArgs(
    val data: ValidateCardInfo,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same Parcelable-then-Serializable selection as toBundle, but writes into a fresh
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateCardAddAddressFragmentArgs {
            // The bundle is given this class's class loader so a Parcelable value can be
            // unmarshalled into the app's own classes.
            bundle.classLoader = ValidateCardAddAddressFragmentArgs::class.java.classLoader
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
                    // The untyped get returns whatever was stored, so a value of another type
                    // fails this cast with ClassCastException rather than the argument errors
                    // below.
                    val data = bundle.get("data") as ValidateCardInfo?
                    if (data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                    return ValidateCardAddAddressFragmentArgs(data)
                } else {
                    throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ValidateCardAddAddressFragmentArgs {
            // Unlike fromBundle, no class loader is set before reading.
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
                    // A key that is present but holds null passes the contains check and is
                    // rejected just below.
                    val data = savedStateHandle.get<ValidateCardInfo?>("data")
                    if (data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                    return ValidateCardAddAddressFragmentArgs(data)
                } else {
                    throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
