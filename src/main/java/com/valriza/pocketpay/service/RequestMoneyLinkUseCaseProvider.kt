/*
 * Acts as a deferred supplier of RequestMoneyLinkUseCase: every invoke queries the owner's Koin
 * scope with the stored qualifier and optional parameters, so the provider itself never retains
 * the resolved object.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.requestmoney.usecase.RequestMoneyLinkUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RequestMoneyLinkUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RequestMoneyLinkUseCase> {
    override fun invoke(): RequestMoneyLinkUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
