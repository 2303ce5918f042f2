/*
 * Models a payment receiver that is built from a server map or restored from a Parcel, and derives
 * the text the UI shows for it. fromMap parses raw values into fields. writeToParcel and the
 * Parcel constructor carry those fields across in one fixed order. displayName, displayAccount and
 * abbreviation compute labels from the stored fields.
 */
package com.valriza.pocketpay.receivers.model

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.utils.extension.toPascalCase

data class Receiver(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val alias: String? = null,
    val bin: String? = null,
    val last4: String? = null,
    var hiddenPan: String? = null,
    val status: ReceiverStatus? = null,
    val type: ReceiverType? = null,
    val bank: String? = null
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; a null id, bin, last4 or
     * hiddenPan comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()?.let { ReceiverStatus.valueOf(it) },
        parcel.readString()?.let { ReceiverType.valueOf(it) },
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<Receiver> {
        override fun createFromParcel(parcel: Parcel): Receiver {
            return Receiver(parcel)
        }

        override fun newArray(size: Int): Array<Receiver?> {
            return arrayOfNulls(size)
        }

        fun fromArrayMap(list: ArrayList<Map<String, Any?>>) : ArrayList<Receiver> {
            return list.map { fromMap(it) }.toCollection(arrayListOf())
        }

        fun fromMap(map: Map<String, Any?>): Receiver {
            val firstName: String? = map["firstName"]?.toString()
            val lastName: String? = map["lastName"]?.toString()
            val lastName2: String? = map["lastName2"]?.toString()
            var name: String? = null
            // The name is built only if some part is present, joined with single spaces; for
            // example, firstName "Ana", no lastName and lastName2 "Ruiz" give "Ana Ruiz".
            if (map["firstName"] != null || map["lastName"] != null || map["lastName2"] != null) {
                name = "${firstName ?: ""}${if (lastName != null) " $lastName" else ""}${if (lastName2 != null) " $lastName2" else ""}"
            }
            // A missing status or type becomes UNHANDLE. Status is uppercased before lookup, but
            // type must match an enum name exactly, and an unknown value makes valueOf throw.
            return Receiver(
                id = map["id"].toString(),
                name = name,
                imageUrl = map["image"] as String?,
                alias = map["alias"] as String?,
                bin = map["bin"]?.toString() ?: "",
                last4 = map["last4"]?.toString() ?: "",
                status = if (map["status"] != null) ReceiverStatus.valueOf(map["status"].toString().uppercase()) else ReceiverStatus.UNHANDLE,
                type = if (map["type"] != null) ReceiverType.valueOf(map["type"].toString()) else ReceiverType.UNHANDLE,
                bank = map["bank"]?.toString()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(alias)
        parcel.writeString(bin)
        parcel.writeString(last4)
        parcel.writeString(hiddenPan)
        parcel.writeString(status?.name)
        parcel.writeString(type?.name)
        parcel.writeString(bank)
    }

    override fun describeContents(): Int {
        return 0
    }

    val displayName: String get() {
        val displayAlias: String? = alias?.replace(" ", "")
        // The alias wins when it has any non-space character; otherwise the name is used, or an
        // empty string.
        return if (displayAlias.isNullOrEmpty()) name ?: "" else alias!!
    }

    val displayAccount: String get() {
        // A null bin yields an empty string for every type.
        if (this.bin == null) {
            return ""
        }
        return when(this.type) {
            // bin "012180" and last4 "1234" give "0121 80XX XXXX XX12 34", with a space after four
            // bin characters and after two last4 characters.
            ReceiverType.CLABE -> mutableListOf(
                this.bin.toMutableList().apply { add(minOf(4, size), ' ') }.joinToString(""),
                "XX XXXX XX",
                (this.last4 ?: "").toMutableList().apply { add(minOf(2, size), ' ') }.joinToString("")
            ).joinToString("")
            // bin "411111" and last4 "1234" give "4111 11XX XXXX 1234".
            ReceiverType.CARD -> mutableListOf(
                this.bin.toMutableList().apply { add(minOf(4, size), ' ') }.joinToString(""),
                "XX XXXX ",
                "$last4"
            ).joinToString("")
            else -> "$bin **** $last4"
        }
    }

    val abbreviation: String? get() {
        if (displayName.replace(" ", "").isEmpty()) {
            return null
        }
        // Splits on single spaces, so consecutive spaces leave empty words.
        val splitName = displayName.trim().split(" ")
        return try {
            if (splitName.isEmpty()) {
                "SD"
            } else if (splitName.size < 2) {
                // For one word, the result is the first two characters of its toPascalCase form,
                // or the whole result when it is shorter.
                splitName[0].toPascalCase().let {
                    if (it.length > 1) {
                        it.substring(0,2)
                    } else {
                        it
                    }
                }
            } else {
                // For two or more words, the result is the uppercased initials of the first two,
                // so "ana ruiz" gives "AR"; an empty second word contributes nothing.
                splitName[0].uppercase().let {
                    val second = splitName[1].uppercase()
                    if (it.isEmpty()) return null else it.first().toString() + if (second.isEmpty()) "" else second.first()
                }
            }
        } catch (e: Exception) {
            // Any exception while abbreviating yields null instead of propagating.
            null
        }
    }
}
