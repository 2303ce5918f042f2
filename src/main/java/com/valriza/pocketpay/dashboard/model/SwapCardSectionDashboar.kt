/*
 * Holds the swap card section's title, optional token and active flag. An instance can be built
 * from a map or restored from a Parcel.
 */
package com.valriza.pocketpay.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

data class SwapCardSectionDashboar(val title: String, val token: String?, val isActive: Boolean): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null title becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(token)
        // The flag is stored as one byte, 1 for true and 0 for false. The reading constructor
        // treats any non-zero byte as true.
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapCardSectionDashboar> {
        private const val KEY_TITLE = "title"
        private const val KEY_TOKEN = "token"
        private const val KEY_ACTIVE = "isActive"

        override fun createFromParcel(parcel: Parcel): SwapCardSectionDashboar {
            return SwapCardSectionDashboar(parcel)
        }

        override fun newArray(size: Int): Array<SwapCardSectionDashboar?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromMap(map: Map<String, Any>): SwapCardSectionDashboar {
            return SwapCardSectionDashboar(
                map[KEY_TITLE] as String,
                map[KEY_TOKEN] as String?,
                map[KEY_ACTIVE] as Boolean
            )
        }
    }
}
