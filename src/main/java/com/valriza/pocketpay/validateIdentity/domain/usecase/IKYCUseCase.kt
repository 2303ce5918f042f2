/*
 * Contract for the KYC submission step, whose suspend invoke returns a Boolean Result.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

interface IKYCUseCase {
    suspend operator fun invoke(): com.valriza.pocketpay.core.Result<Boolean>
}
