/*
 * Models one entry of the transaction history as a Serializable holder of mostly string fields,
 * which is filled only through the nested UserTransactionBuilder. Raw data enters through the
 * companion factories: fromMap reads a server map with a nested account map and an optional
 * deposit map, withTransaction reads a Transaction model, and fromParseObject reads a ParseObject.
 * Each factory calls the builder's with-methods and ends in build(). The builder turns the textual
 * status into one of the eight StatusTransaction codes and holds the image and link as Uri values,
 * which build() turns back into strings. getStringStat and colorStat then map that status code to
 * a string resource and a color resource for display.
 */
package com.valriza.pocketpay.api.parse.model

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.annotation.IntDef
import com.parse.ParseObject
import com.valriza.pocketpay.R
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment
import com.valriza.pocketpay.utils.FormatUtils
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Most fields are public and mutable, but accountType and availableDepositDay are private and are
 * set only by build(), which can reach them because the builder is nested in this class.
 */
class UserTransaction : Serializable {
    var idTransaction: String? = null
    var amount: String? = null
    var bank: String? = null
    var cardLast4: String? = null
    /**
     * withTransaction stores the creation date here, or the payment date when the creation date is
     * null; fromMap stores null unless the date value is already a Date.
     */
    var timePass: Date? = null

    /**
     * The default 0 equals PAID, so an instance whose builder never received withStatus reads as
     * paid.
     */
    @StatusTransaction var status = 0

    /**
     * Holds a money-formatted string when built by withTransaction, but the raw toString() of the
     * map value when built by fromMap.
     */
    var fee: String? = null
    var displayName: String? = null
    /**
     * Keeps the NOT_SET marker only when created outside the builder; build() writes
     * Uri.toString() here, so an empty Uri becomes an empty string.
     */
    var userImage = NOT_SET
    var comments: String? = null
    var cardBrand: String? = null
    var cardType: String? = null
    private var accountType: String? = null
    private var availableDepositDay: String? = null
    /**
     * Same rule as userImage: NOT_SET until build() overwrites it with the builder's Uri as text.
     */
    var url = NOT_SET

    /**
     * Left null unless the builder received non-null deposit info.
     */
    var sentDepositInfo:SentDepositInfo?= null

    /**
     * build() sets this to true only when the builder's reaction flag is set, and emoji is copied
     * in that same case.
     */
    var hasReaction = false

    /**
     * fromMap is the only factory that fills code and password, both read from the top level of
     * the map.
     */
    var code: String? = null
    var password: String? = null
    var transactionType: String? = null
    var groupName: String? = null

    // Capturamos el tipo de transacción
    var txType: String? = null

    // Variable para reacciones
    var emoji: CharSequence? = ""

    // Mensaje de la transacción
    var message: String? = ""

    /**
     * Maps status to a string resource. PENDING is the one case that also looks at
     * transactionType, for example PENDING with "deposit" gives R.string.pending while PENDING
     * with "sent" or null gives R.string.pending_pay. UNKONW_ERROR and any value outside the
     * constants fall to R.string.error_status.
     */
    fun getStringStat(summaryTpe: TransactionHistoryFragment.TransactionHistoryType): Int = when (status) {
        PAID -> R.string.received
        PENDING_CASHOUT -> R.string.pending_cashout
        PENDING_DEPOSIT -> R.string.pending_deposit
        CANCELED -> R.string.cancelled_status
        PENDING -> if (transactionType == TRANSACTION_TYPE_DEPOSIT) R.string.pending else R.string.pending_pay
        REJECTED -> R.string.rejected
        EXPIRED -> R.string.expired
        else -> R.string.error_status
    }

    /**
     * Success color only for PAID, warning for the three pending codes, and error for CANCELED,
     * REJECTED, EXPIRED, UNKONW_ERROR and any other value.
     */
    val colorStat: Int
        get() = when (status) {
            PAID -> R.color.semantic_color_success_400
            PENDING_CASHOUT, PENDING_DEPOSIT, PENDING -> R.color.semantic_color_warning_400
            else -> R.color.semantic_color_error_400
        }

