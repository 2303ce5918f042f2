/*
 * Used as a lazy source of GenerateTokenUseCase: each invoke asks the owner's current Koin scope
 * for the type, forwarding the stored qualifier and parameter factory, and returns the result
 * without caching it.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.authorization.usecase.GenerateTokenUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GenerateTokenUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GenerateTokenUseCase> {
    override fun invoke(): GenerateTokenUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
