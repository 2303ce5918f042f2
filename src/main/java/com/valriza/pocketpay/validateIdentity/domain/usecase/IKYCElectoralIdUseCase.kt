/*
 * Contract for storing an electoral ID during KYC and for clearing the stored session.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

interface IKYCElectoralIdUseCase {
    suspend operator fun invoke(electoralId : String)
    suspend fun cleanSession()
}
