/*
 * Holds the optional `dashboardCardInfo` navigation argument and converts it to and from a
 * `Bundle` or a `SavedStateHandle` under the key `"dashboardCardInfo"`. The storage form is chosen
 * at runtime: Parcelable if the class implements it, otherwise Serializable. A missing key reads
 * back as null, while a present key whose class supports neither form throws.
 */
package com.valriza.pocketpay.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.dashboard.model.SwapCardSectionDashboar
import java.io.Serializable

data class HomeFragmentArgs(
  val dashboardCardInfo: SwapCardSectionDashboar? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as a
    // parcelable. If it implements neither, nothing is written and the bundle stays empty.
    if (Parcelable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
      result.putParcelable("dashboardCardInfo", this.dashboardCardInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
      result.putSerializable("dashboardCardInfo", this.dashboardCardInfo as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
      result.set("dashboardCardInfo", this.dashboardCardInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
      result.set("dashboardCardInfo", this.dashboardCardInfo as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Uses this class's loader so that app-defined parcelables can be unmarshalled from the
      // bundle.
      bundle.classLoader = HomeFragmentArgs::class.java.classLoader
      val __dashboardCardInfo : SwapCardSectionDashboar?
      if (bundle.containsKey("dashboardCardInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java) ||
            Serializable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
          // The untyped `get` returns either form, and the cast restores the declared type.
          __dashboardCardInfo = bundle.get("dashboardCardInfo") as SwapCardSectionDashboar?
        } else {
          throw UnsupportedOperationException(SwapCardSectionDashboar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dashboardCardInfo = null
      }
      return HomeFragmentArgs(__dashboardCardInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      val __dashboardCardInfo : SwapCardSectionDashboar?
      if (savedStateHandle.contains("dashboardCardInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java) ||
            Serializable::class.java.isAssignableFrom(SwapCardSectionDashboar::class.java)) {
          __dashboardCardInfo = savedStateHandle.get<SwapCardSectionDashboar?>("dashboardCardInfo")
        } else {
          throw UnsupportedOperationException(SwapCardSectionDashboar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dashboardCardInfo = null
      }
      return HomeFragmentArgs(__dashboardCardInfo)
    }
  }
}
