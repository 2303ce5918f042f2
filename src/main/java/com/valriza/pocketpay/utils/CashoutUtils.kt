/*
 * Decides whether a user can cash out and which account to use, from the user's cards (matched by
 * type, token or last four digits) and CLABE accounts. A card counts as debit when its type is
 * "DEBIT" or "DEBITO", ignoring case. Lookups by last four digits go through CardHelper. The
 * retrieve and get variants assume the matching contains check has already returned true.
 */
package com.valriza.pocketpay.utils

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.CashOutOperationInfo
import com.valriza.pocketpay.api.parse.model.Clabe
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.User

object CashoutUtils {

    fun hasValidAccountForCashOut(me: User): Boolean {
        // Any CLABE is enough. Only a user with no CLABE needs a debit card.
        return if (me.clabes.size > 0) true else hasDebitCard(me.cards)
    }

    fun hasDebitCard(cards: List<Card>): Boolean {
        for (card in cards) {
            if ("DEBIT".equals(card.type, ignoreCase = true)) {
                return true
            }

            if ("DEBITO".equals(card.type, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the earliest debit card in list order, or null if the list is empty or has none.
     */
    fun getFirstDebitCard(cards: List<Card>): Card? {
        for (card in cards) {
            if ("DEBIT".equals(card.type, ignoreCase = true) || "DEBITO".equals(
                    card.type,
                    ignoreCase = true
                )
            ) {
                return card
            }
        }
        return null
    }

    fun numberOfDebits(cards: List<Card>): Int {
        // Uses the same "DEBIT"/"DEBITO" rule as hasDebitCard, but counts every match instead of
        // stopping at the first.
        return cards.count { it.type.toLowerCase() == "DEBIT".toLowerCase() || it.type.toLowerCase() == "DEBITO".toLowerCase() }
    }

    fun getCardByToken(token: String, cards: List<Card>): Card? {
        for (card in cards) {
            // The token must match exactly, including case. The first match wins.
            if (card.token == token) return card
        }
        return null
    }

    fun containsCardWithLastFour(lastFour: String, cards: List<Card>): Boolean {
        return CardHelper.getCardByLastFour(cards, lastFour) != null
    }

    fun retrieveCardByLastFour(lastFour: String, cards: List<Card>): Card {
        // Throws a NullPointerException when no card matches, so call containsCardWithLastFour
        // first.
        return CardHelper.getCardByLastFour(cards, lastFour)!!
    }

    fun containsClabe(clabeAccount: String, clabeList: List<Clabe>): Boolean {
        return CardHelper.getClabeByLast(clabeList, clabeAccount) != null
    }

    fun getClabe(clabeAccount: String, clabeList: List<Clabe>): Clabe {
        // Throws a NullPointerException when no CLABE matches, so guard it with containsClabe.
        return CardHelper.getClabeByLast(clabeList, clabeAccount)!!
    }

    fun stillExistsCardOrToken(
        me: User,
        cashOutOperationInfo: CashOutOperationInfo
    ): Boolean {
        var stillExistCardOrToken = false
        // A user with no cards and no CLABEs can never match, so the lookups are skipped.
        if (me.cards.size == 0 && me.clabes.size == 0) {
            return stillExistCardOrToken
        }
        // The CLABE lookup only runs when no card matches
        if (CardHelper.getCardByLastFour(me.cards, cashOutOperationInfo.last4) != null ||
            CardHelper.getClabeByLast(me.clabes, cashOutOperationInfo.last4) != null
        ) {
            stillExistCardOrToken = true
        }
        return stillExistCardOrToken
    }

    fun canChooseMoreCashOutOptions(user: User, config: ConfigUser): Boolean {
        // With speiToCredit, cards of any type count, and more than one account is needed. For
        // example, 1 card plus 1 CLABE gives 2, which returns true.
        return if (config.speiToCredit) {
            user.cards.size + user.clabes.size > 1
        } else {
            // Without speiToCredit, only debit cards and CLABEs count, and one is enough.
            numberOfDebits(user.cards) + user.clabes.size >= 1
        }
    }
}
