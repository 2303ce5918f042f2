package com.valriza.pocketpay.payment.navigation

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.api.parse.model.UserThird

data class PaymentData (var identifier: String? = null, var displayName: String? = null, var transactionId: String? = null, var amount: String? = null, var paymentMethod: String? = null, var imageIdentifier: String? = null, var description: String? = null, var isCashIn: Boolean = false, var type: String, var sourceType: String? = null) :
    Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. A missing type becomes an empty
     * string because type cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(displayName)
        parcel.writeString(transactionId)
        parcel.writeString(amount)
        parcel.writeString(paymentMethod)
        parcel.writeString(imageIdentifier)
        parcel.writeString(description)
        // The boolean is written as one byte, 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte(if (isCashIn) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(sourceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        /**
         * Always sets type to PAY_TO_CONTACT, transactionId to null and isCashIn to false. Amount
         * is stored as its string form.
         */
        fun createFromUserThir(userThird: UserThird) = PaymentData(userThird.Identifier, userThird.DisplayName, null, userThird.Amount.toString(), userThird.PaymentMethod, userThird.ImageLink, userThird.Description, false, PaymentType.PAY_TO_CONTACT.name, userThird.SourceType)

        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
