/*
 * Wraps the one required "data" argument, a CardFlowResponse, and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "data". toBundle and toSavedStateHandle write the
 * value, and fromBundle and fromSavedStateHandle read it back. Every method picks its storage path
 * by checking at runtime whether CardFlowResponse's class is Parcelable or Serializable, and
 * throws UnsupportedOperationException if it is neither. Readers reject both an absent key and a
 * null value, so a built instance always holds a non-null CardFlowResponse.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import java.io.Serializable

data class ActivateCardStartDestinationFragmentArgs(
  val `data`: CardFlowResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test runs on the declared class, not the instance, and Parcelable is checked first, so a
    // type that implements both interfaces is always stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(CardFlowResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-first order as toBundle, so both containers hold the value the same
    // way.
    if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(CardFlowResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActivateCardStartDestinationFragmentArgs {
      // Set before any read, so a Parcelable value can be unmarshalled with this app's classes
      // instead of the framework loader.
      bundle.setClassLoader(ActivateCardStartDestinationFragmentArgs::class.java.classLoader)
      val __data : CardFlowResponse?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
          // The cast accepts whatever sits under "data"; a value of another type fails here with
          // ClassCastException rather than one of the argument errors below.
          __data = bundle.get("data") as CardFlowResponse?
        } else {
          throw UnsupportedOperationException(CardFlowResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is refused, matching the non-null constructor
        // parameter.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a Bundle without "data" cannot produce an instance.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ActivateCardStartDestinationFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ActivateCardStartDestinationFragmentArgs {
      val __data : CardFlowResponse?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
          // Reads the stored object directly and needs no class loader step, unlike fromBundle.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(CardFlowResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ActivateCardStartDestinationFragmentArgs(__data)
    }
  }
}
