/*
 * Bundles a card's id and number with an optional flow response and two origin flags into a
 * Parcelable. The constructor and writeToParcel read and write the five fields in the same fixed
 * order.
 */
package com.valriza.pocketpay.validatecards

import android.os.Parcel
import android.os.Parcelable

data class ValidateCardInfo(val cardId: String, val cardNumber: String, val flowResponse: ValidateCardFlowResponse?, val comesFromAddCard: Boolean, val comesFromServerResponse: Boolean): Parcelable {

    /**
     * readString()!! throws if the id or number was written as null; the nested response is read
     * with its own class loader and may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(
                    ValidateCardFlowResponse::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(cardNumber)
        parcel.writeParcelable(flowResponse, flags)
        parcel.writeByte(if (comesFromAddCard) 1 else 0)
        parcel.writeByte(if (comesFromServerResponse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCardInfo> {
        override fun createFromParcel(parcel: Parcel): ValidateCardInfo {
            return ValidateCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
