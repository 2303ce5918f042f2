/*
 * Holds a title and message pair that can be built from a string-keyed map or passed between
 * Android components as a Parcelable. The companion object serves as the Parcelable CREATOR, and
 * both construction paths turn absent values into empty strings.
 */
package com.valriza.pocketpay.validatecards

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

data class ValidateWithSupportResponse(val title: String, val message: String) :
        Parcelable {
    companion object CREATOR : Parcelable.Creator<ValidateWithSupportResponse> {

        private const val KEY_DATA_TITLE = "title"
        private const val KEY_DATA_MESSAGE = "message"

        override fun createFromParcel(parcel: Parcel): ValidateWithSupportResponse {
            return ValidateWithSupportResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateWithSupportResponse?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromMap(map: Map<String, Any>): ValidateWithSupportResponse {
            // A missing or null value under either key becomes an empty string, while a non-String
            // value throws ClassCastException.
            return ValidateWithSupportResponse(
                    map[KEY_DATA_TITLE] as String? ?: "",
                    map[KEY_DATA_MESSAGE] as String? ?: ""
            )
        }
    }

    /**
     * Reads title and then message, the order writeToParcel writes them, so swapping either side
     * would swap the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
