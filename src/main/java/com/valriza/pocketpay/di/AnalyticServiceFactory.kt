/*
 * Creates the analytics service on top of the shared server connection and ignores any caller
 * parameters.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.analytics.AnalyticService
import com.valriza.pocketpay.analytics.IAnalyticService
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticServiceFactory : Function2<Scope, ParametersHolder, IAnalyticService> {
    /**
     * The server connection is resolved from the scope at each invocation, without a qualifier.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IAnalyticService = AnalyticService(parent.get(IServerConnection::class, null, null))

}
