/*
 * Converts the single required string argument "action" between a navigation destination's Bundle
 * or SavedStateHandle and this data class. The to* methods write the value under the key "action".
 * The from* factories read that key back and throw IllegalArgumentException when the key is absent
 * or maps to null. As a result, every instance built from them holds a non-null action.
 */
package com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BlockerTyCFragmentArgs(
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
    fun fromBundle(bundle: Bundle): BlockerTyCFragmentArgs {
      // Points the bundle at this class's loader before any value is read, so stored values are
      // unpacked with it.
      bundle.setClassLoader(BlockerTyCFragmentArgs::class.java.classLoader)
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        // A key that is present but holds null fails just like a missing key, only with a
        // different message.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return BlockerTyCFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlockerTyCFragmentArgs {
      val __action : String?
      if (savedStateHandle.contains("action")) {
        // The saved-state path applies the same two checks as fromBundle, so both sources accept
        // and reject the same inputs.
        __action = savedStateHandle["action"]
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return BlockerTyCFragmentArgs(__action)
    }
  }
}
