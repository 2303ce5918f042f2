/*
 * Carries one card's details between Android components as a Parcelable, or builds them from a
 * loosely typed response map. The secondary constructor reads the fields back in the same order
 * that writeToParcel writes them, so adding or moving a field means changing both. The map path
 * casts the value under each fixed key, lets a "name" entry replace "origin" as source, and
 * defaults a missing last4 to "****".
 */
package com.valriza.pocketpay.swapcard

import android.os.Parcel
import android.os.Parcelable

data class GetInfoCardResponse(
    val clabe: String,
    val pan: String,
    var source: String,
    val token: String?,
    var isActive: Boolean,
    var groupId: String?,
    val cardId: String?,
    val last4:String?="****"
) : Parcelable {
    /**
     * clabe, pan and source are asserted non-null, so a parcel holding null in those slots throws;
     * a null last4 stays null here rather than taking the "****" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clabe)
        parcel.writeString(pan)
        parcel.writeString(source)
        parcel.writeString(token)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(groupId)
        parcel.writeString(cardId)
        parcel.writeString(last4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInfoCardResponse> {
        private const val KEY_CLABE = "clabe"
        private const val KEY_PAN = "pan"
        private const val KEY_SOURCE = "origin"
        private const val KEY_TOKEN = "token"
        private const val KEY_IS_ACTIVE = "isActive"
        private const val KEY_GROUP_ID = "groupId"
        private const val KEY_CARD_ID = "cardId"
        private const val KEY_LAST4 = "last4"
        private const val KEY_NAME = "name"
        override fun createFromParcel(parcel: Parcel): GetInfoCardResponse {
            return GetInfoCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetInfoCardResponse?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromMap(map: Map<String, Any>): GetInfoCardResponse {
            // A missing or non-String value under these keys, or a non-Boolean isActive, makes the
            // hard casts throw.
            val clabe = map[KEY_CLABE] as String
            val pan = map[KEY_PAN] as String
            var source = map[KEY_SOURCE] as String
            val token = if (map.containsKey(KEY_TOKEN)) map[KEY_TOKEN] as String? else null
            val groupId = if (map.containsKey(KEY_GROUP_ID)) map[KEY_GROUP_ID] as String else null
            // The safe cast turns an absent or non-String cardId into null instead of throwing.
            val card = map[KEY_CARD_ID] as? String
            // A name, when present, takes the place of the origin as source
            if(map.containsKey(KEY_NAME)){
                source = map[KEY_NAME] as String
            }
            val isActive = map[KEY_IS_ACTIVE] as Boolean
            // For example, a last4 stored as the number 1234 fails the safe cast and yields
            // "****".
            val last4 = (map[KEY_LAST4] as? String) ?: "****"
            return GetInfoCardResponse(
                clabe,
                pan,
                source,
                token,
                isActive,
                groupId,
                card,
                last4
            )
        }
    }
}
