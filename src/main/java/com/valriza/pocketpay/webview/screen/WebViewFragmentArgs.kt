/*
 * Carries the url and title that a web view screen needs, both required and non-null, under the
 * keys "url" and "title". They travel either in a Bundle or in a SavedStateHandle, and each to-
 * function mirrors its from- function, so written values read back unchanged. Reading throws
 * IllegalArgumentException when a key is absent. It throws again, with a different message, when
 * the key is present but holds null.
 */
package com.valriza.pocketpay.webview.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WebViewFragmentArgs(
  public val url: String,
  public val title: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      // A missing key throws here. A key stored with a null value passes this check and is refused
      // just below.
      val __url : String? = if (bundle.containsKey("url")) bundle.getString("url") else
          throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      if (__url == null) {
        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      }
      val __title : String? = if (bundle.containsKey("title")) bundle.getString("title") else
          throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      if (__title == null) {
        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      }
      return WebViewFragmentArgs(__url, __title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      // Same two-step check as fromBundle: absence first, then a null value.
      val __url : String? = if (savedStateHandle.contains("url")) savedStateHandle["url"] else
          throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      if (__url == null) {
        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
      }
      val __title : String? = if (savedStateHandle.contains("title")) savedStateHandle["title"] else
          throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      if (__title == null) {
        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
      }
      return WebViewFragmentArgs(__url, __title)
    }
  }
}
