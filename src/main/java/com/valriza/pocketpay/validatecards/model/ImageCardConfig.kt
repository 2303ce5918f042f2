/*
 * Describes a card by network, last four digits, bank, id and name, and carries it between Android
 * components as a Parcelable. The network enum is written as a Serializable ahead of the four
 * strings.
 */
package com.valriza.pocketpay.validatecards.model

import android.os.Parcel
import android.os.Parcelable

data class ImageCardConfig(
        val network: NETWORK,
        val lastfour: String,
        val bankName: String,
        val cardId: String,
        val name: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, and a null string fails here with
     * NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as NETWORK,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(network)
        parcel.writeString(lastfour)
        parcel.writeString(bankName)
        parcel.writeString(cardId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageCardConfig> {
        override fun createFromParcel(parcel: Parcel): ImageCardConfig {
            return ImageCardConfig(parcel)
        }

        override fun newArray(size: Int): Array<ImageCardConfig?> {
            return arrayOfNulls(size)
        }
    }

}
