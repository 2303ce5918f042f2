/*
 * Parcelable bundle of an amount-slider range and the fee rates, used to pass credit choices
 * between screens.
 */
package com.valriza.pocketpay.swapcredit.model

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.view.ViewAmountSlider

data class SwapCreditNavigationData(val moneyRange: ViewAmountSlider.MoneyRangeView,
                               val fees: FloatArray) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The !! throws if either one
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ViewAmountSlider.MoneyRangeView::class.java.classLoader)!!,
        parcel.createFloatArray()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(moneyRange, flags)
        parcel.writeFloatArray(fees)
    }

    /**
     * Compares fees by content, because an array's own equals checks identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SwapCreditNavigationData

        if (moneyRange != other.moneyRange) return false
        if (!fees.contentEquals(other.fees)) return false

        return true
    }

    /**
     * Uses the content hash of fees, so instances that are equal by content also hash alike.
     */
    override fun hashCode(): Int {
        var result = moneyRange.hashCode()
        result = 31 * result + fees.contentHashCode()
        return result
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapCreditNavigationData> {
        override fun createFromParcel(parcel: Parcel): SwapCreditNavigationData {
            return SwapCreditNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<SwapCreditNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
