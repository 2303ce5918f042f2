/*
 * Carries the id and url of a stored image: fromMap builds it from the server's result map, and
 * the Parcel constructor rebuilds it by reading the two strings in the order writeToParcel writes
 * them.
 */
package com.valriza.pocketpay.imageuploader.data.model

import android.os.Parcel
import android.os.Parcelable

class ImageResponse(
    val id: String,
    val url: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so both fields are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageResponse> {
        private const val KEY_IMAGE_ID = "objectId"
        private const val KEY_IMAGE_URL = "url"
        override fun createFromParcel(parcel: Parcel): ImageResponse {
            return ImageResponse(parcel)
        }

        override fun newArray(size: Int): Array<ImageResponse?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromMap(map: Map<String, Any>): ImageResponse {
            // Throws if either key is missing or its value is not a String.
            val id = map[KEY_IMAGE_ID] as String
            val url = map[KEY_IMAGE_URL] as String
            return ImageResponse(id, url)
        }
    }
}
