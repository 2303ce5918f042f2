/*
 * Carries one payment between screens as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same order: four strings, amount and payerFee as serializables, feeParam, four
 * strings, latitude, longitude, four optional strings, then cardSource. Adding or moving a
 * property means changing both together, or later reads land on the wrong fields.
 */
package com.valriza.pocketpay.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.swapcard.CardSource
import java.math.BigDecimal

/** One payment as the payToAny server function takes it; built on the payment screen, completed on the preview. */
data class TransactionInfo(
    var type: String,
    var payerInfo: String,
    var receiverInfo: String,
    var category: String,
    var amount: BigDecimal,
    var payerFee: BigDecimal,
    var feeParam: PaymentFeeParam,
    var receiverName: String,
    var description: String,
    var authentication: String,
    var deviceId: String,
    var latitude: Double,
    var longitude: Double,
    var userAgent: String? = null,
    var transactionalToken: String? = null,
    var sourceDisplayName: String? = null,
    var fenbenorCategory: String = "",
    val cardSource: CardSource? = null
) : Parcelable {

    /**
     * Each !! throws NullPointerException if its slot holds null; the four optional strings and
     * cardSource are read without it and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal,
        parcel.readParcelable(PaymentFeeParam::class.java.classLoader)!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString()!!, parcel.readSerializable() as CardSource?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(type, payerInfo, receiverInfo, category).forEach { parcel.writeString(it) }
        parcel.writeSerializable(amount)
        parcel.writeSerializable(payerFee)
        parcel.writeParcelable(feeParam, flags)
        listOf(receiverName, description, authentication, deviceId).forEach { parcel.writeString(it) }
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // fenbenorCategory shares this loop with the nullable strings but is never null, because
        // its type and its empty-string default forbid it.
        listOf(userAgent, transactionalToken, sourceDisplayName, fenbenorCategory).forEach { parcel.writeString(it) }
        // writeSerializable also handles null, so a missing cardSource is read back as null.
        // Writing it this way needs CardSource to be Serializable.
        parcel.writeSerializable(cardSource)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks for a static field named CREATOR; naming the companion CREATOR gives Java
     * callers that field.
     */
    companion object CREATOR : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(parcel: Parcel): TransactionInfo = TransactionInfo(parcel)

        override fun newArray(size: Int): Array<TransactionInfo?> = arrayOfNulls(size)
    }
}
