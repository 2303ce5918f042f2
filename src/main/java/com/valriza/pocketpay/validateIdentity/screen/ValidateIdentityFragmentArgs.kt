/*
 * Holds the one required string argument of the identity validation screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "flow_action". Both factories throw
 * IllegalArgumentException when the key is absent or its value is null, so an instance built
 * through them always holds a non-null flowAction. toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle each round-trip the same value.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ValidateIdentityFragmentArgs(
  public val flowAction: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow_action", this.flowAction)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow_action", this.flowAction)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValidateIdentityFragmentArgs {
      // Sets the class loader before any read so that unparcelling the bundle's contents uses this
      // class's loader.
      bundle.setClassLoader(ValidateIdentityFragmentArgs::class.java.classLoader)
      val __flowAction : String?
      if (bundle.containsKey("flow_action")) {
        __flowAction = bundle.getString("flow_action")
        if (__flowAction == null) {
          throw IllegalArgumentException("Argument \"flow_action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow_action\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentityFragmentArgs(__flowAction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ValidateIdentityFragmentArgs {
      // Mirrors fromBundle, with the same two failure cases; the String? type of the local sets
      // the type read from the handle.
      val __flowAction : String?
      if (savedStateHandle.contains("flow_action")) {
        __flowAction = savedStateHandle["flow_action"]
        if (__flowAction == null) {
          throw IllegalArgumentException("Argument \"flow_action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow_action\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentityFragmentArgs(__flowAction)
    }
  }
}
