/*
 * Holds the one required navigation argument, a ValidateCurpResponse stored under the key
 * "curpInformation", and converts it to and from a Bundle or a SavedStateHandle. Each direction
 * decides at runtime how to store or accept the value by checking whether ValidateCurpResponse is
 * Parcelable or Serializable. A type that is neither raises UnsupportedOperationException. Reads
 * raise IllegalArgumentException when the key is absent or its value is null, so the four methods
 * must share the same key string.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import java.io.Serializable

data class MandatoryCurpInformationFragmentArgs(
    val curpInformation: ValidateCurpResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
            result.putParcelable("curpInformation", this.curpInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
            result.putSerializable("curpInformation", this.curpInformation as Serializable)
        } else {
            throw UnsupportedOperationException(ValidateCurpResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
            // The same type check as toBundle decides which cast the value gets before it is put
            // into the handle.
            result.set("curpInformation", this.curpInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
            result.set("curpInformation", this.curpInformation as Serializable)
        } else {
            throw UnsupportedOperationException(ValidateCurpResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MandatoryCurpInformationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal ValidateCurpResponse, an app
            // class, when it is read.
            bundle.classLoader = MandatoryCurpInformationFragmentArgs::class.java.classLoader
            // Testing presence before reading separates a missing key from a key explicitly
            // holding null, and each case gets its own message.
            if (!bundle.containsKey("curpInformation")) {
                throw IllegalArgumentException("Required argument \"curpInformation\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ValidateCurpResponse::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
                throw UnsupportedOperationException(ValidateCurpResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns the stored object however it was put; the nullable cast lets a
            // stored null reach the elvis throw, while an object of another type fails the cast
            // with ClassCastException.
            val curpInformation = bundle.get("curpInformation") as ValidateCurpResponse? ?:
                throw IllegalArgumentException("Argument \"curpInformation\" is marked as non-null but was passed a null value.")
            return MandatoryCurpInformationFragmentArgs(curpInformation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MandatoryCurpInformationFragmentArgs {
            // Same checks as fromBundle, but no class loader is set here because the handle is
            // read directly.
            if (!savedStateHandle.contains("curpInformation")) {
                throw IllegalArgumentException("Required argument \"curpInformation\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ValidateCurpResponse::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
                throw UnsupportedOperationException(ValidateCurpResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null and a missing value both come back as null here, but the earlier
            // contains check ensures only a stored null reaches this throw.
            val curpInformation = savedStateHandle.get<ValidateCurpResponse?>("curpInformation")
            if (curpInformation == null) {
                throw IllegalArgumentException("Argument \"curpInformation\" is marked as non-null but was passed a null value")
            }
            return MandatoryCurpInformationFragmentArgs(curpInformation)
        }
    }
}
