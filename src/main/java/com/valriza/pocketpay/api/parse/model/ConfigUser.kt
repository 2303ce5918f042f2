/*
 * Parses a remote configuration map into an immutable ConfigUser and keeps the latest result as a
 * shared instance. fromMap casts each entry to its expected type, fills the optional flags with
 * false, and stores the built object in sharedUser. getInstance then hands that same object to
 * callers, or builds a default with empty values if fromMap has not run yet. Calling fromMap again
 * replaces what getInstance returns.
 */
package com.valriza.pocketpay.api.parse.model

import com.valriza.pocketpay.config.model.PaymentAlert
import com.valriza.pocketpay.signup.domain.config.CurpConfig

data class ConfigUser(val emojisReaction: List<CharSequence>, val speiToCredit: Boolean,
                 val openHours: String, val enableAtm: Boolean, val enableOxoo: Boolean,
                 val showOneScreenOnBoarding: Boolean, val paymentAlert: PaymentAlert?,
                 val curpConfig: CurpConfig? , val termsAndConditionsConfig: TermsAndConditionsConfig) {

    companion object {
        /**
         * Null until fromMap or getInstance first runs; after that it is never reset to null.
         */
        private var sharedUser: ConfigUser? = null

        fun fromMap(map: Map<String, Any>): ConfigUser {
            // Required key: a missing or null speiToCredit makes this cast throw, so fromMap fails
            // instead of defaulting.
            val isSpei = map["speiToCredit"] as Boolean
            val listEmojis = map["reactionEmojis"] as ArrayList<*>
            // Entries that are not CharSequence are dropped, so a list of ["👍", 3] yields one
            // emoji.
            val emojis: List<CharSequence> = listEmojis.filterIsInstance<CharSequence>()
            // These flags fall back to false only when the key is absent; a key present with a
            // null value still throws on the cast.
            val enableAtm = if (map.containsKey("enableAtm")) { map["enableAtm"] as Boolean } else { false }
            val enableOxxo = if (map.containsKey("enableOxxo")) { map["enableOxxo"] as Boolean } else { false }
            val showOneScreenOnBoarding = if (map.containsKey("showOneScreenOnBoarding")) { map["showOneScreenOnBoarding"] as Boolean } else { false }
            // Safe cast: a missing or non-map alerts entry leaves paymentAlert null instead of
            // failing.
            val mapAlerts = map["alerts"] as? Map<String, Any>
            val alert = mapAlerts?.let {
                PaymentAlert.fromMap(it)
            }
            val rawData = map["curp"]
            val curpConfig = if (rawData != null) CurpConfig.fromMap(rawData as Map<String, Any>) else null
            // openHours is always empty here, whatever the map holds.
            val openHours = ""
            val mapTAC = map["termsAndConditions"]
            // termsAndConditions is required; a missing or null value makes this cast throw.
            val termsAndConditionsConfig = TermsAndConditionsConfig.fromMap(mapTAC as Map<String, Any>)
            val user = ConfigUser(emojis, isSpei, openHours,
                    enableAtm,
                    enableOxxo,
                    showOneScreenOnBoarding,
                    alert,
                    curpConfig, termsAndConditionsConfig)
            sharedUser = user
            return user
        }

        @JvmStatic
        fun getInstance(): ConfigUser {
            if (sharedUser == null) {
                sharedUser = ConfigUser(emptyList(), false, "", false,
                        false, false, null, null, TermsAndConditionsConfig("", "", "", "", ""))
            }
            return sharedUser!!
        }
    }

}
