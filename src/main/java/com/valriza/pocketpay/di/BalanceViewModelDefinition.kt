/*
 * Builds a BalanceViewModel for Koin by resolving both constructor arguments from the requesting
 * scope by type.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.balance.BalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val balanceViewModelDefinition: (Scope, ParametersHolder) -> BalanceViewModel = {
        scope, _ ->
    BalanceViewModel(scope.get(), scope.get())
}
