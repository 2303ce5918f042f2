/*
 * Koin definition for ISessionManager that pairs one dependency resolved from the scope with an
 * ISessionListener supplied by whoever performs the lookup.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.parse.controller.ISessionListener
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import com.valriza.pocketpay.api.parse.controller.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionManagerDefinition: Function2<Scope, ParametersHolder, ISessionManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISessionManager {
        // The listener is supplied by the caller as the first injection parameter
        val sessionListener = parameters.elementAt<ISessionListener>(0, ISessionListener::class)
        // swapModule registers this as single, so only the listener from the first resolution is
        // kept; listeners passed on later lookups are never read.
        return SessionManager(scope.get(), sessionListener)
    }
}
