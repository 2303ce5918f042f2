/*
 * Resolves a FeeFetcherUseCase from the owner's Koin scope whenever invoked, using the stored
 * qualifier and parameters factory; nothing is cached here, so each call repeats the scope lookup.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.payment.usecase.FeeFetcherUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FeeFetcherUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FeeFetcherUseCase> {
    override fun invoke(): FeeFetcherUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
