/*
 * Koin factory producing the ISecurityNotifier as a ServerSecurityNotifier, with its one
 * dependency resolved from the scope.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.deviceverifier.ISecurityNotifier
import com.valriza.pocketpay.security.deviceverifier.ServerSecurityNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerSecurityNotifierFactory: Function2<Scope, ParametersHolder, ISecurityNotifier> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISecurityNotifier {
        // The dependency type comes from the constructor through inference on get(); call
        // parameters are unused.
        return ServerSecurityNotifier(scope.get())
    }
}
