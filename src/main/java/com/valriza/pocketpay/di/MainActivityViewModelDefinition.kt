/*
 * Creates a MainActivityViewModel for Koin, resolving all nine constructor arguments from the
 * scope by type.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.activity.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any parameter type has no definition, Koin throws when this view model is built.
 */
internal val mainActivityViewModelDefinition: (Scope, ParametersHolder) -> MainActivityViewModel = {
        scope, _ ->
    MainActivityViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get())
}