    /**
     * Lets lint flag ints assigned to status or returned by parseStatus that are not one of these
     * companion constants.
     */
    @IntDef(PAID, PENDING_CASHOUT, PENDING_DEPOSIT, CANCELED, PENDING, REJECTED, EXPIRED, UNKONW_ERROR)
    annotation class StatusTransaction

    /**
     * The constructor is private, so instances come only from BuilderUserTransaction(). Image and
     * link start as Uri.EMPTY and stay Uri values until build() converts them to strings.
     */
    class UserTransactionBuilder private constructor() : Serializable {
        private var idTransaction: String? = null
        private var amount: String? = null
        private var bank: String? = null
        private var cardLast4: String? = null
        private var timePass: Date? = null

        /**
         * Stays 0 (PAID) unless withStatus is called, and fromParseObject never calls it, so its
         * results always read as paid.
         */
        @StatusTransaction private var status = 0
        private var fee: String? = null
        private var displayName: String? = null
        private var userImage = Uri.EMPTY
        private var comments: String? = null
        private var cardBrand: String? = null
        private var cardType: String? = null
        private var availableDepositDay: String? = null
        private var depositInfo: SentDepositInfo? = null
        private var paymentReaction = false
        private var emoji: String? = null

        private var accountType: String? = null

        private var code: String? = null

        private var password: String? = null

        private var transactionType: String? = null

        private var url = Uri.EMPTY

        private var groupName: String? = null

        private var transactionId: String? = null

        private var message: String? = null

        private var txType: String? = null

        fun withDisplayName(displayName: String?): UserTransactionBuilder {
            this.displayName = displayName
            return this
        }

        /**
         * The parse result overwrites whatever the empty check assigned, so an empty string is
         * parsed as well. When parsing throws, the value assigned before the try is kept.
         */
        fun withUserImage(userImage: String?): UserTransactionBuilder {
            if (TextUtils.isEmpty(userImage)) {
                this.userImage = Uri.EMPTY
            }
            try {
                this.userImage = Uri.parse(userImage)
            } catch (e: Exception) {
                // se ignora una imagen inválida
            }
            return this
        }

        fun withTimePass(timePass: Date?): UserTransactionBuilder {
            this.timePass = timePass
            return this
        }

        fun withAmount(amount: String?): UserTransactionBuilder {
            this.amount = amount
            return this
        }

        fun withCardLast4(cardLast4: String?): UserTransactionBuilder {
            this.cardLast4 = cardLast4
            return this
        }

        fun withBank(bank: String?): UserTransactionBuilder {
            this.bank = bank
            return this
        }

        fun withComments(comments: String?): UserTransactionBuilder {
            this.comments = comments
            return this
        }

        /**
         * Stores the code produced by parseStatus, never the text. The parameter is non-null,
         * which is why fromMap passes "" for a missing status.
         */
        fun withStatus(status: String): UserTransactionBuilder {
            this.status = parseStatus(status)
            return this
        }

        fun withAccountType(accountType: String?): UserTransactionBuilder {
            this.accountType = accountType
            return this
        }

        fun withAvailableProcessing(processinTime: String?): UserTransactionBuilder {
            this.availableDepositDay = processinTime
            return this
        }

        /**
         * Only text that URLUtil.isValidUrl accepts replaces the link; anything else leaves the
         * current value, which is Uri.EMPTY by default, so fromMap's "" fallback builds an empty
         * url.
         */
        fun withUrl(url: String?): UserTransactionBuilder {
            try {
                if (URLUtil.isValidUrl(url)) {
                    this.url = Uri.parse(url)
                }
            } catch (e: Exception) {
                this.url = Uri.EMPTY
            }
            return this
        }

