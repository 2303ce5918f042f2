/*
 * Turns raw map records into serializable wallet items, then filters them down to the cards that
 * may be used for cash-out. fromMap reads fixed keys, uppercases the type and fills defaults for
 * bank and color. fromArrayListMap applies it to each record in order. getCardsForCashOut keeps
 * only CARD items that pass its rules and converts each one with Card.fromWalletItem.
 */
package com.valriza.pocketpay.wallet.model

import com.valriza.pocketpay.api.parse.model.Card

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

data class WalletItem(
    val type: String,
    val subType: String?,
    val id: String,
    val bank: String?,
    val status: String?,
    val cardHolder: String?,
    val brand: String?,
    val color: String?,
    val mask: String?,
    val expDate: String?,
    val groupName: String?,
    val rol: String?,
    val image: String?,
    val balance: String?,
    val createdAt: Date,
    val updatedAt: Date,
    val hasAddress: Boolean,
) : Serializable {
    /**
     * Formatted once, at construction, in the default locale. Being a body property, it is left
     * out of equals, hashCode and copy.
     */
    val updatedAtStr = SimpleDateFormat("dd/MMM").format(updatedAt)

    companion object {
        private const val TYPE = "type"
        private const val SUBTYPE = "subtype"
        private const val ID = "id"
        private const val BANK = "bank"
        private const val STATUS = "status"
        private const val CARD_HOLDER = "cardHolder"
        private const val BRAND = "brand"
        private const val COLOR = "color"
        private const val MASK = "mask"
        private const val EXP_DATE = "expDate"
        // The group name is read from the plain "name" key.
        private const val GROUP_NAME = "name"
        private const val ROL = "rol"
        private const val IMAGE = "image"
        private const val BALANCE = "balance"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val HAS_ADDRESS = "hasAddress"

        @JvmStatic
        fun fromMap(map: Map<String, Any?>): WalletItem {
            // An absent type or id becomes the text "null" rather than failing. A missing or
            // non-Date createdAt throws. updatedAt falls back to createdAt.
            return WalletItem(
                map[TYPE].toString().uppercase(),
                map[SUBTYPE]?.toString(),
                map[ID].toString(),
                map[BANK]?.toString() ?: "Banco desconocido",
                map[STATUS]?.toString(),
                map[CARD_HOLDER]?.toString(),
                map[BRAND]?.toString(),
                map[COLOR]?.toString() ?: "1C6DBC",
                map[MASK]?.toString(),
                map[EXP_DATE]?.toString(),
                map[GROUP_NAME]?.toString(),
                map[ROL]?.toString(),
                map[IMAGE]?.toString(),
                map[BALANCE]?.toString(),
                map[CREATED_AT] as Date,
                (map[UPDATED_AT] ?: map[CREATED_AT]) as Date,
                if (map.containsKey(HAS_ADDRESS)) {
                    // A value that is not a Boolean, such as the string "true", becomes false.
                    map[HAS_ADDRESS] as? Boolean ?: false
                } else false
            )
        }

        @JvmStatic
        fun fromArrayListMap(list: ArrayList<Map<String, Any?>>): ArrayList<WalletItem> {
            val returnList = ArrayList<WalletItem>()
            list.forEach {
                returnList.add(fromMap(it))
            }
            return returnList
        }

        @JvmStatic
        fun getCardsForCashOut(list: ArrayList<WalletItem>): ArrayList<Card> {
            val cards = ArrayList<Card>()
            list.forEach {
                // This match depends on fromMap uppercasing the type, so "card" from the map still
                // passes.
                if (it.type == "CARD") {
                    val subTypeLowercase = it.subType?.lowercase()
                    val bankLowercase = it.bank?.lowercase()
                    // Any one rule is enough. For example, a "credit" card from bank "BBVA
                    // Bancomer" passes through the case-insensitive contains check.
                    if (subTypeLowercase == "debit"
                        || bankLowercase == "banamex"
                        || it.bank?.lowercase()?.contains("bbva") == true
                    ) {
                        cards.add(Card.fromWalletItem(it))
                    }
                }
            }
            return cards
        }
    }
}
