package com.valriza.pocketpay.api.facebook.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * The Facebook profile fetched by FacebookWrapperAccess: its id and the whole Graph response as
 * JSON text, sent on sign-up as the Facebook object.
 */
data class FacebookUser(val id: String, val facebookObject: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(facebookObject)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacebookUser> {
        override fun createFromParcel(parcel: Parcel): FacebookUser = FacebookUser(parcel)

        override fun newArray(size: Int): Array<FacebookUser?> = arrayOfNulls(size)

        @JvmStatic
        fun with(json: JSONObject?): FacebookUser {
            // A response without a body or an id is an error for the caller to report.
            val data = json ?: throw IllegalArgumentException("Empty Facebook response")
            return FacebookUser(data.getString("id"), data.toString())
        }
    }
}
