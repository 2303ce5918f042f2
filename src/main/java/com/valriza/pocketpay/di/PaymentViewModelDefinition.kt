/*
 * Builds a PaymentViewModel for Koin from three scope-resolved dependencies; any ParametersHolder
 * values given at injection are discarded.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.payment.viewmodel.PaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val paymentViewModelDefinition: (Scope, ParametersHolder) -> PaymentViewModel = {
        scope, _ ->
    PaymentViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
