/*
 * Carries the one required navigation argument of the swap-credit screen, a
 * SwapCreditNavigationData stored under the key "data". It can be written to and read from either
 * a Bundle or a SavedStateHandle. Writing picks Parcelable first and Serializable second, by
 * checking the class at runtime. If the class is neither, every method throws
 * UnsupportedOperationException. Reading throws IllegalArgumentException when the key is missing
 * or holds null, so a successful read always gives non-null data.
 */
package com.valriza.pocketpay.swapcredit.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.swapcredit.model.SwapCreditNavigationData
import java.io.Serializable

/**
 * The backticks only quote the name data; the property is an ordinary non-null val.
 */
data class SwapCreditFragmentArgs(
  val `data`: SwapCreditNavigationData
) : NavArgs {
  /**
   * The key "data" must match what fromBundle reads, or the round trip fails with the
   * missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so one branch holds for every call.
    if (Parcelable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SwapCreditNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Applies the same Parcelable-then-Serializable order as toBundle, but puts the value into a new
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SwapCreditNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapCreditFragmentArgs {
      // Sets the class loader first so a Parcelable value can be rebuilt from the Bundle when get
      // is called.
      bundle.setClassLoader(SwapCreditFragmentArgs::class.java.classLoader)
      val __data : SwapCreditNavigationData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __data = bundle.get("data") as SwapCreditNavigationData?
        } else {
          throw UnsupportedOperationException(SwapCreditNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Protects the non-null constructor parameter from a stored null.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SwapCreditFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapCreditFragmentArgs {
      val __data : SwapCreditNavigationData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(SwapCreditNavigationData::class.java)) {
          // The typed get is unchecked here, so a wrong stored type fails later, where the value
          // is used.
          __data = savedStateHandle.get<SwapCreditNavigationData?>("data")
        } else {
          throw UnsupportedOperationException(SwapCreditNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SwapCreditFragmentArgs(__data)
    }
  }
}
