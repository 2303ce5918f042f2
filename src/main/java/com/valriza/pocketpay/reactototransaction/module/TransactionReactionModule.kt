/*
 * Registers the reaction feature with Koin: one shared service built on the injected server
 * connection, and a new use case each time one is requested.
 */
package com.valriza.pocketpay.reactototransaction.module

import com.valriza.pocketpay.reactototransaction.service.ITransactionReactionService
import com.valriza.pocketpay.reactototransaction.service.TransactionReactionService
import com.valriza.pocketpay.reactototransaction.usecase.ReactToTransactionUseCase
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.dsl.module

val transactionReactionModule = module {

    single<ITransactionReactionService> { TransactionReactionService(get<IServerConnection>()) }

    factory { ReactToTransactionUseCase(get()) }
}
