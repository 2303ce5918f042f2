/*
 * Declares a suspending, invokable lookup of address data for a zip code, wrapped in Result.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

interface IGetDataFromZipCodeService {
    suspend operator fun invoke(zipCode: String): Result<DataFromZipCode>
}
