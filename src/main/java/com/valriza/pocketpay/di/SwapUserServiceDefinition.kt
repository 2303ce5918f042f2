/*
 * Koin definition that builds a SwapUserService for ISwapUserService from one scope-resolved
 * dependency; swapModule binds it as single, so the instance is shared.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.contacts.service.SwapUserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SwapUserServiceDefinition: Function2<Scope, ParametersHolder, ISwapUserService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISwapUserService {
        return SwapUserService(scope.get())
    }
}
