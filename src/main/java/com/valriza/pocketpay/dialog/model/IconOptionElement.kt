/*
 * An option row with an optional icon id that can travel through a Parcel. The base class writes
 * the title and selection byte first and this class writes the icon after them. Its own CREATOR
 * reads the fields back in that order and rebuilds an icon element.
 */
package com.valriza.pocketpay.dialog.model

import android.os.Parcel
import android.os.Parcelable

class IconOptionElement(val icon: Int?, title: String, isSelected: Boolean) : OptionElement(title, isSelected) {
    /**
     * Kotlin evaluates named arguments in the order they are written, so the reads run title, then
     * selection byte, then icon, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        isSelected = parcel.readByte() != 0.toByte(),
        icon = parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * The icon must stay after the base fields, because the parcel constructor reads it last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This companion shadows the base CREATOR, so parcels of this class come back with their icon.
     */
    companion object CREATOR : Parcelable.Creator<IconOptionElement> {
        override fun createFromParcel(parcel: Parcel): IconOptionElement {
            return IconOptionElement(parcel)
        }

        override fun newArray(size: Int): Array<IconOptionElement?> {
            return arrayOfNulls(size)
        }
    }

}
