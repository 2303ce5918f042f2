/*
 * Carries the single required CardFlowResponse argument for the introduction screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "dataFlow". The write paths check
 * the class at runtime and store the value as Parcelable first, then Serializable. The read paths
 * accept either form. Reading throws IllegalArgumentException when the key is absent or holds
 * null, so a Bundle from toBundle round-trips through fromBundle only if CardFlowResponse
 * implements one of the two interfaces.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import java.io.Serializable

data class IntroductionSwapCardFragmentArgs(
  val dataFlow: CardFlowResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. The test is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.putParcelable("dataFlow", this.dataFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.putSerializable("dataFlow", this.dataFlow as Serializable)
    } else {
      throw UnsupportedOperationException(CardFlowResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.set("dataFlow", this.dataFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
      result.set("dataFlow", this.dataFlow as Serializable)
    } else {
      throw UnsupportedOperationException(CardFlowResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroductionSwapCardFragmentArgs {
      // The class loader is set before reading so that a Parcelable value of an app class can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(IntroductionSwapCardFragmentArgs::class.java.classLoader)
      val __dataFlow : CardFlowResponse?
      if (bundle.containsKey("dataFlow")) {
        if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
          __dataFlow = bundle.get("dataFlow") as CardFlowResponse?
        } else {
          throw UnsupportedOperationException(CardFlowResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // dataFlow non-null.
        if (__dataFlow == null) {
          throw IllegalArgumentException("Argument \"dataFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataFlow\" is missing and does not have an android:defaultValue")
      }
      return IntroductionSwapCardFragmentArgs(__dataFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroductionSwapCardFragmentArgs {
      val __dataFlow : CardFlowResponse?
      if (savedStateHandle.contains("dataFlow")) {
        if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
          // Both interfaces are accepted here because the value is read back by key and cast to
          // CardFlowResponse, whichever form was written.
          __dataFlow = savedStateHandle.get<CardFlowResponse?>("dataFlow")
        } else {
          throw UnsupportedOperationException(CardFlowResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataFlow == null) {
          throw IllegalArgumentException("Argument \"dataFlow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataFlow\" is missing and does not have an android:defaultValue")
      }
      return IntroductionSwapCardFragmentArgs(__dataFlow)
    }
  }
}
