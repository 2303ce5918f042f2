/*
 * Wires the swap-credit feature into Koin, binding the service under three interfaces and building
 * the use cases and the view model from those bindings.
 */
package com.valriza.pocketpay.swapcredit.module

import com.valriza.pocketpay.swapcredit.service.IAddCardImage
import com.valriza.pocketpay.swapcredit.service.IAskCreditForCard
import com.valriza.pocketpay.swapcredit.service.IGetCredit
import com.valriza.pocketpay.swapcredit.service.SwapCreditService
import com.valriza.pocketpay.swapcredit.usecase.AddCardImageUseCase
import com.valriza.pocketpay.swapcredit.usecase.AskCreditForCardUseCase
import com.valriza.pocketpay.swapcredit.usecase.GetCreditUseCase
import com.valriza.pocketpay.swapcredit.viewmodel.SwapCreditViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val swapCreditModule = module {
    // Each single builds its own SwapCreditService, so the three interfaces get three separate
    // instances, not one shared object.
    single<IGetCredit> { SwapCreditService(get()) }

    single<IAskCreditForCard> { SwapCreditService(get()) }

    single<IAddCardImage> { SwapCreditService(get()) }

    // factory creates a new use case on every injection.
    factory { AddCardImageUseCase(get(), get(), get()) }

    factory { AskCreditForCardUseCase(get()) }

    factory { GetCreditUseCase(get()) }

    viewModel { SwapCreditViewModel(get(), get(), get(), get()) }
}
