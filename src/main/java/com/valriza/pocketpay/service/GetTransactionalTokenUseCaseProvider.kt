/*
 * Supplies a GetTransactionalTokenUseCase on demand by querying the owner's Koin scope with the
 * stored qualifier and optional parameter factory; no instance is kept here, so every invoke
 * performs a fresh lookup.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.authorization.usecase.GetTransactionalTokenUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetTransactionalTokenUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetTransactionalTokenUseCase> {
    override fun invoke(): GetTransactionalTokenUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
