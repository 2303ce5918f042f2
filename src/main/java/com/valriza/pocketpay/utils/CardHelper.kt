/*
 * Lookup and classification helpers over a user's cards and CLABE accounts, all exposed as static
 * companion functions. Callers pass a token, a last-four string or a frequent account, and
 * tryToFindWithToken and getCardOrCableFromFrequent route it to either a card search or a CLABE
 * search. The hit is wrapped in ResultFromToken, and the other slot is left null. The debit and
 * credit tests compare the upper-cased card type with Spanish and English words, and the list
 * helpers build on them. getBestPaymentMethod wraps a balance pseudo-card in PaymentHelper.
 */
package com.valriza.pocketpay.utils

import com.valriza.pocketpay.addclabe.FrequentClabe
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.Clabe
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.utils.validator.ClabeValidator

import java.math.BigDecimal
import java.util.Locale

class CardHelper {
    companion object {
        @JvmStatic
        fun tryToFindWithToken(user: User, token: String): ResultFromToken {
            // Only the length picks the branch: an 18-character token is searched among the
            // CLABEs, as a last-four or full match, and any other length, say 16, is searched
            // among card tokens.
            return if (token.length == 18) {
                ResultFromToken(
                    card = null,
                    clabe = getClabeByLastOrComplete(user.clabes, token)
                )
            } else {
                ResultFromToken(
                    card = getCardByToken(user.cards, token),
                    clabe = null
                )
            }
        }
        @JvmStatic
        fun hasDebitCard(cardList: List<Card>): Boolean {
            if (cardList.isEmpty()) return false
            // The type comparison ignores case, so "Debit", "debito" and "DEBITO" all count as
            // debit.
            return cardList.any { isDebit(it) }
        }

        @JvmStatic
        fun hasCreditCard(cardList: List<Card>): Boolean {
            if (cardList.isEmpty()) return false
            return cardList.any { isCredit(it) }
        }

        @JvmStatic
        fun getFirstCreditCard(cardList: List<Card>): Card? {
            return cardList.firstOrNull { isCredit(it) }
        }

        @JvmStatic
        fun getFirstDebitCard(cardList: List<Card>): Card? {
            return cardList.firstOrNull { isDebit(it) }
        }

        @JvmStatic
        fun getCardByLastFour(cardList: List<Card>, lastFour: String): Card? {
            return cardList.firstOrNull { it.last4 == lastFour }
        }

        @JvmStatic
        fun getClabeByLast(clabeList: List<Clabe>, lastFour: String): Clabe? {
            return clabeList.firstOrNull { it.getLastFour() == lastFour }
        }

        @JvmStatic
        fun getClabeByLastOrComplete(clabeList: List<Clabe>, lastFour: String): Clabe? {
            // A CLABE matches when either its last four or its full number equals the argument,
            // and the first match in list order wins.
            return clabeList.firstOrNull { it.getLastFour() == lastFour || it.clabe == lastFour }
        }

        @JvmStatic
        fun getCardByToken(clabeList: List<Card>, token: String): Card? {
            return clabeList.firstOrNull { it.token == token }
        }

        /**
         * The amount, lastToken and cardList play no part in the result; because the balance card
         * is never null, needToCreate comes out false.
         */
        @JvmStatic
        fun getBestPaymentMethod(
            amountToTransfer: Float,
            amountInPocketBalance: Double,
            lastToken: String,
            cardList: List<Card>
        ): PaymentHelper {
            // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055…; only FormatUtils.formatMoney decides how it is shown.
            val amountInBalance = BigDecimal(amountInPocketBalance)
            return PaymentHelper(
                card = createPocketPayCard(amountInBalance)
            )
        }

        @JvmStatic
        fun createPocketPayCard(amountInBalance: BigDecimal): Card {
            // last4 carries the formatted balance text instead of digits, and brand, name and type
            // all use the POCKET_BALANCE name.
            val cardPayload = mutableMapOf(
                "token" to "",
                "bank" to "Saldo Swap",
                "name" to Card.Brand.POCKET_BALANCE.mName,
                "expDate" to "expDate",
                "type" to Card.Brand.POCKET_BALANCE.mName,
                "last4" to FormatUtils.formatMoney(amountInBalance),
                "brand" to Card.Brand.POCKET_BALANCE.mName,
                "color" to Card.CardColor.POCKET_BALANCE_COLOR,
                "verified" to false
            )
            return Card.withMap(cardPayload as Map<String, Any>)
        }

        @JvmStatic
        fun isDebit(it: Card): Boolean {
            return ("DEBITO" == it.type.uppercase(Locale.getDefault()) || "DEBIT" == it.type.uppercase(Locale.getDefault()))
        }

        @JvmStatic
        fun isCredit(it: Card): Boolean {
            return ("CREDIT" == it.type.uppercase(Locale.getDefault()) || "CREDITO" == it.type.uppercase(Locale.getDefault()))
        }

        /**
         * Returns false both when no card has this token and when the card found is not a credit
         * card.
         */
        @JvmStatic
        fun isCredit(cardList: List<Card>, token: String): Boolean {
            val foundPayment = getCardByToken(cardList, token)
            if (foundPayment != null) {
                return isCredit(foundPayment)
            }
            return false
        }

        @JvmStatic
        fun getDebitCards(cardList: List<Card>): List<Card> {
            return cardList.filter { card -> isDebit(card) }
        }

        @JvmStatic
        fun getCreditCards(cardList: List<Card>): List<Card> {
            return cardList.filter { card -> isCredit(card) }
        }

        @JvmStatic
        fun getCardOrCableFromFrequent(
            frequentClabe: FrequentClabe,
            cards: List<Card>,
            clabes: List<Clabe>
        ): ResultFromToken {
            // Si el frequent es una tarjeta, regresamos la tarjeta correspondiente.
            if (CardNumberValidator.isLuhnValid(frequentClabe.account)) {
                // When isLuhnValid accepts the account, it is treated as a card number, and only its
                // last four digits are matched.
                val last4 = frequentClabe.account.takeLast(4)
                return ResultFromToken(
                    card = getCardByLastFour(cards, last4),
                    clabe = null
                )
            }

            // Si el frequent es un clabe, regresamos el clabe correspondiente.
            if (ClabeValidator.isClabeInterbancaria(frequentClabe.account)) {
                // The full account is passed, so it can match either a stored CLABE's full number
                // or its last four.
                val clabe = getClabeByLastOrComplete(clabes, frequentClabe.account)
                return ResultFromToken(
                    card = null,
                    clabe = clabe
                )
            }
            // Neither validator accepted the account, so both slots stay null and foundPayment is
            // false.
            return ResultFromToken()
        }

        /**
         * Returns a new list and leaves the input unchanged; removal happens only when some card
         * shares the token, and it then removes the first element equal to card under Card's
         * equality.
         */
        @JvmStatic
        fun removeCardFromList(cards: List<Card>, card: Card): List<Card> {
            val auxCardList = cards.toMutableList()
            val found = auxCardList.firstOrNull { it.token == card.token }
            if (found != null) {
                auxCardList.remove(card)
            }
            return auxCardList
        }
    }



    class PaymentHelper(val card: Card?) {
        /**
         * Fixed at construction: true only when no card was supplied.
         */
        val needToCreate: Boolean = card == null
    }

    class ResultFromToken(var card: Card? = null, var clabe: Clabe? = null) {
        val foundPayment: Boolean
        init {
            // Computed once from the constructor values, so later assignments to card or clabe do
            // not update foundPayment.
            foundPayment = card != null || clabe != null
        }
    }
}