        /**
         * A null argument is ignored and keeps any deposit info set earlier.
         */
        fun withDepositInfo(sentDepositInfo: SentDepositInfo?): UserTransactionBuilder {
            if (null != sentDepositInfo) {
                this.depositInfo = sentDepositInfo
            }
            return this
        }

        /**
         * This flag decides whether build() copies emoji and sets hasReaction at all.
         */
        fun withReaction(hasReaction: Boolean): UserTransactionBuilder {
            this.paymentReaction = hasReaction
            return this
        }

        /**
         * Stored as given, but it reaches the transaction only if withReaction(true) was also
         * called.
         */
        fun withReactionChar(reaction: String?): UserTransactionBuilder {
            this.emoji = reaction
            return this
        }

        fun withCode(code: String?): UserTransactionBuilder {
            this.code = code
            return this
        }

        fun withPassword(password: String?): UserTransactionBuilder {
            this.password = password
            return this
        }

        fun withTransactionType(transactionType: String?): UserTransactionBuilder {
            this.transactionType = transactionType
            return this
        }

        fun withGroupName(groupname: String?): UserTransactionBuilder {
            this.groupName = groupname
            return this
        }

        fun withTxType(txType: String?): UserTransactionBuilder {
            this.txType = txType
            return this
        }

        fun withMessage(message: String?): UserTransactionBuilder {
            this.message = message
            return this
        }

        /**
         * Exact, case-sensitive match against the status strings, for example "pending_cashOut"
         * needs the capital O, so "Paid", "pending_cashout" and "" all become UNKONW_ERROR.
         */
        @StatusTransaction
        private fun parseStatus(status: String): Int {
            // obtenemos el estado de la transasacción para luego mostrarlo al usuario
            return when {
                "paid" == status -> {
                    PAID
                }
                "pending_cashOut" == status -> {
                    PENDING_CASHOUT
                }
                "pending_deposit" == status -> {
                    PENDING_DEPOSIT
                }
                "canceled" == status -> {
                    CANCELED
                }
                "pending" == status -> {
                    PENDING
                }
                "expired" == status -> {
                    EXPIRED
                }
                "rejected" == status -> {
                    REJECTED
                }
                else -> {
                    UNKONW_ERROR
                }
            }
        }

        fun withIdTransaction(idTransaction: String?): UserTransactionBuilder {
            this.idTransaction = idTransaction
            return this
        }

        fun withFee(fee: String?): UserTransactionBuilder {
            this.fee = fee
            return this
        }

        fun withCardType(cardType: String?): UserTransactionBuilder {
            this.cardType = cardType
            return this
        }

        fun withCardBrand(cardBrand: String?): UserTransactionBuilder {
            this.cardBrand = cardBrand
            return this
        }

        /**
         * Creates a new UserTransaction on each call and copies every builder field into it. The
         * Uri fields become strings here, with Uri.EMPTY giving "". Calling it twice on one
         * builder gives separate objects that share the same SentDepositInfo reference.
         */
        fun build(): UserTransaction {
            val userTransaction = UserTransaction()
            userTransaction.accountType = accountType
            userTransaction.idTransaction = idTransaction
            userTransaction.amount = amount
            userTransaction.bank = bank
            userTransaction.cardLast4 = cardLast4
            userTransaction.timePass = timePass
            userTransaction.fee = fee
            userTransaction.displayName = displayName
            userTransaction.userImage = userImage.toString()
            userTransaction.status = status
            userTransaction.comments = comments
            userTransaction.cardBrand = cardBrand
            userTransaction.cardType = cardType
            userTransaction.availableDepositDay = availableDepositDay
            userTransaction.url = url.toString()
            userTransaction.code = code
            userTransaction.password = password
            userTransaction.transactionType = transactionType
            userTransaction.groupName = groupName
            userTransaction.txType = txType

            // Without a reaction, emoji keeps the outer default "" and hasReaction stays false,
            // even if withReactionChar was called.
            if (paymentReaction) {
                userTransaction.hasReaction = true
                userTransaction.emoji = emoji
            }

            // Leaves sentDepositInfo at null when no deposit info was supplied.
            if (depositInfo != null) {
                userTransaction.sentDepositInfo = depositInfo
            }

            userTransaction.message = message

            return userTransaction
        }

