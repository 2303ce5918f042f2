/*
 * Declares the suspending call that submits collected KYC data and yields a Boolean Result;
 * KYCService implements it.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

interface IKYCService {
    /**
     * invoke
     * KYC Service
     */
    suspend operator fun invoke(kycUserData: KYCUserData): Result<Boolean>
}
