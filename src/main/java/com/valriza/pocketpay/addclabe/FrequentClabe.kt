/*
 * Represents one frequent account (account, name, type). It can be built from a server map through
 * parse, or passed between Android components as a Parcelable.
 */
package com.valriza.pocketpay.addclabe

import android.os.Parcel
import android.os.Parcelable

data class FrequentClabe(
    val account: String,
    val name: String,
    val type: String
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, and any null
     * string throws at the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrequentClabe> {
        override fun createFromParcel(parcel: Parcel): FrequentClabe {
            return FrequentClabe(parcel)
        }

        override fun newArray(size: Int): Array<FrequentClabe?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun parse(
            hashMap: HashMap<String, Any>
        ): FrequentClabe {
            // Missing keys become the text "null" rather than failing.
            return FrequentClabe(
                hashMap["account"].toString(),
                hashMap["name"].toString(),
                hashMap["type"].toString()
            )
        }
    }
}
