/*
 * Turns saved cards, CLABE accounts, wallet items and the user's Swap balance into CardSource rows
 * that screens can list and pass around as Serializable values. Each companion factory builds a
 * new ArrayList, sometimes puts a balance row first, then walks its input in order and appends one
 * row per kept item, so row order follows input order. The wallet-based factories mainly differ in
 * which items they drop, and each passes the kept items through fromWalletItem, which holds the
 * single mapping from WalletItem fields to labels, type, icon and flags. Balance rows read
 * AccountManager.currentUser.balance unless an amount is passed in.
 */
package com.valriza.pocketpay.swapcard

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.Clabe
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.wallet.model.WalletItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * One selectable payment source. id is the value that selection is compared against. extraInfo
 * holds either masked digits or a "$" amount for balance and group rows. drawableId is set only by
 * fromWalletItem and by fromWallet's balance row. isSelectable is set to false only through
 * fromWalletToCashOut.
 */
data class CardSource(
    val dashDisplayName : String,
    val listDisplayName : String,
    val id: String,
    val isDefault: Boolean,
    val brand: String,
    val extraInfo: String,
    val type: CardSourceType,
    val isVerified : Boolean,
    val last4 : String,
    val image : String? = null,
    val bank : String,
    val subType : String,
    val color : String? = null,
    val holder : String? = null,
    val drawableId: Int? = null,
    val hasAddress : Boolean = false,
    val isSelectable : Boolean = true
) : Serializable{
    companion object {
        /**
         * Maps cards one to one, in order. The card type is normalised case-insensitively:
         * "credito" or "credit" becomes Crédito, "debito" or "debit" becomes Débito, and anything
         * else shows as given. A BBVA credit card ending 1234 gets "BBVA | Crédito **1234" and
         * "BBVA | Crédito". The row id is the card token, while isDefault compares tokenDefault
         * with the card's getId().
         */
        @JvmStatic
        fun fromCardList(list : List<Card>, tokenDefault : String?) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            list.map {
                cardSourceList.add(
                    CardSource(
                        run {
                            // The else branch evaluates it.type without assigning it, so type
                            // keeps the raw value, and that raw value is what gets shown.
                            var type : String = it.type
                            when (type.toLowerCase()) {
                                "credito","credit" -> type = "Crédito"
                                "debito","debit" -> type = "Débito"
                                else -> it.type
                            }
                            "${it.bank} | $type **${it.last4}" },
                        run {
                            var type : String = it.type
                            when (type.toLowerCase()) {
                                "credito","credit" -> type = "Crédito"
                                "debito","debit" -> type = "Débito"
                                else -> it.type
                            }
                            "${it.bank} | $type" },
                        it.getToken(),
                        tokenDefault == it.getId(),
                        it.brand.toString(),
                        "**** ${it.last4}",
                        CardSourceType.CARD,
                        it.isVerified,
                        it.last4,
                        bank = it.bank,
                        subType = it.type
                    )
                )
            }
            return cardSourceList
        }

        /**
         * Puts the Swap balance row first, then one row per card. The balance row is the default
         * when tokenDefault is "balance" or null, so with no saved choice the balance is
         * preselected. Card rows here use getId() as id and a dash label without the type, for
         * example "BBVA | **1234".
         */
        @JvmStatic
        fun fromCardListWithBalance(list : List<Card>, tokenDefault : String?) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            cardSourceList.add(
                CardSource(
                    "Saldo Swap",
                    "Saldo Swap",
                    "balance",
                    tokenDefault == "balance" || tokenDefault == null,
                    "swap",
                    "$${FormatUtils.formatMoneyWOSign(AccountManager.currentUser.balance)}",
                    CardSourceType.BALANCE,
                    true,
                    "Swap",
                    bank = "Swap",
                    subType = "Swap"
                )
            )
            list.map {
                cardSourceList.add(
                    CardSource(
                        "${it.bank} | **${it.last4}",
                        run {
                            var type : String = it.type
                            when (type.toLowerCase()) {
                                "credito","credit" -> type = "Crédito"
                                "debito","debit" -> type = "Débito"
                                else -> it.type
                            }
                            "${it.bank} | $type" },
                        it.getId(),
                        tokenDefault == it.getId(),
                        it.brand.toString(),
                        "**** ${it.last4}",
                        CardSourceType.CARD,
                        it.isVerified,
                        it.last4,
                        bank = it.bank,
                        subType = it.type
                    )
                )
            }
            return cardSourceList
        }

        /**
         * All CLABE rows come before all card rows, each group in input order, and no balance row
         * is added. CLABE rows are always verified, carry their account name in the list label and
         * have brand "CLABE" and subType "clabe". Their last four digits serve as both extraInfo
         * and last4.
         */
        @JvmStatic
        fun fromCardClabeList(cards : List<Card>, clabes: List<Clabe>, sourceSelected: String?
        ): ArrayList<CardSource> {
            val cardSourceList = ArrayList<CardSource>()
            clabes.map {
                cardSourceList.add(
                    CardSource(
                        "${it.bank} | **${it.getLastFour()}",
                        "${it.bank} | ${it.name}",
                        it.id,
                        sourceSelected == it.id,
                        "CLABE",
                        it.getLastFour(),
                        CardSourceType.CLABE,
                        true,
                        last4 = it.getLastFour(),
                        bank = it.bank,
                        subType = "clabe"
                    )
                )
            }
            cards.map {
                cardSourceList.add(
                    CardSource(
                        "${it.bank} | **${it.last4}",
                        run {
                            var type : String = it.type
                            when (type.toLowerCase()) {
                                "credito","credit" -> type = "Crédito"
                                "debito","debit" -> type = "Débito"
                                else -> it.type
                            }
                            "${it.bank} | $type" },
                        it.getId(),
                        sourceSelected == it.id,
                        it.brand.toString(),
                        "**** ${it.last4}",
                        CardSourceType.CARD,
                        it.isVerified,
                        it.last4,
                        bank = it.bank,
                        subType = it.type
                    )
                )
            }
            return cardSourceList
        }

        /**
         * With withBalance, the Swap balance row goes first and is the default when idDefault is
         * "balance" or null. When isForCharge is true, the list leaves out CLABE items, GROUP
         * items with rol "member", items whose balance is present and at most zero, and unverified
         * cards unless withNotVerified is set. When isForCharge is false, every item is kept. In
         * both cases the item whose id equals cardId is left out.
         */
        @JvmStatic
        fun fromWallet(list : List<WalletItem>, idDefault : String?, isForCharge : Boolean, withNotVerified : Boolean = false, withBalance : Boolean = true, cardId : String? = null) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            if(withBalance){
                cardSourceList.add(
                    CardSource(
                        "Saldo Swap",
                        "Saldo Swap",
                        "balance",
                        idDefault == "balance" || idDefault == null,
                        "swap",
                        "$${FormatUtils.formatMoneyWOSign(AccountManager.currentUser.balance)}",
                        CardSourceType.BALANCE,
                        true,
                        "Swap",
                        bank = "Swap",
                        subType = "Swap",
                        drawableId = R.drawable.ic_swap_card_source
                    )
                )
            }
            list.map {
                // return@map ends only this lambda call, so the loop moves on to the next item.
                if(isForCharge && ((it.type == "GROUP" && it.rol == "member") || it.type == "CLABE"))
                    return@map
                // For a charge, a group with balance "0.00" is skipped and one with a null balance
                // is kept. The balance string goes through toFloat, which throws on text that is
                // not a number.
                if(isForCharge && (it.balance != null && it.balance.toFloat() <= 0.0f)){
                    return@map
                }
                // Cards and CLABE accounts count as verified only with status "verified"; any
                // other item always counts as verified.
                val isVerified = if(it.type == "CARD" || it.type == "CLABE") it.status == "verified" else true
                // For example, with isForCharge true and withNotVerified false, a card with status
                // "pending" is dropped; the same card with isForCharge false is kept.
                if( ((isForCharge && (isVerified || withNotVerified)) || !isForCharge) && cardId != it.id )
                    cardSourceList.add(
                        fromWalletItem(it, idDefault)
                    )
            }
            return cardSourceList
        }

        /**
         * Keeps every item except GROUP ones and passes no idDefault to fromWalletItem.
         */
        @JvmStatic
        fun fromWalletToCardClabeList(list : ArrayList<WalletItem>) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            list.map {
                if(it.type == "GROUP") return@map
                cardSourceList.add(
                    fromWalletItem(it)
                )
            }
            return cardSourceList
        }

        /**
         * Drops GROUP and CLABE items, so cards remain, along with any type that is neither of
         * these.
         */
        @JvmStatic
        fun fromWalletToCard(list : ArrayList<WalletItem>) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            list.map {
                if(it.type == "GROUP" || it.type == "CLABE") return@map
                cardSourceList.add(
                    fromWalletItem(it)
                )
            }
            return cardSourceList
        }

        /**
         * Builds the cash-out list: the Swap balance row first, which getSwapBalanceSource always
         * marks as default, then every item that is not a GROUP or CLABE. A debit card from any
         * bank is selectable, and so is a credit card from "Banamex" or "BBVA México". A credit
         * card from another bank is still listed, but with isSelectable false.
         */
        @JvmStatic
        fun fromWalletToCashOut(list : ArrayList<WalletItem>) : ArrayList<CardSource>{
            val cardSourceList = arrayListOf(CardSource.getSwapBalanceSource(AccountManager.currentUser.balance))
            list.map {
                if(it.type == "GROUP" || it.type == "CLABE") return@map
                // Debit cards and Banamex/BBVA cards are selectable
                cardSourceList.add(
                    fromWalletItem(it, isSelectable = it.subType?.lowercase() == "debit" || (it.bank?.lowercase() == "banamex" || it.bank?.lowercase()?.contains("bbva") == true))
                )
            }
            return cardSourceList
        }

        /**
         * Keeps only items whose subType is "credit" in any letter case; a null subType is
         * dropped, and no balance row is added.
         */
        @JvmStatic
        fun fromWalletOnlyCreditCards(list : ArrayList<WalletItem>, idDefault : String?) : ArrayList<CardSource>{
            val cardSourceList = ArrayList<CardSource>()
            list.map {
                if(it.subType?.toLowerCase() != "credit") return@map
                cardSourceList.add(
                    fromWalletItem(it, idDefault)
                )
            }
            return cardSourceList
        }

        /**
         * Linear search by id. It returns the first matching item mapped through fromWalletItem
         * without a default id, or null when nothing matches.
         */
        @JvmStatic
        fun searchCardSource(wallet : ArrayList<WalletItem>, id : String) : CardSource?{
            // map is inline, so this return leaves searchCardSource itself and the scan stops at
            // the first match.
            wallet.map {
                if(it.id == id) return fromWalletItem(it)
            }
            return null
        }

        /**
         * Branches on type: "CARD" and "CLABE" get bank-and-mask labels, while any other type is
         * treated as a group and labelled by groupName, or "???" when there is none. Only CARD
         * checks status for isVerified; CLABE items and groups are always verified here. The icon
         * comes from the brand field, so any item whose brand is not one of the four listed gets
         * no drawableId.
         */
        @JvmStatic
        fun fromWalletItem(walletItem: WalletItem, idDefault : String? = null, isSelectable : Boolean = true) : CardSource {
            // For CARD and CLABE, extraInfo and last4 are the last four characters of mask: "****
            // **** **** 1234" gives "1234", and a null mask gives "". A mask shorter than four
            // characters makes substring throw. bank must be non-null for these two types, because
            // !! throws otherwise; groups get "Swap". A group's extraInfo is "$" plus its
            // formatted balance, with a missing balance counted as "0".
            return CardSource(
                when {
                    // Plain concatenation turns a null bank or mask into the text "null", and the
                    // CLABE branch's template does the same.
                    walletItem.type == "CARD" -> walletItem.bank + " | " + walletItem.mask
                    walletItem.type == "CLABE" -> "${walletItem.bank} | ${walletItem.mask}"
                    else -> "${walletItem.groupName ?: "???"}"
                },
                when {
                    // A "CREDIT" subType in any case is labelled Crédito; any other
                    // value, including null, shows as Débito.
                    walletItem.type == "CARD" -> walletItem.bank + " | " + if (walletItem.subType.equals("CREDIT", ignoreCase = true)) "Crédito" else "Débito"
                    walletItem.type == "CLABE" -> walletItem.bank.toString()
                    else -> "${walletItem.groupName ?: "???"}"
                },
                walletItem.id,
                walletItem.id == idDefault,
                when {
                    // A CARD without a brand ends up with brand "" through the elvis that follows
                    // this when.
                    walletItem.type == "CARD" -> walletItem.brand
                    walletItem.type == "CLABE" -> "CLABE"
                    else -> "group"
                } ?: "",
                if(walletItem.type == "CARD" || walletItem.type == "CLABE")
                    walletItem.mask?.substring(walletItem.mask!!.length - 4, walletItem.mask!!.length) ?: ""
                else "$${FormatUtils.formatMoneyWOSign(BigDecimal(walletItem.balance ?: "0"))}",
                when {
                    // Any type other than CLABE or CARD becomes GROUP, which matches how the other
                    // fields treat such items.
                    walletItem.type == "CLABE" -> CardSourceType.CLABE
                    walletItem.type == "CARD" -> CardSourceType.CARD
                    else -> CardSourceType.GROUP
                },
                if(walletItem.type == "CARD") walletItem.status == "verified" else true,
                if(walletItem.type == "CARD" || walletItem.type == "CLABE") walletItem.mask?.substring(walletItem.mask!!.length - 4, walletItem.mask!!.length) ?: "" else "",
                walletItem.image,
                bank = if(walletItem.type == "CLABE" || walletItem.type == "CARD") walletItem.bank!! else "Swap",
                subType = walletItem.subType ?: "",
                color = walletItem.color,
                holder = walletItem.cardHolder,
                drawableId = when(walletItem.brand?.lowercase()){
                    "visa" -> R.drawable.ic_visa
                    "mastercard" -> R.drawable.ic_mastercard
                    "american express" -> R.drawable.ic_amex
                    "swap" -> R.drawable.ic_swap_card_source
                    else -> null
                },
                hasAddress = walletItem.hasAddress,
                isSelectable = isSelectable
            )
        }

        /**
         * Builds a standalone balance row whose isDefault is always true and which has no
         * drawableId. A given balance replaces the current user's, so BigDecimal("150.5") is shown
         * as "$" plus FormatUtils' rendering of 150.5.
         */
        @JvmStatic
        fun getSwapBalanceSource(balance : BigDecimal? = null) = CardSource(
            "Saldo Swap", "Saldo Swap", "balance", true, "swap",
            "$${FormatUtils.formatMoneyWOSign(balance ?: AccountManager.currentUser.balance)}", CardSourceType.BALANCE, true,
            "Swap", bank = "Swap", subType = "Swap"
        )
    }
}
