/*
 * Holds an optional title and url for opening a web page, made Parcelable by writing and reading
 * both strings in one fixed order.
 */
package com.valriza.pocketpay.webview.model

import android.os.Parcel
import android.os.Parcelable

data class OpenWebData(
    val title: String?,
    val url: String?
): Parcelable {

    /**
     * Reads title then url, the order writeToParcel writes them; either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenWebData> {
        override fun createFromParcel(parcel: Parcel): OpenWebData {
            return OpenWebData(parcel)
        }

        override fun newArray(size: Int): Array<OpenWebData?> {
            return arrayOfNulls(size)
        }
    }
}
