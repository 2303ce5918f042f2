/*
 * Koin factory for ISecurityDeviceChecker that builds SecurityDeviceChecker from the Application
 * plus three dependencies resolved from the scope.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.deviceverifier.ISecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.SecurityDeviceChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecurityDeviceCheckerFactory: Function2<Scope, ParametersHolder, ISecurityDeviceChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISecurityDeviceChecker {
            // Each get() resolves the type expected at its constructor position, so reordering the
            // constructor's parameters changes which definitions are looked up.
            return SecurityDeviceChecker(scope.androidApplication(),scope.get(),scope.get(), scope.get())
    }
}
