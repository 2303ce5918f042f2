/*
 * Holds the two navigation arguments of the payment preview screen, a TransactionInfo and a phone
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys "data" and
 * "isPhone". When writing, TransactionInfo is stored as a Parcelable if it implements Parcelable,
 * and otherwise as a Serializable. When reading, both keys are required, and an
 * IllegalArgumentException is thrown if either is missing or null. toBundle pairs with fromBundle
 * and toSavedStateHandle with fromSavedStateHandle, because each reader expects the keys its
 * writer stores.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.payment.model.TransactionInfo
import java.io.Serializable

data class PaymentPreviewFragmentArgs(
  val `data`: TransactionInfo,
  val isPhone: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance, so every call takes the same branch. A
    // type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      // Reached only if TransactionInfo implements neither interface, in which case every call
      // fails the same way.
      throw UnsupportedOperationException(TransactionInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isPhone", this.isPhone)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(TransactionInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result["isPhone"] = this.isPhone
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentPreviewFragmentArgs {
      // Sets the class loader before any read, so that the bundle can unmarshal the stored
      // TransactionInfo with this app's classes.
      bundle.classLoader = PaymentPreviewFragmentArgs::class.java.classLoader
      val `data`: TransactionInfo?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
          // A value of another type stored under "data" fails this cast with a ClassCastException
          // rather than with the argument exceptions below.
          `data` = bundle.get("data") as TransactionInfo?
        } else {
          throw UnsupportedOperationException(TransactionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val isPhone : Boolean
      if (bundle.containsKey("isPhone")) {
        // The containsKey check above is what makes a missing flag an error, because getBoolean
        // alone would silently return false.
        isPhone = bundle.getBoolean("isPhone")
      } else {
        throw IllegalArgumentException("Required argument \"isPhone\" is missing and does not have an android:defaultValue")
      }
      return PaymentPreviewFragmentArgs(`data`, isPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentPreviewFragmentArgs {
      val `data` : TransactionInfo?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
          `data` = savedStateHandle.get<TransactionInfo?>("data")
        } else {
          throw UnsupportedOperationException(TransactionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because a SavedStateHandle can hold an explicit null under an existing
      // key, and the check below rejects that case.
      val isPhone : Boolean?
      if (savedStateHandle.contains("isPhone")) {
        isPhone = savedStateHandle["isPhone"]
        if (isPhone == null) {
          throw IllegalArgumentException("Argument \"isPhone\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPhone\" is missing and does not have an android:defaultValue")
      }
      return PaymentPreviewFragmentArgs(`data`, isPhone)
    }
  }
}
