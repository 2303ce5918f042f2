/*
 * Builds a ContactsViewModel for Koin, resolving its four constructor arguments by type from the
 * scope; any passed parameters are ignored.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.contacts.ContactsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val contactsViewModelDefinition: (Scope, ParametersHolder) -> ContactsViewModel = {
        scope, _ ->
    ContactsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get())
}
