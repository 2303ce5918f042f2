package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.api.fenbenor.FenbenorEvent

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy lookup that asks the owner's Koin scope for a FenbenorEvent on every invoke, with the
 * given qualifier and parameters.
 */
class FenbenorEventProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FenbenorEvent> {
    override fun invoke(): FenbenorEvent {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
