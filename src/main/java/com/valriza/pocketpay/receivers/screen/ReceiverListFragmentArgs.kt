/*
 * Holds the one nullable pan navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers require the "pan" key to be present but accept null stored under
 * it. So a value written by toBundle or toSavedStateHandle, null included, reads back through the
 * matching factory.
 */
package com.valriza.pocketpay.receivers.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReceiverListFragmentArgs(
  val pan: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pan", this.pan)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pan", this.pan)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReceiverListFragmentArgs {
      // Set before reading so the bundle resolves any classes through this class's loader.
      bundle.setClassLoader(ReceiverListFragmentArgs::class.java.classLoader)
      val __pan : String?
      if (bundle.containsKey("pan")) {
        __pan = bundle.getString("pan")
      } else {
        // Raised when the key is absent; a present key holding null does not reach this branch.
        throw IllegalArgumentException("Required argument \"pan\" is missing and does not have an android:defaultValue")
      }
      return ReceiverListFragmentArgs(__pan)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiverListFragmentArgs {
      val __pan : String?
      if (savedStateHandle.contains("pan")) {
        __pan = savedStateHandle["pan"]
      } else {
        throw IllegalArgumentException("Required argument \"pan\" is missing and does not have an android:defaultValue")
      }
      return ReceiverListFragmentArgs(__pan)
    }
  }
}
