/*
 * Carries two required non-null strings, electorKey and documentSelected, to a navigation
 * destination as NavArgs. toBundle and toSavedStateHandle write them under "elector_key" and
 * "document_selected", and fromBundle and fromSavedStateHandle read the same keys back, so the key
 * strings must match on both sides. Both readers throw IllegalArgumentException when a key is
 * absent or maps to null, so no instance is ever built with a missing value.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ValidateIdentitySingFragmentArgs(
  val electorKey: String,
  val documentSelected: String
) : NavArgs {
  /**
   * Writes exactly the keys fromBundle requires, so fromBundle(args.toBundle()) returns an equal
   * data class instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("elector_key", this.electorKey)
    result.putString("document_selected", this.documentSelected)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("elector_key", this.electorKey)
    result.set("document_selected", this.documentSelected)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValidateIdentitySingFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(ValidateIdentitySingFragmentArgs::class.java.classLoader)
      val __electorKey : String?
      if (bundle.containsKey("elector_key")) {
        __electorKey = bundle.getString("elector_key")
        if (__electorKey == null) {
          throw IllegalArgumentException("Argument \"elector_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"elector_key\" is missing and does not have an android:defaultValue")
      }
      val __documentSelected : String?
      if (bundle.containsKey("document_selected")) {
        __documentSelected = bundle.getString("document_selected")
        if (__documentSelected == null) {
          throw IllegalArgumentException("Argument \"document_selected\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_selected\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentitySingFragmentArgs(__electorKey, __documentSelected)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ValidateIdentitySingFragmentArgs {
      // Mirrors fromBundle key by key, so a handle made by toSavedStateHandle, which sets only
      // non-null strings, always reads back without throwing.
      val __electorKey : String?
      if (savedStateHandle.contains("elector_key")) {
        __electorKey = savedStateHandle["elector_key"]
        if (__electorKey == null) {
          throw IllegalArgumentException("Argument \"elector_key\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"elector_key\" is missing and does not have an android:defaultValue")
      }
      val __documentSelected : String?
      if (savedStateHandle.contains("document_selected")) {
        __documentSelected = savedStateHandle["document_selected"]
        if (__documentSelected == null) {
          throw IllegalArgumentException("Argument \"document_selected\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_selected\" is missing and does not have an android:defaultValue")
      }
      return ValidateIdentitySingFragmentArgs(__electorKey, __documentSelected)
    }
  }
}
