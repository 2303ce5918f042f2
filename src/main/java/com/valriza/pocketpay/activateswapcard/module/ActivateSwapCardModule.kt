/*
 * Sets up the Koin dependency graph for swap-card activation: one service class exposed through
 * five interfaces, three input policies, six use cases and three view models. Dependencies run
 * from IServerConnection into the service, from the service and policies into the use cases, and
 * from the use cases into the view models. Koin builds each definition only when it is first
 * requested. Singletons live for the whole container, use cases are built fresh on each injection,
 * and view models follow their owner's ViewModel lifecycle.
 */
package com.valriza.pocketpay.activateswapcard.module

import com.valriza.pocketpay.activateswapcard.policy.AddressPolicy
import com.valriza.pocketpay.activateswapcard.policy.CardNumberPolicy
import com.valriza.pocketpay.activateswapcard.policy.PinPolicy
import com.valriza.pocketpay.activateswapcard.service.ActivateSwapCardService
import com.valriza.pocketpay.activateswapcard.service.IActivateSwapCard
import com.valriza.pocketpay.activateswapcard.service.IAddToWaitingList
import com.valriza.pocketpay.activateswapcard.service.IGetCardFlow
import com.valriza.pocketpay.activateswapcard.service.ISaveSwapCardAddress
import com.valriza.pocketpay.activateswapcard.service.IValidPin
import com.valriza.pocketpay.activateswapcard.usecase.ActivateSwapCardUseCase
import com.valriza.pocketpay.activateswapcard.usecase.AddToWaitingListUseCase
import com.valriza.pocketpay.activateswapcard.usecase.GetCardFlowUseCase
import com.valriza.pocketpay.activateswapcard.usecase.SaveSwapCardAddressUseCase
import com.valriza.pocketpay.activateswapcard.usecase.ValidCardUseCase
import com.valriza.pocketpay.activateswapcard.usecase.ValidPinUseCase
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardAskForAddressViewModel
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardViewModel
import com.valriza.pocketpay.activateswapcard.viewmodel.CardFlowViewModel
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val activateSwapCardModule = module {
    // Each interface has its own singleton definition, so these five lines can create up to five
    // separate ActivateSwapCardService objects. A consumer of IGetCardFlow and a consumer of
    // IValidPin therefore get different instances.
    single<IActivateSwapCard> { ActivateSwapCardService(get<IServerConnection>()) }
    single<IGetCardFlow> { ActivateSwapCardService(get<IServerConnection>()) }
    single<IAddToWaitingList> { ActivateSwapCardService(get<IServerConnection>()) }
    single<IValidPin> { ActivateSwapCardService(get<IServerConnection>()) }
    single<ISaveSwapCardAddress> { ActivateSwapCardService(get<IServerConnection>()) }
    // The policies keep the Application context from androidApplication(), so they can safely
    // outlive screens. CardNumberPolicy is shared by ActivateSwapCardUseCase, ValidCardUseCase and
    // ActivateSwapCardViewModel.
    single { CardNumberPolicy(androidApplication(),get<IGetPlatformConfigUseCase>()) }
    single { AddressPolicy(androidApplication()) }
    single { PinPolicy(androidApplication()) }
    // A factory returns a new use case on every get(). IAccountManager has no definition in this
    // module, so Koin throws at resolution time unless another loaded module provides it.
    factory { ActivateSwapCardUseCase(get<IActivateSwapCard>(), get<CardNumberPolicy>(), get<IAccountManager>()) }
    factory { GetCardFlowUseCase(get<IGetCardFlow>()) }
    factory { AddToWaitingListUseCase(get<IAddToWaitingList>()) }
    factory { ValidCardUseCase( get<CardNumberPolicy>()) }
    factory { ValidPinUseCase( get<IValidPin>(), get<PinPolicy>()) }
    // This takes UserAddressPolicy from the user package, not the AddressPolicy singleton declared
    // above.
    factory { SaveSwapCardAddressUseCase( get<ISaveSwapCardAddress>(), get<UserAddressPolicy>()) }
    viewModel {
        // Each get<T>() resolves by type, so the arguments must follow the constructor's parameter
        // order.
        ActivateSwapCardViewModel(
            get<IDispatchers>(),
            get<ActivateSwapCardUseCase>(),
            get<AddToWaitingListUseCase>(),
            get<ValidCardUseCase>(),
            get<ValidPinUseCase>(),
            get<GetCardFlowUseCase>(),
            get<CardNumberPolicy>(),
        )
    }
    viewModel { CardFlowViewModel(get<IDispatchers>(),get<GetCardFlowUseCase>(),) }
    // GetDataFromZipCodeUseCase has no definition in this module, so another loaded module must
    // provide it.
    viewModel { ActivateSwapCardAskForAddressViewModel(get<IDispatchers>(),get<SaveSwapCardAddressUseCase>(),get<GetDataFromZipCodeUseCase>()) }

}
