/*
 * Holds the fragment's one required string argument, "action", and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. Both readers reject a missing key or a null
 * value with IllegalArgumentException, so a built instance always has a non-null action.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class  BlockerExpiredPasswordFragmentArgs(
  val action: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one fromBundle and fromSavedStateHandle read.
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
    fun fromBundle(bundle: Bundle): BlockerExpiredPasswordFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(BlockerExpiredPasswordFragmentArgs::class.java.classLoader)
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return BlockerExpiredPasswordFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BlockerExpiredPasswordFragmentArgs {
      val __action : String?
      if (savedStateHandle.contains("action")) {
        __action = savedStateHandle["action"]
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return BlockerExpiredPasswordFragmentArgs(__action)
    }
  }
}
