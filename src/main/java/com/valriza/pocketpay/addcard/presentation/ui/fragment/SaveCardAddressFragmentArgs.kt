/*
 * Holds the two required navigation arguments of the save-address screen, a card and a user input
 * string, and converts them to and from a Bundle or a SavedStateHandle under the keys "card" and
 * "userInput". Writing checks at runtime whether Card is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading applies the same check. Each read also
 * throws IllegalArgumentException when a key is missing or maps to null, since neither argument
 * has a default.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.api.parse.model.Card
import java.io.Serializable

data class SaveCardAddressFragmentArgs(
        val card: Card,
        val userInput: String
) : NavArgs {
  /**
   * The suppression is needed because the cast is guarded by a runtime isAssignableFrom check
   * rather than a static type.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Card implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.putParcelable("card", this.card as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.putSerializable("card", this.card as Serializable)
    } else {
      throw UnsupportedOperationException(Card::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("userInput", this.userInput)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Serializable)
    } else {
      throw UnsupportedOperationException(Card::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("userInput", this.userInput)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SaveCardAddressFragmentArgs {
      // Setting the class loader lets a Parcelable card be unmarshalled with this app's classes.
      bundle.classLoader = SaveCardAddressFragmentArgs::class.java.classLoader
      val __card : Card?
      if (bundle.containsKey("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          // A generic get is used because the card may have been stored either as Parcelable or as
          // Serializable; both are cast back to Card.
          __card = bundle.get("card") as Card?
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, separate from a
        // missing key.
        if (__card == null) {
          throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      val __userInput : String?
      if (bundle.containsKey("userInput")) {
        __userInput = bundle.getString("userInput")
        if (__userInput == null) {
          throw IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userInput\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null here, so the result round-trips what toBundle wrote.
      return SaveCardAddressFragmentArgs(__card, __userInput)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaveCardAddressFragmentArgs {
      val __card : Card?
      if (savedStateHandle.contains("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          // The same interface check as in fromBundle guards the read, though the value is fetched
          // by type from the handle.
          __card = savedStateHandle.get<Card?>("card")
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__card == null) {
          throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      val __userInput : String?
      if (savedStateHandle.contains("userInput")) {
        // As with card, the presence of the key and a non-null value are checked separately.
        __userInput = savedStateHandle.get<String?>("userInput")
        if (__userInput == null) {
          throw IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userInput\" is missing and does not have an android:defaultValue")
      }
      return SaveCardAddressFragmentArgs(__card, __userInput)
    }
  }
}
