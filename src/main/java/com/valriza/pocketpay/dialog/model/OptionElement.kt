/*
 * The base option row: a title plus a mutable selection flag, parcelled as a string followed by
 * one byte. Subclasses append their own fields after these two and must read them back in the same
 * order. This CREATOR rebuilds plain base elements only.
 */
package com.valriza.pocketpay.dialog.model

import android.os.Parcel
import android.os.Parcelable

open class OptionElement constructor(val title: String, var isSelected: Boolean) : Parcelable {
    /**
     * writeToParcel always writes the non-null title, so the !! holds for parcels written by this
     * class. Any nonzero byte reads as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Selection is stored as 1 for true or 0 for false.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionElement> {
        override fun createFromParcel(parcel: Parcel): OptionElement {
            return OptionElement(parcel)
        }

        override fun newArray(size: Int): Array<OptionElement?> {
            return arrayOfNulls(size)
        }
    }

}
