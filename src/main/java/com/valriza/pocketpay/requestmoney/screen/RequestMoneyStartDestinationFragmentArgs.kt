/*
 * Holds the RequestMoneyData argument of the request-money start-destination screen and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "data". When writing, it prefers
 * Parcelable over Serializable, chosen by reflecting on RequestMoneyData's class. When reading, it
 * accepts either and casts the stored object back to RequestMoneyData.
 */
package com.valriza.pocketpay.requestmoney.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import java.io.Serializable

data class RequestMoneyStartDestinationFragmentArgs(
  val `data`: RequestMoneyData
) : NavArgs {
  /**
   * Only one of the three branches ever runs for a given RequestMoneyData class. A class that
   * implements neither interface makes this throw on every call instead of returning an empty
   * Bundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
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
   * Makes the same branch choice as toBundle and stores the value in a new SavedStateHandle, so
   * fromSavedStateHandle can read it back.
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
     * navArgs in RequestMoneyStartDestinationFragment calls this. For example, a Bundle with no
     * "data" key throws the missing-argument IllegalArgumentException. A Bundle holding "data"
     * mapped to null passes the key check and then throws the null-value one.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestMoneyStartDestinationFragmentArgs {
      // Without this class loader, unmarshalling a Parcelable RequestMoneyData could fail to find
      // the app's class.
      bundle.setClassLoader(RequestMoneyStartDestinationFragmentArgs::class.java.classLoader)
      val __data : RequestMoneyData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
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
      return RequestMoneyStartDestinationFragmentArgs(__data)
    }

    /**
     * Applies the same missing-key and null checks as fromBundle, but reads through the handle's
     * typed get and sets no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RequestMoneyStartDestinationFragmentArgs {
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
      return RequestMoneyStartDestinationFragmentArgs(__data)
    }
  }
}
