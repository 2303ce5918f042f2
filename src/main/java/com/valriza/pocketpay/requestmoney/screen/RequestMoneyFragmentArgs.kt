/*
 * Carries the one required RequestMoneyData argument of the request-money screen and converts it
 * to and from a Bundle or a SavedStateHandle, always under the key "data". The writers and the
 * readers must agree on that key. Each method checks RequestMoneyData's class at run time and
 * tries Parcelable before Serializable, so a class that implements both is always stored as
 * Parcelable. A class that implements neither makes every method throw
 * UnsupportedOperationException.
 */
package com.valriza.pocketpay.requestmoney.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import java.io.Serializable

data class RequestMoneyFragmentArgs(
  val `data`: RequestMoneyData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so in a given build the same
    // branch runs on every call.
    if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(RequestMoneyData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle, so fromSavedStateHandle can read the value
   * back under the same key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(RequestMoneyData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * A missing "data" key and a key mapped to null both end in IllegalArgumentException, so the
     * returned args always hold a non-null value.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestMoneyFragmentArgs {
      // The class loader is set before reading so that a stored Parcelable can be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(RequestMoneyFragmentArgs::class.java.classLoader)
      val __data : RequestMoneyData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
          // If a value of another type is stored under "data", this cast fails with
          // ClassCastException rather than IllegalArgumentException.
          __data = bundle.get("data") as RequestMoneyData?
          if (__data == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RequestMoneyData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RequestMoneyFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestMoneyFragmentArgs {
      val __data : RequestMoneyData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
          __data = savedStateHandle.get<RequestMoneyData?>("data")
          if (__data == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RequestMoneyData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RequestMoneyFragmentArgs(__data)
    }
  }
}
