/*
 * Parcelable alert settings holding a title and an optional emoticon, open for subclassing.
 */
package com.valriza.pocketpay.alerts

import android.os.Parcel
import android.os.Parcelable

open class BaseAlertConfig(
    val textTitle: String,
    val emoticon: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null title throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textTitle)
        parcel.writeString(emoticon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator only builds the base type, so subclasses need their own creator.
     */
    companion object CREATOR : Parcelable.Creator<BaseAlertConfig> {
        override fun createFromParcel(parcel: Parcel): BaseAlertConfig {
            return BaseAlertConfig(parcel)
        }

        override fun newArray(size: Int): Array<BaseAlertConfig?> {
            return arrayOfNulls(size)
        }
    }
}
