/*
 * Declares a suspending, invokable fetch of the state catalog, returned as a Result list of
 * fields.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.AddressCatalogField

interface IGetStatesService {
    suspend operator fun invoke(): Result<List<AddressCatalogField>>
}
