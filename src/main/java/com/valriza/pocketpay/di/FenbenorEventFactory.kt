/*
 * Supplies FenbenorEvent with the platform configuration use case taken from the Koin graph.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FenbenorEvent receives only the default IGetPlatformConfigUseCase, and ignores caller
 * parameters.
 */
internal object FenbenorEventFactory : Function2<Scope, ParametersHolder, FenbenorEvent> {
    /**
     * Resolution happens on every call, so the instance returned reflects the current scope.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): FenbenorEvent {
        // If IGetPlatformConfigUseCase is not registered, Koin throws here.
        return FenbenorEvent(
            parent.get(IGetPlatformConfigUseCase::class, null, null)
        )
    }

}
