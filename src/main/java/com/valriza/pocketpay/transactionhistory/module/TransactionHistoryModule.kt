/*
 * Registers the transaction history feature with Koin: one shared movements service built on the
 * server connection, two use cases over it, and the view model that takes both. IServerConnection
 * and IDispatchers are not declared here, so another loaded module must provide them.
 */
package com.valriza.pocketpay.transactionhistory.module

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.transactionhistory.service.IGetMovements
import com.valriza.pocketpay.transactionhistory.service.TransactionHistoryService
import com.valriza.pocketpay.transactionhistory.usecase.GetLastTransactionUseCase
import com.valriza.pocketpay.transactionhistory.usecase.GetTransactionHistoryUseCase
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryViewModel
import org.koin.dsl.module

val transactionHistoryModule =
    module {

        // Declared as single, so both use cases reuse one service instance.
        single<IGetMovements> { TransactionHistoryService(get<IServerConnection>()) }

        //Factory return a new instance everytime the dependency is requested
        factory<GetTransactionHistoryUseCase> { GetTransactionHistoryUseCase(get<IGetMovements>()) }

        factory<GetLastTransactionUseCase> { GetLastTransactionUseCase(get<IGetMovements>()) }

        // Each view model gets fresh use cases, though they still share that one service.
        factory<TransactionHistoryViewModel> { TransactionHistoryViewModel(get<IDispatchers>(),get<GetTransactionHistoryUseCase>(),get<GetLastTransactionUseCase>()) }

    }
