/*
 * Holds the navigation argument for the create/edit receiver screen: one nullable Receiver stored
 * under the key "receiver". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back. Each checks at run time which interface the Receiver class
 * implements and picks Parcelable or Serializable handling, trying Parcelable first.
 */
package com.valriza.pocketpay.receivers.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valriza.pocketpay.receivers.model.Receiver
import java.io.Serializable

data class CreateEditReceiverFragmentArgs(
        val receiver: Receiver?
) : NavArgs {
    /**
     * The branch depends only on Receiver's class, never on the value, so a null receiver is still
     * stored under the key and reads back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Receiver::class.java)) {
            result.putParcelable("receiver", this.receiver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Receiver::class.java)) {
            result.putSerializable("receiver", this.receiver as Serializable?)
        } else {
            throw UnsupportedOperationException(Receiver::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle with the same key and type check, so that fromSavedStateHandle can read the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Receiver::class.java)) {
            result.set("receiver", this.receiver as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Receiver::class.java)) {
            result.set("receiver", this.receiver as Serializable?)
        } else {
            throw UnsupportedOperationException(Receiver::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateEditReceiverFragmentArgs {
            // Setting the class loader lets the bundle rebuild Receiver objects when it unparcels
            // them.
            bundle.classLoader = CreateEditReceiverFragmentArgs::class.java.classLoader
            val __receiver : Receiver?
            if (bundle.containsKey("receiver")) {
                if (Parcelable::class.java.isAssignableFrom(Receiver::class.java) ||
                        Serializable::class.java.isAssignableFrom(Receiver::class.java)) {
                    // A stored value of any other type fails this cast with ClassCastException.
                    __receiver = bundle.get("receiver") as Receiver?
                } else {
                    throw UnsupportedOperationException(Receiver::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue")
            }
            return CreateEditReceiverFragmentArgs(__receiver)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateEditReceiverFragmentArgs {
            val __receiver : Receiver?
            if (savedStateHandle.contains("receiver")) {
                if (Parcelable::class.java.isAssignableFrom(Receiver::class.java) ||
                        Serializable::class.java.isAssignableFrom(Receiver::class.java)) {
                    __receiver = savedStateHandle.get<Receiver?>("receiver")
                } else {
                    throw UnsupportedOperationException(Receiver::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue")
            }
            return CreateEditReceiverFragmentArgs(__receiver)
        }
    }
}
