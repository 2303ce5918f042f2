/*
 * Carries the details of a money request between Android components as a Parcelable. The parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.valriza.pocketpay.requestmoney.model

import android.os.Parcel
import android.os.Parcelable

data class RequestMoneyData(
        var identifier: String? = null,
        var displayName: String? = null,
        var amount: String? = null,
        var paymentMethod: String? = null,
        var isPhone: Boolean = false,
        var imageLink: String? = null
) : Parcelable {

    /**
     * The order here must match writeToParcel exactly, or fields will be read into the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(displayName)
        parcel.writeString(amount)
        parcel.writeString(paymentMethod)
        parcel.writeByte(if (isPhone) 1 else 0)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the field named CREATOR when it rebuilds the object from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RequestMoneyData> {
        override fun createFromParcel(parcel: Parcel): RequestMoneyData {
            return RequestMoneyData(parcel)
        }

        override fun newArray(size: Int): Array<RequestMoneyData?> {
            return arrayOfNulls(size)
        }
    }

}
