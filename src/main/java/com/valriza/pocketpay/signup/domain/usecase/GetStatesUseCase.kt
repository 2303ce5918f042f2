/*
 * Fetches the state catalog by calling the injected service with no arguments and returns its
 * Result as is, errors included.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.data.service.IGetStatesService

class GetStatesUseCase(private val iGetStatesService: IGetStatesService) {

    suspend operator fun invoke(): Result<List<AddressCatalogField>> {
        return iGetStatesService.invoke()
    }
}
