/*
 * Holds the single required nextAction argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "next_action". Both factory methods reject an absent key
 * or a null value with IllegalArgumentException. Because of that, an instance built by either
 * factory always holds a non-null string.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ValidateIdentityStartDestinationFragmentArgs(
  public val nextAction: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read in fromBundle and fromSavedStateHandle, or a round trip
    // loses the value.
    result.putString("next_action", this.nextAction)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("next_action", this.nextAction)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValidateIdentityStartDestinationFragmentArgs {
      // Unparcelling then uses this class's loader instead of the Bundle's default loader.
      bundle.setClassLoader(ValidateIdentityStartDestinationFragmentArgs::class.java.classLoader)
      val __nextAction : String?
      if (bundle.containsKey("next_action")) {
        __nextAction = bundle.getString("next_action")
        if (__nextAction == null) {
          throw IllegalArgumentException("Argument \"next_action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"next_action\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentityStartDestinationFragmentArgs(__nextAction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ValidateIdentityStartDestinationFragmentArgs {
      val __nextAction : String?
      if (savedStateHandle.contains("next_action")) {
        // The typed read does not check the stored type; the null check below is the only
        // validation.
        __nextAction = savedStateHandle["next_action"]
        if (__nextAction == null) {
          throw IllegalArgumentException("Argument \"next_action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"next_action\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentityStartDestinationFragmentArgs(__nextAction)
    }
  }
}
