/*
 * Passes the KYC personal and address fields to the data source unchanged and reads them back from
 * it, with no validation in between.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.validateIdentity.data.datasource.datasource.IKYCDataSource
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

class KYCUserDataUseCase(
    private val kycDataSource: IKYCDataSource
) : IKYCUserDataUseCase {
    override suspend operator fun invoke(occupation: String, income: String, zipCode: String, street: String, extNumber: String,  intNumber: String, neighborhood: String, locality: String, state: String) {
        // The arguments are passed on in the order they are declared. Because all of them are
        // Strings, swapping two positions would still compile but would store the fields under the
        // wrong names.
        kycDataSource.saveData(occupation, income, zipCode, street, extNumber, intNumber, neighborhood, locality, state)
    }

    override suspend fun loadData() : KYCUserData {
        return kycDataSource.loadData()
    }
}
