/*
 * Registers the claim-transaction dependencies with Koin so callers get them by injection.
 */
package com.valriza.pocketpay.claimtransaction.module

import com.valriza.pocketpay.claimtransaction.service.ClaimTransactionService
import com.valriza.pocketpay.claimtransaction.service.IClaimTransaction
import com.valriza.pocketpay.claimtransaction.usecase.ClaimTransactionUseCase
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.dsl.module

val claimTransactionModule = module {
    // Single: every IClaimTransaction lookup shares one service wired to the registered
    // IServerConnection.
    single<IClaimTransaction> {
        ClaimTransactionService(
            serverConnection = get<IServerConnection>()
        )
    }
    // Factory: each lookup builds a fresh use case around the shared service.
    factory {
        ClaimTransactionUseCase(
            service = get<IClaimTransaction>()
        )
    }
}
