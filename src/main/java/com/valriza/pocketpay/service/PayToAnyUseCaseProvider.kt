/*
 * Fetches a PayToAnyUseCase from the owner's Koin scope each time it is invoked, forwarding the
 * stored qualifier and parameter factory; the result is returned directly and not cached.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.payment.usecase.PayToAnyUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PayToAnyUseCaseProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PayToAnyUseCase> {
    override fun invoke(): PayToAnyUseCase {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
