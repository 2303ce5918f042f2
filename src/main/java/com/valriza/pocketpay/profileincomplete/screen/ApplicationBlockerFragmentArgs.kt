/*
 * Packs and unpacks the one required string argument, action, for the blocker screen, through
 * either a Bundle or a SavedStateHandle. Both directions use the same "action" key, so reads and
 * writes must stay in step.
 */
package com.valriza.pocketpay.profileincomplete.screen

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ApplicationBlockerFragmentArgs(
  val action: String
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
    fun fromBundle(bundle: Bundle): ApplicationBlockerFragmentArgs {
      // Set before reading so the bundle unparcels its contents with this class's loader.
      bundle.classLoader = ApplicationBlockerFragmentArgs::class.java.classLoader
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        // A key that is present with a null value is rejected with IllegalArgumentException, just
        // like a missing key.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return ApplicationBlockerFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ApplicationBlockerFragmentArgs {
      val __action : String?
      if (savedStateHandle.contains("action")) {
        // Reads with the same key that toSavedStateHandle writes.
        __action = savedStateHandle["action"]
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return ApplicationBlockerFragmentArgs(__action)
    }
  }
}
