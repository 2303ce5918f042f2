/*
 * Koin definition that delegates to SharedPreferencesManager.getInstance() instead of constructing
 * one, so Koin injection and direct getInstance callers get the same object that method returns.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition: Function2<Scope, ParametersHolder, SharedPreferencesManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferencesManager {
        return SharedPreferencesManager.getInstance()
    }
}
