/*
 * Holds the password-creation screen's navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "action" and "isCreatePassword". Both writers always store
 * both keys, and both readers apply the same rules: a missing isCreatePassword becomes true, while
 * a missing or null action throws IllegalArgumentException. Every instance therefore carries a
 * non-null action.
 */
package com.valriza.pocketpay.userpassword.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateUserPasswordFragmentArgs(
        val action: String,
        val isCreatePassword: Boolean = true
) : NavArgs {

    /**
     * Always writes both keys, so fromBundle on this result takes neither a fallback nor an error
     * branch and rebuilds an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCreatePassword", this.isCreatePassword)
        result.putString("action", this.action)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isCreatePassword", this.isCreatePassword)
        result.set("action", this.action)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateUserPasswordFragmentArgs {
            // Set before any read so the bundle unparcels its contents with this class's loader.
            bundle.classLoader = CreateUserPasswordFragmentArgs::class.java.classLoader
            val __isCreatePassword : Boolean
            if (bundle.containsKey("isCreatePassword")) {
                __isCreatePassword = bundle.getBoolean("isCreatePassword")
            } else {
                // An absent key means the default, so a bundle holding only action "pay" yields
                // ("pay", true).
                __isCreatePassword = true
            }
            if (bundle.containsKey("action")) {
                val __action : String?
                __action = bundle.getString("action")
                // containsKey can pass while the stored value is null, hence this separate check.
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
                return CreateUserPasswordFragmentArgs(__action, __isCreatePassword)
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreateUserPasswordFragmentArgs {
            val __isCreatePassword : Boolean?
            if (savedStateHandle.contains("isCreatePassword")) {
                __isCreatePassword = savedStateHandle["isCreatePassword"]
                // A stored null is rejected here, whereas Bundle.getBoolean in fromBundle would
                // read it as false.
                if (__isCreatePassword == null) {
                    throw IllegalArgumentException("Argument \"isCreatePassword\" of type " +
                            "boolean does not support null values")
                }
            } else {
                __isCreatePassword = true
            }
            if (savedStateHandle.contains("action")) {
                val __action : String?
                __action = savedStateHandle["action"]
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null " +
                            "but was passed a null value")
                }
                return CreateUserPasswordFragmentArgs(__action, __isCreatePassword)
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }
    }
}
