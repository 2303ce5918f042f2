/*
 * Holds the fragment's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "data" and "screen". Each conversion checks at runtime whether
 * GetInfoCardResponse is Parcelable or Serializable, and throws UnsupportedOperationException if
 * it is neither. When reading, both keys must be present; "data" may hold null, but "screen" may
 * not. The fragment's navArgs delegate builds this class through fromBundle.
 */
package com.valriza.pocketpay.swapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import java.io.Serializable

data class SwapCardInfoStartDestinationFragmentArgs(
  val `data`: GetInfoCardResponse?,
  val screen: kotlin.String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
      // The nullable cast lets a null data be stored under the key rather than omitted, so
      // fromBundle still finds "data" and accepts it.
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("screen", this.screen)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type-check order, but writes into a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("screen", this.screen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapCardInfoStartDestinationFragmentArgs {
      // Setting the class loader lets the Bundle unparcel the app's own GetInfoCardResponse class,
      // which the default loader may fail to find.
      bundle.setClassLoader(SwapCardInfoStartDestinationFragmentArgs::class.java.classLoader)
      val __data : GetInfoCardResponse?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException.
          __data = bundle.get("data") as GetInfoCardResponse?
        } else {
          throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __screen : kotlin.String?
      if (bundle.containsKey("screen")) {
        __screen = bundle.getString("screen")
        // Unlike data, screen rejects null even when its key exists, matching the non-null
        // constructor parameter.
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return SwapCardInfoStartDestinationFragmentArgs(__data, __screen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SwapCardInfoStartDestinationFragmentArgs {
      val __data : GetInfoCardResponse?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
          __data = savedStateHandle.get<GetInfoCardResponse?>("data")
        } else {
          throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __screen : kotlin.String?
      if (savedStateHandle.contains("screen")) {
        // The same rules apply as in fromBundle: a missing key and a null value both throw
        // IllegalArgumentException.
        __screen = savedStateHandle["screen"]
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return SwapCardInfoStartDestinationFragmentArgs(__data, __screen)
    }
  }
}
