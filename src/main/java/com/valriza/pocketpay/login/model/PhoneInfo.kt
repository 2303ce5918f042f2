/*
 * What is known about a phone number: whether it has an account, plus a name and an email that may
 * be null. It can be sent as a Parcelable, or built from a string map by fromMap.
 */
package com.valriza.pocketpay.login.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneInfo(
    val hasAccount: Boolean,
    val name: String?,
    val email: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: flag byte, name, email. Any nonzero
     * byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasAccount) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneInfo> {
        override fun createFromParcel(parcel: Parcel): PhoneInfo {
            return PhoneInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhoneInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Always marks the phone as having an account. A missing "name" or "email" key gives null
         * for that field.
         */
        fun fromMap(map: Map<String, String>): PhoneInfo {
            return PhoneInfo(
                hasAccount = true,
                name = map["name"],
                email = map["email"]
            )
        }
    }
}
