/*
 * Forwards a zip code to the injected service and returns its Result as is, so any format checks
 * or errors come from the service.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.data.service.IGetDataFromZipCodeService

class GetDataFromZipCodeUseCase(private val iGetDataFromZipCodeService: IGetDataFromZipCodeService) {

    suspend operator fun invoke(zipCode: String): Result<DataFromZipCode> {
        return iGetDataFromZipCodeService.invoke(zipCode)
    }
}
