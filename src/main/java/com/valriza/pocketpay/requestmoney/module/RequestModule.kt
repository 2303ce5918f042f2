/*
 * Koin module wiring request-money services, use cases and the view model, with every dependency
 * resolved by type through get().
 */
package com.valriza.pocketpay.requestmoney.module

import com.valriza.pocketpay.requestmoney.service.ICancelRequest
import com.valriza.pocketpay.requestmoney.service.IRequestMoneyLink
import com.valriza.pocketpay.requestmoney.service.IRequestUser
import com.valriza.pocketpay.requestmoney.service.RequestService
import com.valriza.pocketpay.requestmoney.usecase.CancelRequestUserCase
import com.valriza.pocketpay.requestmoney.usecase.RequestMoneyLinkUseCase
import com.valriza.pocketpay.requestmoney.usecase.RequestUserUseCase
import com.valriza.pocketpay.requestmoney.viewmodel.RequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val requestModule = module {

    // Built eagerly when Koin starts; each of the three single bindings constructs its own
    // RequestService instance rather than sharing one.
    single<IRequestUser>(createdAtStart = true) { RequestService(get()) }

    single<ICancelRequest> { RequestService(get()) }

    single<IRequestMoneyLink> { RequestService(get()) }

    // Factories build a new use case on every injection.
    factory { RequestUserUseCase(get()) }

    factory { CancelRequestUserCase(get()) }

    factory { RequestMoneyLinkUseCase(get()) }

    viewModel { RequestViewModel(get(), get(), get()) }
}
