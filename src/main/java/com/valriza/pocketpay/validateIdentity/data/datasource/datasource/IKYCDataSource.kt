/*
 * Contract for storing identity-verification answers: address and income fields are saved together
 * and the electoral ID separately. Both are read back as one KYCUserData and wiped together.
 */
package com.valriza.pocketpay.validateIdentity.data.datasource.datasource

import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

interface IKYCDataSource {
    suspend fun saveData(occupation: String, income: String, zipCode: String,
                         street: String, extNumber: String, intNumber: String,
                         neighborhood: String, locality: String, state: String)
    suspend fun saveElectoralId(electoralId: String)
    suspend fun loadData(): KYCUserData
    suspend fun cleanSession()
}
