/*
 * Describes one group member with name parts, a profile image and administrator and creator flags.
 * An instance is built from a string map by fromMap or restored from a Parcel in the field order
 * writeToParcel uses.
 */
package com.valriza.pocketpay.swapgroup.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

data class UserChatInfo(
    val id: String,
    val firstName: String,
    val lastName: String,
    val lastName2: String?,
    val uriImage: String,
    var isAdministrator: Boolean,
    val isCreator: Boolean = false
): Parcelable {
    /**
     * Booleans are stored as the text true or false and parsed with toBoolean, so any other text
     * reads as false. A null in any field except lastName2 throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!.toBoolean(),
        parcel.readString()!!.toBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(lastName2)
        parcel.writeString(uriImage)
        parcel.writeString(isAdministrator.toString())
        parcel.writeString(isCreator.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserChatInfo> {
        private const val ID = "id"
        private const val FIRST_NAME = "firstName"
        private const val LAST_NAME = "lastName"
        private const val LAST_NAME_2 = "lastName2"
        private const val URL_IMAGE_PROFILE = "urlImageProfile"


        /**
         * The role flags come from the caller, not from the map. A missing id, name or image key
         * becomes the text "null" through toString, while a missing lastName2 stays null.
         */
        @JvmStatic
       fun fromMap(map: Map<String, String>, isAdmin: Boolean, isCreator: Boolean):UserChatInfo{
           return UserChatInfo(
               map[ID].toString(),
               map[FIRST_NAME].toString(),
               map[LAST_NAME].toString(),
               map[LAST_NAME_2],
               map[URL_IMAGE_PROFILE].toString(),
               isAdmin,
               isCreator
           )
       }

        override fun createFromParcel(parcel: Parcel): UserChatInfo {
            return UserChatInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserChatInfo?> {
            return arrayOfNulls(size)
        }
    }
}
