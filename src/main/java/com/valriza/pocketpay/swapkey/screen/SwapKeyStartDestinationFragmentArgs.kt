/*
 * Holds the single nullable action argument for the start-destination screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "action". The key must be present in either
 * source, but its value may be null. A present-but-null entry gives action = null, while a missing
 * key throws IllegalArgumentException.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SwapKeyStartDestinationFragmentArgs(
  val action: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("action", this.action)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("action", this.action)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapKeyStartDestinationFragmentArgs {
      // The class loader of this class is set on the bundle before any value is read from it.
      bundle.classLoader = SwapKeyStartDestinationFragmentArgs::class.java.classLoader
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return SwapKeyStartDestinationFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SwapKeyStartDestinationFragmentArgs {
      val __action : String?
      if (savedStateHandle.contains("action")) {
        __action = savedStateHandle["action"]
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return SwapKeyStartDestinationFragmentArgs(__action)
    }
  }
}
