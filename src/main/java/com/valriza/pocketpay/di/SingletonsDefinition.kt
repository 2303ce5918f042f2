/*
 * Koin definition that creates a new Singletons for ISingletons; swapModule registers it as
 * single, so one instance is shared per container.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.application.ISingletons
import com.valriza.pocketpay.application.Singletons
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingletonsDefinition: Function2<Scope, ParametersHolder, ISingletons> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISingletons {
        return Singletons()
    }
}
