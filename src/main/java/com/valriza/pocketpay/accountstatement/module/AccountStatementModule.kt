/*
 * Registers the account statement bindings with Koin. One shared service talks to the server
 * connection, use cases wrap that service, and the list view model gets dispatchers plus a use
 * case. Every dependency is resolved through get, so IServerConnection and IDispatchers must be
 * bound in another loaded module.
 */
package com.valriza.pocketpay.accountstatement.module

import com.valriza.pocketpay.accountstatement.service.AccountStatementService
import com.valriza.pocketpay.accountstatement.service.IRequestAccountStatement
import com.valriza.pocketpay.accountstatement.usecase.RequestAccountStatementUseCase
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListViewModel
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val accountStatementModule: Module = module {
    // single makes every request for IRequestAccountStatement return the same service instance.
    single<IRequestAccountStatement> {
        AccountStatementService(
            serverConnection = get<IServerConnection>()
        )
    }

    // factory builds a new use case on each resolution, but each one wraps the single shared
    // service.
    factory {
        RequestAccountStatementUseCase(
            service = get<IRequestAccountStatement>()
        )
    }

    viewModel {
        AccountStatementListViewModel(
            dispatchers = get<IDispatchers>(),
            requestAccountStatementUseCase = get<RequestAccountStatementUseCase>()
        )
    }
}
