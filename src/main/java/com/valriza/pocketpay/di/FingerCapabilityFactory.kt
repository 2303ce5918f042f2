/*
 * Supplies Koin with an IFingerCapability by constructing a FingerCapability, ignoring the scope
 * and any passed parameters.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.biometrics.FingerCapability
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FingerCapabilityFactory : Function2<Scope, ParametersHolder, IFingerCapability> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IFingerCapability {
        // Nothing is resolved from the scope, so this needs no other registered definitions.
        return FingerCapability()
    }
}
