/*
 * Holds the ValidateCardInfo argument for the start-destination fragment under the key "data" and
 * converts it to and from a Bundle or a SavedStateHandle. Writes choose the Parcelable or
 * Serializable form depending on which interface ValidateCardInfo implements. Reads require the
 * key to be present and the value to be non-null, and throw IllegalArgumentException otherwise. If
 * ValidateCardInfo is neither Parcelable nor Serializable, writing or reading a present value
 * throws UnsupportedOperationException.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import java.io.Serializable

data class ValidateCardStartDestinationFragmentArgs(
  val `data`: ValidateCardInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same key and same type choice as toBundle, but the value goes into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValidateCardStartDestinationFragmentArgs {
      // Sets this class's loader so that a Parcelable value can be unmarshalled with the app's own
      // classes.
      bundle.setClassLoader(ValidateCardStartDestinationFragmentArgs::class.java.classLoader)
      val __data : ValidateCardInfo?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          // bundle.get returns whatever was stored, so a value of another type under "data" fails
          // at this cast.
          __data = bundle.get("data") as ValidateCardInfo?
        } else {
          throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, which keeps data
        // non-null.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ValidateCardStartDestinationFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ValidateCardStartDestinationFragmentArgs {
      val __data : ValidateCardInfo?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          __data = savedStateHandle.get<ValidateCardInfo?>("data")
        } else {
          throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ValidateCardStartDestinationFragmentArgs(__data)
    }
  }
}
