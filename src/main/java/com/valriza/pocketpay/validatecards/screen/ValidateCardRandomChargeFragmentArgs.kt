/*
 * Holds the three arguments of the random-charge validation screen and converts them to and from a
 * Bundle or a SavedStateHandle. The same three keys, "token", "canRecharge" and "firstCharge", are
 * written by toBundle and toSavedStateHandle and read back by fromBundle and fromSavedStateHandle,
 * so a round trip gives an equal instance. Each reader throws IllegalArgumentException when any
 * key is missing or a stored value is null, and none of the arguments has a default.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ValidateCardRandomChargeFragmentArgs(
  val token: String,
  val canRecharge: Boolean,
  val firstCharge: Boolean
) : NavArgs {
  /**
   * Writes every field under its fixed key so that fromBundle can rebuild an equal instance from
   * the result.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("token", this.token)
    result.putBoolean("canRecharge", this.canRecharge)
    result.putBoolean("firstCharge", this.firstCharge)
    return result
  }

  /**
   * Stores the same keys as toBundle, so fromSavedStateHandle reads back the values this produces.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("token", this.token)
    result.set("canRecharge", this.canRecharge)
    result.set("firstCharge", this.firstCharge)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValidateCardRandomChargeFragmentArgs {
      // The class loader is set before any read, so values unparcelled from this bundle are
      // resolved with this class's loader.
      bundle.setClassLoader(ValidateCardRandomChargeFragmentArgs::class.java.classLoader)
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        // The key can be present with a null value, for example after putString("token", null),
        // and that is rejected because the constructor needs a non-null token.
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __canRecharge : Boolean
      // The key is checked first because getBoolean returns false for an absent key, and a missing
      // argument would otherwise pass as false.
      if (bundle.containsKey("canRecharge")) {
        __canRecharge = bundle.getBoolean("canRecharge")
      } else {
        throw IllegalArgumentException("Required argument \"canRecharge\" is missing and does not have an android:defaultValue")
      }
      val __firstCharge : Boolean
      if (bundle.containsKey("firstCharge")) {
        __firstCharge = bundle.getBoolean("firstCharge")
      } else {
        throw IllegalArgumentException("Required argument \"firstCharge\" is missing and does not have an android:defaultValue")
      }
      return ValidateCardRandomChargeFragmentArgs(__token, __canRecharge, __firstCharge)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ValidateCardRandomChargeFragmentArgs {
      val __token : String?
      if (savedStateHandle.contains("token")) {
        // The handle can hold a null under a present key, so the value is read as nullable and
        // checked on the next line.
        __token = savedStateHandle["token"]
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      // The local is Boolean? because the handle can store null; for example, set("canRecharge",
      // null) reaches the exception below instead of a default value.
      val __canRecharge : Boolean?
      if (savedStateHandle.contains("canRecharge")) {
        __canRecharge = savedStateHandle["canRecharge"]
        if (__canRecharge == null) {
          throw IllegalArgumentException("Argument \"canRecharge\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"canRecharge\" is missing and does not have an android:defaultValue")
      }
      val __firstCharge : Boolean?
      if (savedStateHandle.contains("firstCharge")) {
        __firstCharge = savedStateHandle["firstCharge"]
        if (__firstCharge == null) {
          throw IllegalArgumentException("Argument \"firstCharge\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstCharge\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only after every key has been found with a non-null value.
      return ValidateCardRandomChargeFragmentArgs(__token, __canRecharge, __firstCharge)
    }
  }
}
