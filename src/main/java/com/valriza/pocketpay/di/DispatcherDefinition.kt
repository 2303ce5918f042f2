/*
 * Koin definition that returns a new SwapDispatcher for IDispatchers on each call;
 * dispatcherModule registers it as a factory, so instances are never shared.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.SwapDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DispatcherDefinition: Function2<Scope, ParametersHolder, IDispatchers> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IDispatchers {
        return SwapDispatcher()
    }
}