        companion object {
            @JvmStatic
            fun BuilderUserTransaction(): UserTransactionBuilder {
                return UserTransactionBuilder()
            }
        }
    }

    companion object {
        /**
         * Keys read from the server map in fromMap; the values must match the field names the
         * server sends.
         */
        private const val KEY_STATUS = "status"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_ID_TRANSACTION = "objectId"
        private const val KEY_FEE = "fee"
        private const val KEY_NAME = "payerName"
        private const val KEY_PAYER_IMAGE_URL = "payerImageLink"
        private const val KEY_RECEIVER_IMAGE_URL = "receiverImageLink"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_RECEIVER_NAME = "receiverName"
        private const val KEY_ID = "id"
        private const val KEY_CARD_BRAND = "cardBrand"
        private const val KEY_CARD_TYPE = "cardType"
        private const val KEY_URL = "url"
        private const val KEY_DATE = "date"
        /**
         * Same text as KEY_ACCOUNT_TYPE, but this key is looked up in the top-level map and that
         * one in the nested account map.
         */
        private const val KEY_TRANSACTION_KEY = "type"
        private const val KEY_REACTION = "reaction"
        private const val KEY_CODE = "code"
        private const val KEY_PASSWORD = "password"
        private const val KEY_GROUP_NAME = "groupName"
        private const val KEY_TX_TYPE = "transactionType"

        private const val KEY_MESSAGE = "message"

        //<editor-fold desc="KEYS GENERAL - Keys Generales">
        //KEY INFORMATIÓN DE USUARIO
        private const val KEY_IMAGE_URL = "imageUrl"
        private const val KEY_DISPLAY_NAME = "displayName"
        private const val KEY_PAYER_NAME = "payerName"

        //KEY INFO BANK
        private const val KEY_ACCOUNT_LAST_FOUR = "last4"
        /**
         * Read from the nested account map, not from the top-level map.
         */
        private const val KEY_ACCOUNT_BRAND = "brand"
        private const val KEY_ACCOUNT_TYPE = "type"
        //</editor-fold>
        const val PAID = 0
        const val PENDING_CASHOUT = 1
        const val PENDING_DEPOSIT = 2
        const val CANCELED = 3
        const val PENDING = 4
        const val REJECTED = 5
        const val EXPIRED = 6
        const val UNKONW_ERROR = 7
        /**
         * Compared against the receiver name after lowercasing, so "SwapKey" and "SWAPKEY" also
         * match.
         */
        const val SWAP_KEY = "swapkey"
        /**
         * Marker left in userImage and url until build() overwrites them.
         */
        const val NOT_SET = "NOT_SET"
        const val TRANSACTION_TYPE_SENT = "sent"
        /**
         * getStringStat compares transactionType with this value to tell a pending deposit from a
         * pending payment.
         */
        const val TRANSACTION_TYPE_DEPOSIT = "deposit"
        const val TRANSACTION_TYPE_GROUP = "group"
        const val TRANSACTION_TYPE_ATM = "atm"


        /**
         * isSameUser selects whose name is shown: the receiver when true and the payer when false.
         * bank receives the card type rather than a bank name, the fee is formatted as money, and
         * the link is set only when isUrlForMe accepts it. Status goes through parseStatus like
         * any other source.
         */
        fun withTransaction(
            transaction: Transaction,
            isSameUser: Boolean): UserTransaction {
            //<editor-fold desc="Nuevo Objeto">
            val token =  UserTransactionBuilder.BuilderUserTransaction()
                .withStatus(transaction.status)
                .withAmount(transaction.amount.toString() + "")
                .withComments(transaction.description)
                .withDisplayName(if (isSameUser) transaction.receiverName else transaction.payerName)
                .withTimePass(if (transaction.createdAt == null) transaction.payedAt else transaction.createdAt)
                .withBank(transaction.cardType)
                .withFee(FormatUtils.formatMoney(transaction.payerFee))
                .withCardLast4(transaction.last4)
                .withCardBrand(transaction.cardBrand.mName)
                .withIdTransaction(transaction.objectId)

            // The link is attached only when isUrlForMe accepts it; otherwise url builds as "".
            if (isUrlForMe(isSameUser, transaction)) {
                token.withUrl(transaction.url)
            }

            //</editor-fold>
            return token.build()
        }

        /**
         * Returns true only when every check passes: the current user is the payer, url and
         * receiverName are non-empty, the lowercased receiverName equals "swapkey", and status is
         * exactly "pending_cashOut". For example, receiver "SwapKey" with status "pending_cashOut"
         * gives true, and the same receiver with "pending" gives false.
         */
        fun isUrlForMe(isSameUser: Boolean, transaction: Transaction): Boolean {
            val url = transaction.url
            if (isSameUser) {
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty((transaction.receiverName))) {
                        if (SWAP_KEY == transaction.receiverName.lowercase(Locale.getDefault())) {
                            if (!TextUtils.isEmpty(transaction.status)) {
                                return transaction.status == "pending_cashOut"
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Uses the same chain of checks as isUrlForMe: when they all pass it returns the url,
         * otherwise it returns the description. The two methods should change together so the
         * comment text matches the link that is attached.
         */
        fun getComments(
            isSameUser: Boolean,
            transaction: Transaction): String {
            val url = transaction.url
            if (isSameUser) {
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty((transaction.receiverName))) {
                        if (SWAP_KEY == transaction.receiverName.lowercase(Locale.getDefault())) {
                            if (!TextUtils.isEmpty(transaction.status)) {
                                if (transaction.status == "pending_cashOut") {
                                    return url
                                }
                            }
                        }
                    }
                }
            }
            return transaction.description
        }

        /**
         * A null object still yields a transaction, with empty fields, status PAID, and empty
         * image and url strings. The amount is the double's text, for example 12.5 becomes "12.5".
         */
        fun fromParseObject(pObject: ParseObject?): UserTransaction {
            val userTransaction = UserTransactionBuilder.BuilderUserTransaction()
            if (pObject != null) {
                userTransaction
                    .withAmount(pObject.getDouble("amount").toString() + "")
                    .withComments(pObject.getString("description"))
                    .withDisplayName(pObject.getString("payerName"))
                    .withTimePass(pObject.createdAt)
                    .withIdTransaction(pObject.objectId)
            }
            return userTransaction.build()
        }

        /**
         * Function to create [UserTransaction] from a map object
         *
         * @param [map] a map from where to extract the object data.
         *
         * @return [UserTransaction] created from the map object given.
         */
        fun fromMap(map: Map<String, Any>): UserTransaction {
            // comparación sin efecto con un id concreto
            if ((map[KEY_ID] as? String) == "mQGtHSYzDG") {
            }

            // objeto de apoyo para recibir account del json recibido
            val accountAux =
                if (map[KEY_ACCOUNT] is Map<*, *>) map[KEY_ACCOUNT] as Map<String, *>?
                else null

            // tipo de la cuenta
            val cardTypeAux = if (accountAux != null)
                // This is a hard cast, so a non-string value under the key throws instead of
                // becoming null, and the same holds for brand and last4 below.
                accountAux[KEY_ACCOUNT_TYPE] as String?
            else null

            // marca de la cuenta
            val brand = if (accountAux != null)
                // The brand is used twice below, as cardBrand and as bank.
                accountAux[KEY_ACCOUNT_BRAND] as String?
            else null

            // últimos 4 dígitos de la cuenta
            val cardLast4Aux = if (accountAux != null)
                // Also a hard cast; a missing key gives null, which passes through the builder
                // unchanged.
                accountAux[KEY_ACCOUNT_LAST_FOUR] as String?
            else null

            // código de retiro
            val withdrawCodeAux = map[KEY_CODE] as String?

            // contraseña de retiro
            val withdrawPasswordAux = map[KEY_PASSWORD] as String?

            // preguntamos si existe un objeto de depósito en la respuesta
            val withdrawDepositInfoAux = map["deposit"].let {
                // Deposit info is built only when the value is a HashMap; any other map type or a
                // missing key gives null, which withDepositInfo ignores.
                if (it is HashMap<*, *>)
                    SentDepositInfo.createWithMap(it as HashMap<String, Any?>)
                else null
            }

            // Missing top-level values mostly become "", for example a missing status becomes ""
            // and then UNKONW_ERROR. The date is null unless it is already a Date, and the mere
            // presence of a reaction value sets both the flag and the stored reaction text.
            return UserTransactionBuilder.BuilderUserTransaction()
                .withIdTransaction(map[KEY_ID] as? String ?: "")
                .withAmount(if (map[KEY_AMOUNT] != null) map[KEY_AMOUNT].toString() else "")
                .withComments(if (map[KEY_DESCRIPTION] != null) map[KEY_DESCRIPTION].toString() else "")
                .withTimePass(map[KEY_DATE] as? Date)
                .withStatus(if (map[KEY_STATUS] != null) map[KEY_STATUS].toString() else "")
                .withFee(if (map[KEY_FEE] != null) map[KEY_FEE].toString() else "")
                .withDisplayName(if (map[KEY_DISPLAY_NAME] != null) map[KEY_DISPLAY_NAME].toString() else "")
                .withUserImage(
                    if (map[KEY_IMAGE_URL] != null) map[KEY_IMAGE_URL].toString() else {
                        // imageUrl takes priority. Without it, a "type" of "received" uses the
                        // payer's image link and any other type uses the receiver's, with "" when
                        // the chosen link is absent.
                        if (map["type"] == "received") {
                            if (map["payerImageLink"] != null) map["payerImageLink"].toString() else ""
                        } else {
                            if (map["receiverImageLink"] != null) map["receiverImageLink"].toString() else ""
                        }
                    }
                )
                .withCardBrand(if (brand != null) brand else null)
                .withCardType(if (cardTypeAux != null) cardTypeAux else null)
                .withBank(if (brand != null) brand else null)
                .withCardLast4(if (cardLast4Aux != null) cardLast4Aux else null)
                .withAccountType(if (cardTypeAux != null) cardTypeAux else null)
                .withUrl(if (map[KEY_URL] != null) map[KEY_URL].toString() else "")
                .withDepositInfo(if (withdrawDepositInfoAux != null) withdrawDepositInfoAux else null)
                .withReaction(map[KEY_REACTION] != null)
                .withReactionChar(if (map[KEY_REACTION] != null) map[KEY_REACTION].toString() else "")
                .withCode(if (withdrawCodeAux != null) withdrawCodeAux else null)
                .withPassword(if (withdrawPasswordAux != null) withdrawPasswordAux else null)
                .withTransactionType(if (map[KEY_TRANSACTION_KEY] != null) map[KEY_TRANSACTION_KEY].toString() else "")
                .withGroupName(if (map[KEY_GROUP_NAME] != null) map[KEY_GROUP_NAME].toString() else "")
                .withTxType(if (map[KEY_TX_TYPE] != null) map[KEY_TX_TYPE].toString() else "")
                .withMessage(if (map[KEY_MESSAGE] != null) map[KEY_MESSAGE].toString() else "")
                .build()
        }

        /**
         * Converts each map in order, so an empty input gives an empty list, and an exception from
         * any one map stops the whole conversion.
         */
        fun fromArrayMap(data: ArrayList<Map<String, Any>>): ArrayList<UserTransaction> {
            val list: ArrayList<UserTransaction> = ArrayList<UserTransaction>()
            for (map: Map<String, Any> in data) {
                list.add(fromMap(map))
            }
            return list
        }
    }
}
