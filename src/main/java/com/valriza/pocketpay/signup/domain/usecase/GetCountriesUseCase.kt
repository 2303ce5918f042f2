/*
 * Fetches the country catalog by calling the injected service with no arguments and returns its
 * Result as is, errors included.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.data.service.IGetCountriesService

class GetCountriesUseCase(private val iGetCountriesService: IGetCountriesService) {

    suspend operator fun invoke(): Result<List<AddressCatalogField>> {
        return iGetCountriesService.invoke()
    }
}
