/*
 * Carries the single showExpiredExplanation argument between a typed value, a Bundle and a
 * SavedStateHandle. Both writers store it under the same key and both readers read that key, so a
 * value written by one form reads back through its matching reader, and a missing key becomes
 * false.
 */
package com.valriza.pocketpay.login.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginSessionFragmentArgs(
  val showExpiredExplanation: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showExpiredExplanation", this.showExpiredExplanation)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showExpiredExplanation", this.showExpiredExplanation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginSessionFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its contents before any key is read.
      bundle.setClassLoader(LoginSessionFragmentArgs::class.java.classLoader)
      val __showExpiredExplanation : Boolean
      // A missing key gives false, the same as the constructor default.
      if (bundle.containsKey("showExpiredExplanation")) {
        __showExpiredExplanation = bundle.getBoolean("showExpiredExplanation")
      } else {
        __showExpiredExplanation = false
      }
      return LoginSessionFragmentArgs(__showExpiredExplanation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoginSessionFragmentArgs {
      val __showExpiredExplanation : Boolean?
      if (savedStateHandle.contains("showExpiredExplanation")) {
        __showExpiredExplanation = savedStateHandle["showExpiredExplanation"]
        // A key that is present but holds null is rejected rather than defaulted, unlike a missing
        // key, because the constructor takes a non-null Boolean.
        if (__showExpiredExplanation == null) {
          throw IllegalArgumentException("Argument \"showExpiredExplanation\" of type boolean does not support null values")
        }
      } else {
        __showExpiredExplanation = false
      }
      return LoginSessionFragmentArgs(__showExpiredExplanation)
    }
  }
}
