/*
 * Carries the single required PaymentData argument for the payment screen in and out of a Bundle
 * or SavedStateHandle under the key "data". The write methods and the read factories use the same
 * key and the same runtime check on PaymentData's class. A value written by toBundle is therefore
 * read back by fromBundle, and likewise for the handle pair. Reads fail fast with an exception
 * rather than returning a partial object.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.payment.navigation.PaymentData
import java.io.Serializable

data class PaymentFragmentArgs(
    val data: PaymentData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class at runtime. Parcelable wins when PaymentData is both, and a
        // type that is neither throws UnsupportedOperationException before anything is stored.
        if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java)) {
            // Same branching as toBundle, so the stored object's type matches what
            // fromSavedStateHandle expects.
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // Setting the class loader first lets the Bundle rebuild PaymentData from this app's
            // classes when it unparcels the value.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            val __data : PaymentData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
                    // The cast to PaymentData? throws ClassCastException if the stored value is
                    // some other type.
                    __data = bundle.get("data") as PaymentData?
                } else {
                    throw UnsupportedOperationException(PaymentData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected like a missing key; both
                // cases throw IllegalArgumentException.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PaymentFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
            val __data : PaymentData?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
                    // Reads through SavedStateHandle.get with the expected type; a null result is
                    // rejected below, just as in fromBundle.
                    __data = savedStateHandle.get<PaymentData?>("data")
                } else {
                    throw UnsupportedOperationException(PaymentData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PaymentFragmentArgs(__data)
        }
    }
}
