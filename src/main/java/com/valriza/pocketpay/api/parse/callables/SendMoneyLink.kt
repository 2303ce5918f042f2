/*
 * Parses send-money deep links into a parcelable SendMoneyLink carrying idUser, amount,
 * description, the editable flag and the original Uri. Callers must check an Intent with
 * hasValidIntentMoneyLink before calling getSendMoneyLink, which throws on a wrong host and on a
 * missing idUser or amount. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.valriza.pocketpay.api.parse.callables

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SendMoneyLink(
    val idUser: String,
    val amount: BigDecimal,
    val description: String,
    val editable: Boolean,
    val uri: Uri,
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. A null string becomes empty, and a null Uri is
     * replaced by Uri.parse("").
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readSerializable() as BigDecimal,
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.parse("")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idUser)
        parcel.writeSerializable(amount)
        parcel.writeString(description)
        // The Boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (editable) 1 else 0)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<SendMoneyLink> {
        private const val DL_SEND_MONEY_HOST = "sendmoney"

        override fun createFromParcel(parcel: Parcel): SendMoneyLink {
            return SendMoneyLink(parcel)
        }

        override fun newArray(size: Int): Array<SendMoneyLink?> {
            return arrayOfNulls(size)
        }

        /**
         * When absent, desc defaults to empty and editable to true. A present editable is true
         * only for "true" in any letter case. So idUser=u1&amount=25.50&editable=yes gives amount
         * 25.50, an empty desc and editable false.
         */
        @JvmStatic
        fun getSendMoneyLink(intent: Intent): SendMoneyLink {
            val data = intent.data
            val hasValidIntent = DL_SEND_MONEY_HOST == data?.host?.lowercase()

            if(!hasValidIntent) {
                throw Exception("Please validate first if the intent has a money link")
            }

            val idUser = data.getQueryParameter("idUser")!!
            val amount = BigDecimal(data.getQueryParameter("amount"))
            val description = if(data.queryParameterNames.contains("desc")) data.getQueryParameter("desc")!! else ""
            val editable = if(data.queryParameterNames.contains("editable")) data.getQueryParameter("editable")!!.toBoolean() else true
            return SendMoneyLink(idUser, amount, description, editable,uri = data)
        }

        @JvmStatic
        fun hasValidIntentMoneyLink(intent: Intent?): Boolean {
            if(intent == null) return false
            if(intent.data == null) return false
            val data = intent.data!!

            if(data.host == null) {
                return false
            }

            val equalHost = data.host?.lowercase() == DL_SEND_MONEY_HOST
            if (!equalHost) return false

            // Any URI that has desc, idUser and amount also has idUser and amount, so the result
            // reduces to both of those being present; desc is optional.
            val containsBasicParams = data.queryParameterNames.containsAll(listOf("idUser", "amount", "desc"))
            val containsNoDescParams = data.queryParameterNames.containsAll(listOf("idUser", "amount"))

            // A missing or non-numeric amount makes the BigDecimal constructor throw, and the
            // catch then returns false.
            return try {
                // Only checks that the amount parses as a number
                BigDecimal(data.getQueryParameter("amount"))

                containsBasicParams || containsNoDescParams
            }catch(ex: Exception) {
                return false
            }
        }


    }



}
