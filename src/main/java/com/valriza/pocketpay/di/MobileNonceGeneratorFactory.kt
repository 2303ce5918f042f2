/*
 * Koin factory that builds a MobileNonceGenerator, resolving its one constructor argument from the
 * scope and ignoring call parameters.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.deviceverifier.INonceGenerator
import com.valriza.pocketpay.security.deviceverifier.MobileNonceGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MobileNonceGeneratorFactory: Function2<Scope, ParametersHolder, INonceGenerator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): INonceGenerator {
        // get() infers the type from the constructor parameter; with no matching definition, Koin
        // throws when resolving.
        return MobileNonceGenerator(scope.get())
    }

}
