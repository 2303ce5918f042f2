/*
 * Wraps a ParseUser with profile, balance, account type and payment lists that callers fill in.
 * Building one reads the ParseUser's session token, which must not be null, and starts a
 * background fetch that nothing waits on. A few properties (username, promo, isVerified, objectID)
 * read or write the wrapped ParseUser directly. The other fields are plain values set from
 * outside. The list-replacing methods swap contents in place, and the account-type checks compare
 * the lowercased account string with fixed names.
 */
package com.valriza.pocketpay.api.parse.model

import com.parse.ParseUser
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.model.UserPasswordConfig
import com.valriza.pocketpay.user.model.UserProfileConfig
import com.valriza.pocketpay.wallet.model.WalletItem
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

data class User(
    val pUser: ParseUser
) : Serializable {

    /**
     * These lists are val, so the add methods clear and refill them; any reference held elsewhere
     * sees the new contents.
     */
    val cards = ArrayList<Card>()
    val clabes = ArrayList<Clabe>()
    val wallet = ArrayList<WalletItem>()
    val frequents = ArrayList<FrequentContact>()

    /**
     * Holds the negative INVALID_BALANCE sentinel from the companion until a caller assigns a real
     * balance.
     */
    var balance: BigDecimal = INVALID_BALANCE
    /**
     * "NOT_SET" matches none of the account-type constants, so every isBasic/isPrime/etc. check
     * returns false until account is assigned.
     */
    var account: String = "NOT_SET"
    var address: UserAddress? = null
    var birth: String? = null
    var clabeUserSwap: String? = null
    var country: String? = null
    var createdAt: Date? = null
    var curp: String? = null
    var email: String? = null
    var isEmailVerified: Boolean = false
    var firstName: String? = null
    var hasSwapCard: Boolean = false
    var hasBeneficiaries: Boolean = false
    var hasConfirmedTerms: Boolean = false
    var hasInstallation: Boolean = false
    var hasSwapkeyPin: Boolean = false
    var imageProfileURL: String? = null
    var income: String? = null
    var isExternalMerchant: Boolean = false
    var isForeign: Boolean = false
    var isMandatoryTerms: Boolean = false
    var isPEP: Boolean = false
    var kycMandatory: Boolean = false
    var kycVisible: Boolean = false
    var lastName: String? = null
    var lastName2: String? = null
    var lastSession: String? = null
    var nationality: String? = null
    var needCURP: Boolean = false
    var needSetBeneficiaries: Boolean = false
    var occupation: String? = null
    var phone: String? = null
    var rfc: String? = null
    var userGender: String? = null
    var userId: String? = null
    var userState: String? = null
    var userTag: String? = null
    var userLimit: BigDecimal? = null
    var electoralId: String? = null
    var forbiddenWords: List<String>? = null
    var mandatoryProfileFields: ArrayList<String>? = null
    var userPasswordConfig = UserPasswordConfig()
    var userProfileConfig = UserProfileConfig()
    var displayEveryDaysTerms = 7

    /**
     * The setter copies the given items into the existing list instead of replacing the reference.
     */
    var receivers = java.util.ArrayList<Receiver>()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    val maskedEmail: String
        get() {
            val email = this.email
            if (email != null) {
                val list = email.split("@")
                return list[0].first().plus("****@${list[1]}")
            }
            return ""
        }

    fun addCards(cards: ArrayList<Card>) {
        this.cards.clear()

        this.cards.addAll(cards)
    }

    fun addClabes(clabes: ArrayList<Clabe>) {
        this.clabes.clear()
        this.clabes.addAll(clabes)
    }

    fun addWallet(wallet: ArrayList<WalletItem>) {
        this.wallet.clear()
        this.wallet.addAll(wallet)
    }

    /**
     * Matches by the clabe string rather than object identity and removes at most one entry. The
     * index comes from indexOf on the last matching element. With no match the index stays -1 and
     * nothing is removed.
     */
    fun removeClabe(clabe: Clabe) {
        var index = -1

        // We set the correct index.
        clabes.forEach {
            if (it.clabe == clabe.clabe) {
                index = this.clabes.indexOf(it)
            }
        }

        // If the index was changed, we can try to remove the object.
        if (index > -1) {
            clabes.removeAt(index)
        }
    }

    /**
     * Same approach as removeClabe, matching on token.
     */
    fun removeCard(card: Card) {
        var index = -1

        cards.forEach {
            if (it.token == card.token) {
                index = this.cards.indexOf(it)
            }
        }

        if (index > -1) {
            cards.removeAt(index)
        }
    }

    /**
     * mandatoryProfileFields must be set first or the !! throws. This returns true at the first
     * listed field that is empty, and names it does not recognise are skipped. "state" only counts
     * for non-foreign users. A null address makes every address part count as missing.
     */
    fun userInfoIsIncomplete(): Boolean {
        mandatoryProfileFields!!.forEach { field ->
            when (field) {
                "firstName" -> if (firstName.isEmptyOrNull()) return true
                "lastName" -> if (lastName.isEmptyOrNull()) return true
                "lastName2" -> if (lastName2.isEmptyOrNull()) return true
                "birth" -> if (birth.isEmptyOrNull()) return true
                "occupation" -> if (occupation.isEmptyOrNull()) return true
                "incomeSource" -> if (income.isEmptyOrNull()) return true
                "state" -> if (userState.isEmptyOrNull() && !isForeign) return true
                "email" -> if (email.isEmptyOrNull()) return true
                "sex" -> if (userGender.isEmptyOrNull()) return true
                "address" -> if (address?.street.isNullOrEmpty() ||
                    address?.externalNumber.isNullOrEmpty() ||
                    address?.neighborhood.isNullOrEmpty() ||
                    address?.municipalityName.isNullOrEmpty()
                ) return true
            }
        }
        return false
    }

    fun isCompleteInfo(): Boolean = !userInfoIsIncomplete()

    /**
     * Also treats the literal text "null" as empty, so a value stored that way still counts as
     * missing.
     */
    private fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty() || this == "null"

    /**
     * Needs non-null, non-empty first and last names, e.g. "Ana" and "Ruiz" give "A**** R****".
     */
    fun getMaskedName(): String = "${firstName!!.first()}**** ${lastName!!.first()}****"

    /**
     * Null parts are printed as the text "null", e.g. "Ana Ruiz null".
     */
    val completeName: String get() = "${this.firstName} ${this.lastName} ${this.lastName2}"

    fun getAddress1(): String = "${address?.street} ${address?.externalNumber}"

    enum class StatusMessageProfile {
        empty,
        tag,
        not_verified,
        review
    }

    /**
     * Locale.ROOT lowercasing makes "BASIC" and "basic" both match, whatever the device locale.
     */
    fun isBasic(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_BASIC

    fun isFraudulent(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_FRAUDULENT

    fun isInReview(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_REVIEW

    fun isTrusted(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_TRUSTED

    fun isPrime(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_PRIME

    fun isSwapper(): Boolean = account.lowercase(Locale.ROOT) == ACCOUNT_TYPE_SWAPPER

    var hasMulticard: Boolean = true

    companion object {
        val INVALID_BALANCE = BigDecimal("-${1234567.0}")
        val NOT_PROMO = BigDecimal(-1)

        const val genderFemale = "F"
        const val genderMale = "M"
        const val KEY_IMAGE_LINK = "imageLink"
        const val SWAPPER: String = "swapper"
        private const val ACCOUNT_TYPE_BASIC = "basic"
        private const val ACCOUNT_TYPE_FRAUDULENT = "fraudulent"
        private const val ACCOUNT_TYPE_PREMIUM = "premium"
        private const val ACCOUNT_TYPE_PRIME = "prime"
        private const val ACCOUNT_TYPE_REVIEW = "in_review"
        private const val ACCOUNT_TYPE_TRUSTED = "trusted"
        private const val ACCOUNT_TYPE_SWAPPER = "swapper"
        private const val KEY_USER_VERIFIED = "user_verified"
        private const val KEY_PROMO = "promo"

        @JvmStatic
        fun with(parseUser: ParseUser): User {
            return User(parseUser)
        }

        @JvmStatic
        val currentUser: User?
            get() = if (ParseUser.getCurrentUser() != null) with(ParseUser.getCurrentUser()) else null
    }

    var username: String?
        get() = parseUser?.username
        set(value) {
            parseUser?.username = value
        }

    /**
     * Starts as pUser but can be reassigned or set to null. When null, username and objectID give
     * null, isVerified gives false and promo gives NOT_PROMO.
     */
    var parseUser: ParseUser? = pUser

    var sessionToken: String

    /**
     * This runs after parseUser is initialised. The !! throws when the ParseUser has no session
     * token. The fetch is not awaited, so values read from parseUser right after construction may
     * predate it.
     */
    init {
        // Parse Stuffs
        sessionToken = pUser.sessionToken!!
        pUser.fetchInBackground<ParseUser>()
    }

    val promo: BigDecimal
        get() = try {
            // No user, or a user with no promo key, gives NOT_PROMO (-1), as does any exception
            // thrown while reading; NOT_PROMO differs from a zero promo.
            if (parseUser?.containsKey(KEY_PROMO) != true) {
                NOT_PROMO
            } else {
                val number = parseUser?.getNumber(KEY_PROMO)?.toDouble() ?: 0.0
                BigDecimal(number)
            }
        } catch (ex: Exception) {
            NOT_PROMO
        }

    /**
     * The setter only changes the local ParseUser; nothing here saves it to the server.
     */
    var isVerified: Boolean
        get() = parseUser?.getBoolean(KEY_USER_VERIFIED) ?: false
        set(value) {
            parseUser?.put(KEY_USER_VERIFIED, value)
        }

    val objectID: String?
        get() = parseUser?.objectId

    /**
     * Prefers userId, falls back to the ParseUser objectId, and throws when both are null.
     */
    val userIdentifier: String
        get() = userId ?: objectID ?: throw Exception("User is not loaded")
}
