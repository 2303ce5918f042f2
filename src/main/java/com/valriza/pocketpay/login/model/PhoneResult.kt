package com.valriza.pocketpay.login.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The primary constructor is private, so code outside the class builds instances only from a
 * Parcel.
 */
data class PhoneResult private constructor(
    val phoneUser: PhoneUser
) : Parcelable {
    constructor(parcel: Parcel) : this(
        PhoneUser(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneUser.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneResult> {

        const val KEY_PHONE_RESULT = "com.valriza.pocketpay.login.model.KEY_PHONE_RESULT"

        override fun createFromParcel(parcel: Parcel): PhoneResult {
            return PhoneResult(parcel)
        }

        override fun newArray(size: Int): Array<PhoneResult?> {
            return arrayOfNulls(size)
        }
    }
}
