/*
 * Contract for saving the user's occupation, income and address fields during KYC and loading them
 * back as KYCUserData. Each field is passed as a separate String.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

interface IKYCUserDataUseCase {
    suspend operator fun invoke(
        occupation: String,
        income: String,
        zipCode: String,
        street: String,
        extNumber: String,
        intNumber: String,
        neighborhood: String,
        locality: String,
        state: String
    )

    suspend fun loadData() : KYCUserData
}
