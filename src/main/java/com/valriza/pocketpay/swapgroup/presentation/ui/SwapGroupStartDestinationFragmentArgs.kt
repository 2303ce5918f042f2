/*
 * Typed holder for the start destination's single groupId argument, which converts to and from a
 * Bundle or a SavedStateHandle under the key "groupId".
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SwapGroupStartDestinationFragmentArgs(
  public val groupId: String?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("groupId", this.groupId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("groupId", this.groupId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SwapGroupStartDestinationFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.setClassLoader(SwapGroupStartDestinationFragmentArgs::class.java.classLoader)
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return SwapGroupStartDestinationFragmentArgs(__groupId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SwapGroupStartDestinationFragmentArgs {
      // Follows the same rule as fromBundle: the key must be present, and a null value is
      // accepted.
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return SwapGroupStartDestinationFragmentArgs(__groupId)
    }
  }
}
