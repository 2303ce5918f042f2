/*
 * Packs an optional cash-out amount and card token into a Parcel so they can pass between Android
 * components; the Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.valriza.pocketpay.cashout.navigation

import android.os.Parcel
import android.os.Parcelable

data class CashOutData(
    private val amount:Float?,
    private val cardToken:String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString()) {
    }

    fun getAmount() = amount

    fun getCardToken() = cardToken

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null amount intact, and the secondary constructor's safe cast
        // restores it as null.
        parcel.writeValue(amount)
        parcel.writeString(cardToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashOutData> {
        override fun createFromParcel(parcel: Parcel): CashOutData {
            return CashOutData(parcel)
        }

        override fun newArray(size: Int): Array<CashOutData?> {
            return arrayOfNulls(size)
        }
    }

}
