/*
 * Wraps a PhoneUser so it can travel in a Parcel by storing only its value string.
 * KEY_PHONE_RESULT gives callers a fixed key for this result.
 */
package com.valriza.pocketpay.login.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The verified phone that PhoneVerificationActivity hands back to its caller.
 */
data class PhoneResult(
    val phoneUser: PhoneUser
) : Parcelable {
    /**
     * The value string must be non-null. If the parcel yields null, the !! throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        PhoneUser(parcel.readString()!!)
    ) {
    }

    /**
     * Writes the one string that the parcel constructor reads back.
     */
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
