/*
 * Holds the string-typed DataStore preference keys under which each KYC form value, from
 * occupation and income to address parts and electoral id, is saved.
 */
package com.valriza.pocketpay.validateIdentity.data.datasource.preferences

import androidx.datastore.preferences.core.stringPreferencesKey

object KYCUserDataPreferenceKeys {
    val OCCUPATION = stringPreferencesKey("occupation")
    val INCOME = stringPreferencesKey("income")
    /**
     * Kept as text, so a zip code's leading zeros survive.
     */
    val ZIP_CODE = stringPreferencesKey("zipCode")
    val STREET = stringPreferencesKey("street")
    val EXT_NUMBER = stringPreferencesKey("extNumber")
    val INT_NUMBER = stringPreferencesKey("intNumber")
    val NEIGHBORHOOD = stringPreferencesKey("neighborhood")
    val LOCALITY = stringPreferencesKey("locality")
    val STATE = stringPreferencesKey("state")
    val ELECTORAL_ID = stringPreferencesKey("electoralId")
}
