/*
 * Holds one swap group with its members, bank account fields and balance, and passes it between
 * components as a Parcelable. Instances are built from a string-keyed map through fromMap, which
 * assembles the member list with role flags, or rebuilt from a Parcel through CREATOR, which reads
 * the fields back in the order writeToParcel writes them. fromMap fills members with the ids of
 * membersComplete in the same order.
 */
package com.valriza.pocketpay.swapgroup.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

data class GroupChatData(
    var id: String?,
    val name: String,
    val pathImage: String?,
    val members: ArrayList<String>,
    val membersComplete: ArrayList<UserChatInfo>,
    var clabe: String?,
    var urlImage: String?,
    var status: String?,
    var creator: UserChatInfo?,
    var balance: BigDecimal?,
    var clabeDescription: String?,
    var clabeBank: String?
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, so adding or moving a field on
     * only one side shifts every later read. A null name throws on the !!, and missing member
     * arrays become empty lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList() ?: ArrayList(),
        ArrayList(parcel.readParcelableArray(UserChatInfo::class.java.classLoader)?.map { it as UserChatInfo } ?: emptyList()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UserChatInfo::class.java.classLoader),
        parcel.readString()?.let { BigDecimal(it) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pathImage)
        parcel.writeStringArray(members.toTypedArray())
        // Each element is written with its class name, which is why the reading side passes the
        // UserChatInfo class loader.
        parcel.writeParcelableArray(membersComplete.toTypedArray(), 1)
        parcel.writeString(clabe)
        parcel.writeString(urlImage)
        parcel.writeString(status)
        parcel.writeParcelable(creator, 1)
        // Balance is sent as a decimal string so its scale survives, e.g. 10.50 reads back as
        // 10.50. A null balance is written as a null string and read back as null.
        parcel.writeString(balance?.toString())
        parcel.writeString(clabeDescription)
        parcel.writeString(clabeBank)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupChatData> {
        override fun createFromParcel(parcel: Parcel): GroupChatData {
            return GroupChatData(parcel)
        }

        override fun newArray(size: Int): Array<GroupChatData?> {
            return arrayOfNulls(size)
        }

        private const val ID = "id"
        private const val NAME = "name"
        private const val MEMBERS = "members"
        private const val ADMINISTRATORS = "administrators"
        private const val CREATOR_KEY = "creator"
        private const val CLABE = "clabe"
        private const val STATUS = "status"
        private const val BANK = "bank"
        private const val URL_IMAGE = "urlImage"
        private const val BALANCE = "balance"
        private const val AMOUNT_RAISED = "amountRaised"
        private const val CLABE_DESCRIPTION = "clabeDescription"
        private const val STATUS_CHARGES = "statusCharges"


        /**
         * A missing members, administrators or creator entry makes its cast throw. A missing id,
         * name or status becomes the text "null" because toString is called on null. A balance
         * that is not a number makes toBigDecimal throw NumberFormatException.
         */
        @JvmStatic
        fun fromMap(map: Map<String, Any?>):GroupChatData {
            val members =  ArrayList<UserChatInfo>()
            val creator: UserChatInfo
            // Resulting order: creator, then administrators, then plain members
            members.apply {
                (map[MEMBERS] as ArrayList<Map<String, String>>).forEach {
                    add(UserChatInfo.fromMap(it, false, false))
                }
                (map[ADMINISTRATORS] as ArrayList<Map<String, String>>).forEach {
                    // Each administrator is inserted at the front, so their input order is
                    // reversed: administrators [A, B] with members [M] give [B, A, M]. Nothing is
                    // deduplicated, so a user listed in both lists appears twice.
                    add(0, UserChatInfo.fromMap(it, true, false))
                }
                creator = UserChatInfo.fromMap(map[CREATOR_KEY] as Map<String, String>, true, true)
                // The creator is inserted last at index 0, so it always ends up as the first
                // element.
                add(0, creator)
            }
            val membersList = ArrayList<String>().apply {
                members.forEach {
                    add(it.id)
                }
            }
            // fromMap never sets pathImage.
            return GroupChatData(
                map[ID].toString(),
                map[NAME].toString(),
                null,
                membersList,
                members,
                map[CLABE]?.toString(),
                map[URL_IMAGE]?.toString(),
                map[STATUS].toString(),
                creator,
                map[BALANCE]?.toString()?.toBigDecimal(),
                map[CLABE_DESCRIPTION]?.toString(),
                map[BANK]?.toString()
            )
        }
    }
}
