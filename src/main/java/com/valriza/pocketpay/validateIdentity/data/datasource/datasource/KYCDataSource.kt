/*
 * Stores KYC answers in the shared preferences DataStore. saveData writes nine keys and
 * saveElectoralId writes one. Because the two methods write different keys, they can run in either
 * order without overwriting each other. loadData reads a single snapshot of the store, and
 * cleanSession empties it.
 */
package com.valriza.pocketpay.validateIdentity.data.datasource.datasource

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.valriza.pocketpay.validateIdentity.data.datasource.KYCUserDataStore
import com.valriza.pocketpay.validateIdentity.data.datasource.preferences.KYCUserDataPreferenceKeys
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

import kotlinx.coroutines.flow.first

class KYCDataSource(val context: Context): IKYCDataSource {
    override suspend fun saveData(
        occupation: String,
        income: String,
        zipCode: String,
        street: String,
        extNumber: String,
        intNumber: String,
        neighborhood: String,
        locality: String,
        state: String
    ) {
        // DataStore applies the whole edit block as one transaction, so all nine values are
        // written together or none are.
        context.KYCUserDataStore.edit { preference ->
            preference[KYCUserDataPreferenceKeys.OCCUPATION] = occupation
            preference[KYCUserDataPreferenceKeys.INCOME] = income
            preference[KYCUserDataPreferenceKeys.ZIP_CODE] = zipCode
            preference[KYCUserDataPreferenceKeys.STREET] = street
            preference[KYCUserDataPreferenceKeys.EXT_NUMBER] = extNumber
            preference[KYCUserDataPreferenceKeys.INT_NUMBER] = intNumber
            preference[KYCUserDataPreferenceKeys.NEIGHBORHOOD] = neighborhood
            preference[KYCUserDataPreferenceKeys.LOCALITY] = locality
            preference[KYCUserDataPreferenceKeys.STATE] = state
        }
    }

    override suspend fun saveElectoralId(electoralId: String) {
        context.KYCUserDataStore.edit { preference ->
            preference[KYCUserDataPreferenceKeys.ELECTORAL_ID] = electoralId
        }
    }

    override suspend fun loadData(): KYCUserData {
        // first() takes the current snapshot and stops collecting. Keys that were never saved come
        // back null. For example, loading before saveElectoralId passes a null electoral ID to
        // KYCUserData.
        val preferences = context.KYCUserDataStore.data.first()
        return KYCUserData(preferences[KYCUserDataPreferenceKeys.OCCUPATION],
                            preferences[KYCUserDataPreferenceKeys.INCOME],
                            preferences[KYCUserDataPreferenceKeys.ZIP_CODE],
                            preferences[KYCUserDataPreferenceKeys.STREET],
                            preferences[KYCUserDataPreferenceKeys.EXT_NUMBER],
                            preferences[KYCUserDataPreferenceKeys.INT_NUMBER],
                            preferences[KYCUserDataPreferenceKeys.NEIGHBORHOOD],
                            preferences[KYCUserDataPreferenceKeys.LOCALITY],
                            preferences[KYCUserDataPreferenceKeys.STATE],
                            preferences[KYCUserDataPreferenceKeys.ELECTORAL_ID])
    }

    override suspend fun cleanSession() {
        // clear() removes every key in this DataStore file, not only the ten keys these methods
        // write.
        context.KYCUserDataStore.edit {  preference ->
            preference.clear()
        }
    }
}
