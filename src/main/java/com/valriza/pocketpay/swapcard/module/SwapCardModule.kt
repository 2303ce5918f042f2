/*
 * Registers the swap card pieces with Koin: network services, use cases over those services, and
 * the view models that combine them. The services and the dashboard preferences are singletons.
 * Use cases and view models are factories, so each request builds a new one from the shared
 * singletons. Koin resolves definitions lazily, so their order in this block does not matter.
 */
package com.valriza.pocketpay.swapcard.module

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.mycardssection.viewmodel.MyCardsMainViewModel
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.swapcard.ISwapCardDashboardPreferences
import com.valriza.pocketpay.swapcard.SwapCardDashboardPreferences
import com.valriza.pocketpay.swapcard.service.IGetInfoCard
import com.valriza.pocketpay.swapcard.service.IGetSwapCardPin
import com.valriza.pocketpay.swapcard.service.ILockedCard
import com.valriza.pocketpay.swapcard.service.ISetDefaultCard
import com.valriza.pocketpay.swapcard.service.SwapCardService
import com.valriza.pocketpay.swapcard.usecase.GetInfoCardUseCase
import com.valriza.pocketpay.swapcard.usecase.GetSwapCardPinUseCase
import com.valriza.pocketpay.swapcard.usecase.LockedCardUseCase
import com.valriza.pocketpay.swapcard.usecase.SetDefaultCardUseCase
import com.valriza.pocketpay.swapcard.usecase.ShouldButtonSeeMoreBeBlinkedUseCase
import com.valriza.pocketpay.swapcard.usecase.ShouldIntroductionBeShownUseCase
import com.valriza.pocketpay.swapcard.viewmodel.CardSectionDashboardViewModel
import com.valriza.pocketpay.swapcard.viewmodel.ConfigSwapCardNipViewModel
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val swapcardModule = module {
    // Each of these four lines builds its own SwapCardService on the same IServerConnection, so
    // the four interfaces are backed by four separate instances rather than one shared object.
    single<ILockedCard> { SwapCardService(get<IServerConnection>()) }
    single<ISetDefaultCard> { SwapCardService(get<IServerConnection>()) }
    single<IGetInfoCard> { SwapCardService(get<IServerConnection>()) }
    single<IGetSwapCardPin> { SwapCardService(get<IServerConnection>()) }
    // A factory builds a new use case on every get, each wrapping the long-lived service
    // singleton.
    factory { LockedCardUseCase(get<ILockedCard>()) }
    factory { SetDefaultCardUseCase(get<ISetDefaultCard>()) }
    factory { GetInfoCardUseCase(get<IGetInfoCard>()) }
    // Both dashboard use cases read the one preferences instance declared at the bottom of this
    // module.
    factory { ShouldIntroductionBeShownUseCase(get<ISwapCardDashboardPreferences>()) }
    factory { ShouldButtonSeeMoreBeBlinkedUseCase(get<ISwapCardDashboardPreferences>()) }
    factory { GetSwapCardPinUseCase(get<IGetSwapCardPin>()) }
    factory {
        CardSectionDashboardViewModel(
            get<IDispatchers>(),
            get<LockedCardUseCase>(),
            get<SetDefaultCardUseCase>(),
            get<GetInfoCardUseCase>(),
            get<ShouldIntroductionBeShownUseCase>(),
            get<ShouldButtonSeeMoreBeBlinkedUseCase>()
        )
    }
    // Unlike the dashboard view model, this one also takes IAccountManager, which is registered
    // outside this block.
    factory {
        SwapCardInfoViewModel(
            get<IDispatchers>(),
            get<LockedCardUseCase>(),
            get<SetDefaultCardUseCase>(),
            get<GetInfoCardUseCase>(),
            get<IAccountManager>()
        )
    }
    factory { ConfigSwapCardNipViewModel(get<IDispatchers>(), get<GetSwapCardPinUseCase>()) }
    factory { MyCardsMainViewModel(get<IDispatchers>(), get<IAccountManager>()) }
    // androidApplication() works only when Koin was started with an Android context.
    single<ISwapCardDashboardPreferences> { SwapCardDashboardPreferences(androidApplication()) }
}
