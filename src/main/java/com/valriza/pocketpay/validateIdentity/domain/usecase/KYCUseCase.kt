/*
 * Submits the KYC data held by the data source to the service and returns the service's Result
 * unchanged.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.validateIdentity.data.datasource.datasource.IKYCDataSource
import com.valriza.pocketpay.validateIdentity.data.network.IKYCService

class KYCUseCase (
    private val service: IKYCService,
    private val datasource: IKYCDataSource
) : IKYCUseCase {
    override suspend operator fun invoke() : com.valriza.pocketpay.core.Result<Boolean> {
        // Sends whatever the source holds when the call runs, so the fields saved earlier through
        // the same source are what get submitted.
        val data = datasource.loadData()
        return service.invoke(data)
    }
}
