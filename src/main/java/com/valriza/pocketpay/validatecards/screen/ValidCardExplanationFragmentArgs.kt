/*
 * Carries the two required String navigation arguments, token and cardNumber, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "token" and "cardNumber". The to-methods
 * write both keys. The from-methods read them back and throw IllegalArgumentException for a
 * missing key or a null value, so an instance built through them never has a null field.
 * ValidCardExplanationFragment obtains it through navArgs.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances are equal when both token and cardNumber match.
 */
public data class ValidCardExplanationFragmentArgs(
  public val token: String,
  public val cardNumber: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("token", this.token)
    result.putString("cardNumber", this.cardNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("token", this.token)
    result.set("cardNumber", this.cardNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValidCardExplanationFragmentArgs {
      // Sets the class loader the bundle uses for unparcelling before any value is read from it.
      bundle.classLoader = ValidCardExplanationFragmentArgs::class.java.classLoader
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return ValidCardExplanationFragmentArgs(
          __token,
          __cardNumber
      )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ValidCardExplanationFragmentArgs {
      // Applies the same absent-versus-null checks as fromBundle, but against the
      // SavedStateHandle.
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle["token"]
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      // Both values are proven non-null by this point, so they can be passed to the non-null
      // constructor parameters.
      return ValidCardExplanationFragmentArgs(
          __token,
          __cardNumber
      )
    }
  }
}
