/*
 * Resolves a VerifySwapkeyPinUseCase from the owner's Koin scope on every invoke, passing along
 * the stored qualifier and parameter factory; no instance is held between calls, so each
 * invocation repeats the lookup.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.keyboard.usecase.VerifySwapkeyPinUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerifySwapkeyPinUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VerifySwapkeyPinUseCase> {
    override fun invoke(): VerifySwapkeyPinUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
