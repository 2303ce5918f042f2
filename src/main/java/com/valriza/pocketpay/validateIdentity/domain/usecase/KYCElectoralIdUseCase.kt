/*
 * Passes electoral ID storage and session cleanup straight to the KYC data source. What gets kept
 * or cleared depends on that source.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.validateIdentity.data.datasource.datasource.IKYCDataSource

class KYCElectoralIdUseCase (
    private val kycDataSource: IKYCDataSource
) : IKYCElectoralIdUseCase {
    override suspend operator fun invoke(electoralId : String) {
        kycDataSource.saveElectoralId(electoralId)
    }

    override suspend fun cleanSession() {
        kycDataSource.cleanSession()
    }
}
