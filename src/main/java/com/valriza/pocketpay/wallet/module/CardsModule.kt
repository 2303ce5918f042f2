/*
 * Registers with Koin how card and wallet objects are built: two services bound to their
 * interfaces as singletons, three use cases rebuilt on each injection, and two view models whose
 * constructor arguments Koin resolves by type.
 */
package com.valriza.pocketpay.wallet.module

import com.valriza.pocketpay.wallet.service.CardsAccountService
import com.valriza.pocketpay.wallet.service.IDeleteCard
import com.valriza.pocketpay.wallet.service.IGetWallet
import com.valriza.pocketpay.wallet.service.WalletService
import com.valriza.pocketpay.wallet.usecase.DeleteCardUseCase
import com.valriza.pocketpay.wallet.usecase.GetWalletUseCase
import com.valriza.pocketpay.wallet.usecase.ReloadCardsUseCase
import com.valriza.pocketpay.wallet.viewmodel.CardsAccountViewModel
import com.valriza.pocketpay.wallet.viewmodel.ChooseCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cardsModule = module {
    // Because this is single, every request for IDeleteCard shares one CardsAccountService.
    // Callers only see the interface.
    single<IDeleteCard> { CardsAccountService(serverConnection = get()) }
    single<IGetWallet> { WalletService(serverConnection = get()) }

    // factory builds a new use case on each get(), so the two view models never share a use case
    // instance.
    factory { ReloadCardsUseCase(accountManager = get()) }
    factory { DeleteCardUseCase(service = get()) }
    factory { GetWalletUseCase(service = get()) }

    viewModel {
        ChooseCardViewModel(
            dispatcher = get(),
            reloadCardsUseCase = get(),
            getValidateCardFlowUseCase = get()
        )
    }

    // Each get() is matched by the parameter's declared type. Both view models get a
    // ReloadCardsUseCase, but separate instances.
    viewModel {
        CardsAccountViewModel(
            dispatcher = get(),
            reloadCardsUseCase = get(),
            deleteCardUseCase = get(),
            getValidateCardFlowUseCase = get(),
            accountManager = get()
        )
    }
}
