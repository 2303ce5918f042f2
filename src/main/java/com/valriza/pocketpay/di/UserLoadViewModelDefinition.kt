/*
 * Builds a UserLoadViewModel for Koin; each of its four arguments is looked up by its constructor
 * parameter type, so the order of the get() calls needs no matching.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.signup.presentation.viewmodel.UserLoadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val userLoadViewModelDefinition: (Scope, ParametersHolder) -> UserLoadViewModel = {scope, _ ->
    UserLoadViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
