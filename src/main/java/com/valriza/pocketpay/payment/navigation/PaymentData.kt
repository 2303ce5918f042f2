/*
 * Carries the fields one payment flow passes between screens as a Parcelable, with several
 * constructors that map each screen's own argument names onto the same ten fields. A payment is
 * built from those names, from a UserThird through createFromUserThir, or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, since values are read
 * back by position.
 */
package com.valriza.pocketpay.payment.navigation

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.api.parse.model.UserThird

data class PaymentData (var identifier: String? = null, var displayName: String? = null, var transactionId: String? = null, var amount: String? = null, var paymentMethod: String? = null, var imageIdentifier: String? = null, var description: String? = null, var isCashIn: Boolean = false, var type: String, var sourceType: String? = null) :
    Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them, with isCashIn true for any
     * non-zero byte; type is non-null, so a null read is replaced rather than passed on.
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

    // The other names the app's screens build a payment with, each mapped onto the fields above.
    constructor(identifier: String?, displayName: String?, amount: String?, url: String?, description: String?, isKinetikFlow: Boolean, type: String, userCase: String?) :
        this(identifier, displayName, null, amount, null, url, description, isKinetikFlow, type, userCase)

    /**
     * Maps qrData onto identifier, needValidateCard onto isCashIn and purpose onto type, while
     * sourceType stays null.
     */
    constructor(cardHolderName: String? = null, idPendingTransaction: String? = null, limitPayment: String? = null, paymentMethod: String? = null, validImage: String? = null, description: String? = null, qrData: String? = null, needValidateCard: Boolean, purpose: String) :
        this(identifier = qrData, displayName = cardHolderName, transactionId = idPendingTransaction, amount = limitPayment, paymentMethod = paymentMethod, imageIdentifier = validImage, description = description, isCashIn = needValidateCard, type = purpose)

    constructor(receiverId: String?, fromCashInCard: Boolean, type: String) : this(identifier = receiverId, isCashIn = fromCashInCard, type = type)

    /**
     * Maps objectID onto identifier, urlImage onto imageIdentifier and addPayment onto isCashIn,
     * leaving transactionId, amount and sourceType null.
     */
    constructor(objectID: String? = null, name: String? = null, urlImage: String? = null, paymentMethod: String? = null, description: String? = null, paymentType: String, addPayment: Boolean = false) :
        this(identifier = objectID, displayName = name, paymentMethod = paymentMethod, imageIdentifier = urlImage, description = description, isCashIn = addPayment, type = paymentType)

    constructor(actionToPerform: String) : this(type = actionToPerform)

    /**
     * Writes the seven strings, then isCashIn as a byte, then type and sourceType; changing this
     * order without changing the Parcel constructor would load values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(displayName)
        parcel.writeString(transactionId)
        parcel.writeString(amount)
        parcel.writeString(paymentMethod)
        parcel.writeString(imageIdentifier)
        parcel.writeString(description)
        parcel.writeByte(if (isCashIn) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(sourceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        /**
         * Builds a PAY_TO_CONTACT payment from a UserThird, with no transaction id, isCashIn false
         * and the amount turned into text.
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
