/*
 * Gives every Context one shared preferences DataStore file named "kycuserdatastore", reused
 * across accesses through delegation.
 */
package com.valriza.pocketpay.validateIdentity.data.datasource

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.KYCUserDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "kycuserdatastore"
)
