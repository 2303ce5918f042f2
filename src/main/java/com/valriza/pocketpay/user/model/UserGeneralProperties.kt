/*
 * Builds an immutable user profile snapshot from a loosely typed key-value map. The companion's
 * with reads each key and converts it with toString, number parsing, casts or the getBooleanValue
 * helper, then passes the values positionally to the constructor. Keys differ in strictness: some
 * fall back to defaults when absent, while others throw when missing or of the wrong type, so the
 * incoming map must carry those entries in the expected types.
 */
package com.valriza.pocketpay.user.model

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * Most fields mirror map keys, though several are renamed, and address, rfc, curp and the other
 * nullable identity fields may stay null.
 */
data class UserGeneralProperties(val userId: String,
                                 val sessionToken: String,
                                 val firstName: String,
                                 val lastName: String,
                                 val lastName2: String,
                                 val email: String,
                                 val birthDate: String,
                                 val state: String,
                                 val gender: String,
                                 val emailVerified: Boolean,
                                 val phone: String,
                                 val account: String,
                                 val limit: Float,
                                 val urlImageProfile: String,
                                 val hasPin: Boolean,
                                 val hasConfirmedPin: Boolean,
                                 val occupation: String = "",
                                 val income: String,
                                 val hasConfirmedTerms: Boolean,
                                 val isMandatoryTerms: Boolean,
                                 val displayEveryDaysTerms: Int,
                                 val lastSession: String,
                                 val shouldResetPIN: Boolean,
                                 val limitMessage: String,
                                 val isForeign: Boolean,
                                 val rfc: String? = null,
                                 val curp: String? = null,
                                 val electoralId: String? = null,
                                 val country: String? = null,
                                 val nationality: String? = null,
                                 val address: UserAddress? = null,
                                 val hasSwapCard: Boolean,
                                 val mandatoryProfileFields: ArrayList<String>,
                                 val hasPassword: Boolean,
                                 val shouldResetPassword: Boolean,
                                 val hasSwapkeyPin: Boolean,
                                 val preventExpiredPassword: Boolean,
                                 val passwordExpired: Boolean,
                                 val isPEP: Boolean,
                                 val hasInstallation: Boolean,
                                 val hasBeneficiaries: Boolean,
                                 val needSetBeneficiaries: Boolean,
                                 val needCURP: Boolean,
                                 val isExternalMerchant: Boolean,
                                 val createdAt: Date,
                                 val hasMulticard: Boolean,
                                 val imageProfileURL: String,
                                 val kycVisible: Boolean,
                                 val kycMandatory: Boolean) {
    companion object {
        /**
         * Precondition: if lastSession is present it must be a Date, limit and
         * displayEveryDaysTerms must hold numeric text, and flags read through getBooleanValue
         * must be Boolean or absent; otherwise a cast or parse exception escapes.
         */
        @JvmStatic
        fun with(map: HashMap<String, Any>): UserGeneralProperties {
            // The pattern gives a two-digit day, the full month name in the default locale, a
            // four-digit year and 24-hour time, and it shapes the lastSession text.
            val sdfDate = SimpleDateFormat("dd MMMM yyyy HH:mm")

            // Defaults to the current time, so a user with no recorded session still shows a
            // formatted timestamp.
            var lastSession = sdfDate.format(Date())

            if (map.containsKey("lastSession")) {
                // Any present value that is not a Date, including an explicit null, throws
                // ClassCastException.
                lastSession = sdfDate.format(map["lastSession"] as Date)
            }

            // Calling toString on a missing key yields the literal text null rather than failing,
            // so required string keys are not validated here.
            val userId = map["userId"].toString()
            val sessionToken = map["sessionToken"].toString()
            // Optional name and contact keys use containsKey to turn absence into an empty string
            // instead of the text null.
            val firstName = if (map.containsKey("firstName")) map["firstName"].toString() else ""
            val lastName = if (map.containsKey("lastName")) map["lastName"].toString() else ""
            val lastName2 = if (map.containsKey("lastName2")) map["lastName2"].toString() else ""
            val email = if (map.containsKey("email")) map["email"].toString() else ""
            val birthDate = if (map.containsKey("birthDate")) map["birthDate"].toString() else ""
            val state = map["state"].toString()
            val gender = map["gender"].toString()
            // getBooleanValue turns a missing flag into false.
            val emailVerified = map["emailVerified"].getBooleanValue()
            val phone = map["phone"].toString()
            val account = map["account"].toString()
            // A missing key becomes the text null, which toFloat rejects with
            // NumberFormatException; a stored 1500 becomes the text 1500 and then 1500.0.
            val limit = map["limit"].toString().toFloat()
            val urlImageProfile = map["urlImageProfile"].toString()
            val hasPin = map["hasPin"].getBooleanValue()
            val hasConfirmedPin = map["hasConfirmedPin"].getBooleanValue()
            val occupation = if (map.containsKey("occupation")) map["occupation"].toString() else ""
            val hasConfirmedTerms = map["hasConfirmedTerms"].getBooleanValue()
            val isMandatoryTerms = map["isMandatoryTerms"].getBooleanValue()
            // The value must be integral in text form: 30 parses, but a Double 30.0 prints as 30.0
            // and toInt throws.
            val displayEveryDaysTerms = map["displayEveryDaysTerms"].toString().toInt()
            val shouldResetPIN = map["shouldResetPIN"].getBooleanValue()
            // The income field is filled from the incomeSource key.
            val income = if (map.containsKey("incomeSource")) map["incomeSource"].toString() else ""
            // The limitMessage field is read from the messageLimit key.
            val limitMessage = map["messageLimit"].toString()
            // The safe call plus elvis gives false when the key is absent.
            val isForeign = map["isForeign"]?.getBooleanValue() ?: false
            // Plain casts accept a String or null but throw for any other type, unlike the as?
            // casts for nationality and country, which turn a wrong type into null.
            val rfc = map["rfc"] as String?
            val curp = map["curp"] as String?
            val electoralId = map["claveElector"] as String?
            val nationality = map["nationality"] as? String
            val country = map["country"] as? String
            // When location is present it must be a list of string maps; only the first entry is
            // converted, and an empty list throws IndexOutOfBoundsException. An absent location
            // leaves address null.
            val address = map.get("location")?.let { UserAddress.fromMap((map["location"] as ArrayList<HashMap<String, String>>)[0]) }
            val hasSwapCard = map["hasSwapCard"].getBooleanValue()
            // An absent list becomes an empty one, so callers can iterate without null checks.
            val mandatoryProfileFields = map["mandatoryProfileFields"] as ArrayList<String>? ?: arrayListOf()
            val hasPassword = map["hasPassword"].getBooleanValue()
            val shouldResetPassword = map["shouldResetPassword"].getBooleanValue()
            // Read from the hasKeyboardPin key; as? makes any non-Boolean value false instead of
            // throwing.
            val hasSwapkeyPin = map["hasKeyboardPin"] as? Boolean ?: false
            val preventExpiredPassword = map["preventExpiredPassword"]?.getBooleanValue() ?: false
            val passwordExpired = map["passwordExpired"]?.getBooleanValue() ?: false
            val isPEP = map["isPEP"]?.getBooleanValue() ?: false
            val hasInstallation = map["hasInstallation"]?.getBooleanValue() ?: false
            val hasBeneficiaries = map["hasBeneficiaries"]?.getBooleanValue() ?: false
            val needSetBeneficiaries = map["needSetBeneficiaries"]?.getBooleanValue() ?: false
            val needCURP = map["needCURP"]?.getBooleanValue() ?: false
            // isExternalMerchant comes from the hasLinkedMerchant key.
            val isExternalMerchant = map["hasLinkedMerchant"]?.getBooleanValue() ?: false
            // A missing or non-Date value falls back to the current time.
            val createdAt = map["createdAt"] as? Date ?: Date()
            // Unlike the other optional flags, hasMulticard defaults to true when absent.
            val hasMulticard = map["hasMulticard"]?.getBooleanValue() ?: true
            // Reads the same key as urlImageProfile but falls back to a fixed default string when
            // the value is missing or not a String, where urlImageProfile would hold the text
            // null.
            val imageProfileURL = map["urlImageProfile"] as? String ?: "http://"

            val kycVisible = map["kycVisible"]?.getBooleanValue() ?: false

            val kycMandatory = map["kycMandatory"]?.getBooleanValue() ?: false

            // Arguments are positional, so their order must track the constructor; many neighbours
            // share a type, and a swap would compile while misassigning values.
            return UserGeneralProperties(userId, sessionToken, firstName, lastName, lastName2, email, birthDate,
                state, gender, emailVerified, phone, account, limit, urlImageProfile, hasPin, hasConfirmedPin,
                occupation, income, hasConfirmedTerms, isMandatoryTerms, displayEveryDaysTerms, lastSession,
                shouldResetPIN, limitMessage, isForeign, rfc, curp, electoralId, country, nationality, address,
                hasSwapCard, mandatoryProfileFields, hasPassword, shouldResetPassword, hasSwapkeyPin,
                preventExpiredPassword, passwordExpired, isPEP, hasInstallation, hasBeneficiaries,
                needSetBeneficiaries, needCURP, isExternalMerchant, createdAt, hasMulticard, imageProfileURL,
                kycVisible, kycMandatory)
        }
    }
}

/**
 * Returns false for null, while any non-null value that is not a Boolean throws
 * ClassCastException; internal, so it is visible only within this module.
 */
internal fun Any?.getBooleanValue() : Boolean = (this as Boolean?) ?: false
