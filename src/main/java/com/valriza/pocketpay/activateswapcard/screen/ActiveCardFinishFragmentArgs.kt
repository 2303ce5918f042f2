/*
 * Carries the five navigation arguments of ActiveCardFinishFragment and converts them to and from
 * a Bundle and a SavedStateHandle under the keys "title", "subtitle", "image", "icon" and
 * "action". The writers store action as Parcelable or Serializable, depending on which interface
 * the Actions type implements. Because Actions is an enum and Java enums implement Serializable,
 * the Serializable path is the one taken. The readers require every key and reject null for title,
 * subtitle and action, throwing IllegalArgumentException at the first missing or null value. A
 * round trip through toBundle and fromBundle therefore yields an equal object.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * image and icon hold drawable resource ids that the fragment loads directly, and title and
 * subtitle are set as plain text.
 */
data class ActiveCardFinishFragmentArgs(
    val title: String,
    val subtitle: String,
    val image: Int,
    val icon: Int,
    val action: ActiveCardFinishFragment.Actions,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("image", this.image)
        result.putInt("icon", this.icon)
        // The Parcelable check is false for the enum, so control reaches putSerializable; for
        // example, CARD_ACTIVATED is stored under "action" as a Serializable. The final throw is
        // reached only if Actions implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(ActiveCardFinishFragment.Actions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same type choice for action as toBundle, so a handle built here
     * can be read back by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("subtitle", this.subtitle)
        result.set("image", this.image)
        result.set("icon", this.icon)
        if (Parcelable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
            result.set("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
            result.set("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(ActiveCardFinishFragment.Actions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveCardFinishFragmentArgs
        {
            // Sets the class loader before any read, so the bundle can resolve the Actions class
            // when it unmarshals the serialized value.
            bundle.classLoader = ActiveCardFinishFragmentArgs::class.java.classLoader
            // Every value is checked for presence first; a missing key throws instead of falling
            // back to a default.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            val __image : Int
            // The containsKey check matters for ints because getInt returns 0 for an absent key,
            // which would otherwise pass silently as resource id 0.
            if (bundle.containsKey("image")) {
                __image = bundle.getInt("image")
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            val __icon : Int
            if (bundle.containsKey("icon")) {
                __icon = bundle.getInt("icon")
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            val __action : ActiveCardFinishFragment.Actions?
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java) || Serializable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
                    // The value is cast to the enum; a value of another type stored under "action"
                    // fails this cast with a ClassCastException rather than an
                    // IllegalArgumentException.
                    __action = bundle.get("action") as ActiveCardFinishFragment.Actions?
                } else {
                    throw UnsupportedOperationException(ActiveCardFinishFragment.Actions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five values are present and non-null, so the checked locals
            // fit the non-null constructor parameters.
            return ActiveCardFinishFragmentArgs(__title, __subtitle, __image, __icon, __action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ActiveCardFinishFragmentArgs {
            // Mirrors fromBundle, but the handle returns nullable boxed values, so the ints need
            // an explicit null check as well as a presence check.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (savedStateHandle.contains("subtitle")) {
                __subtitle = savedStateHandle["subtitle"]
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            val __image : Int?
            if (savedStateHandle.contains("image")) {
                // Unlike getInt, the indexed get returns null for a key stored with a null value,
                // and the next check turns that into an IllegalArgumentException.
                __image = savedStateHandle["image"]
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            val __icon : Int?
            if (savedStateHandle.contains("icon")) {
                __icon = savedStateHandle["icon"]
                if (__icon == null) {
                    throw IllegalArgumentException("Argument \"icon\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            val __action : ActiveCardFinishFragment.Actions?
            if (savedStateHandle.contains("action")) {
                if (Parcelable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java) || Serializable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
                    __action = savedStateHandle["action"]
                } else {
                    throw UnsupportedOperationException(ActiveCardFinishFragment.Actions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Both readers build the object through the same constructor, so arguments read from
            // either source compare equal to the ones that were written.
            return ActiveCardFinishFragmentArgs(__title, __subtitle, __image, __icon, __action)
        }
    }
}
