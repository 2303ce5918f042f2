/*
 * Supplies Koin with a FrequentsPaymentsViewModel whose two dependencies come from scope.get(),
 * each inferred from its constructor parameter type.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.contacts.FrequentsPaymentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val frequentsPaymentsViewModelDefinition: (Scope, ParametersHolder) -> FrequentsPaymentsViewModel = {
        scope, _ ->
    FrequentsPaymentsViewModel(scope.get(), scope.get())
}
