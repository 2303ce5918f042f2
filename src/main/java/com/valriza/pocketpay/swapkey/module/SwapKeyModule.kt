/*
 * Builds the Koin dependency graph for the swap-key PIN feature: services as singletons, use cases
 * as factories rebuilt on every request, and view models tied to their owner's lifecycle. Each
 * get() is resolved by type only when its definition is first requested, so a missing binding
 * fails then rather than at startup.
 */
package com.valriza.pocketpay.swapkey.module

import com.valriza.pocketpay.keyboard.core.IKeyboardAccountManager
import com.valriza.pocketpay.keyboard.core.KeyboardAccountManager
import com.valriza.pocketpay.keyboard.service.IGetKeyboardConfig
import com.valriza.pocketpay.keyboard.service.KeyboardConfigService
import com.valriza.pocketpay.keyboard.usecase.VerifySwapkeyPinUseCase
import com.valriza.pocketpay.swapkey.service.IAddSwapKeyPin
import com.valriza.pocketpay.swapkey.service.IChangeSwapKeyPin
import com.valriza.pocketpay.swapkey.service.IGetSwapKeyPin
import com.valriza.pocketpay.swapkey.service.IVerifySwapKeyPin
import com.valriza.pocketpay.swapkey.service.SwapKeyPinService
import com.valriza.pocketpay.swapkey.usecase.AddSwapKeyPinUseCase
import com.valriza.pocketpay.swapkey.usecase.ChangeSwapKeyPinUseCase
import com.valriza.pocketpay.swapkey.usecase.GetSwapKeyPinUseCase
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyPinViewModel
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyShowPinViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val swapkeyModule = module {
    // Each of these four single definitions calls the constructor itself, so the four interfaces
    // resolve to four separate SwapKeyPinService instances, not one shared object.
    single<IGetSwapKeyPin> { SwapKeyPinService(get()) }
    single<IAddSwapKeyPin> { SwapKeyPinService(get()) }
    single<IChangeSwapKeyPin> { SwapKeyPinService(get()) }
    single<IVerifySwapKeyPin> { SwapKeyPinService(get()) }

    single<IGetKeyboardConfig> { KeyboardConfigService(get()) }

    single<IKeyboardAccountManager> {KeyboardAccountManager(get(),get(),get(),get()) }

    // androidApplication() needs an Android context passed to startKoin, or resolving this factory
    // fails.
    factory{ GetSwapKeyPinUseCase(get(),get(),get(),androidApplication()) }
    factory{ AddSwapKeyPinUseCase(get(),get(),get(),androidApplication()) }
    factory{ ChangeSwapKeyPinUseCase(get(),get(),get(),get()) }
    factory { VerifySwapkeyPinUseCase(get(),get(),get(),androidApplication()) }
    // viewModel keeps one instance per ViewModelStoreOwner, so it survives configuration changes.
    viewModel{SwapKeyShowPinViewModel(get(),get())}
    viewModel {
        SwapKeyPinViewModel(get(),get(),get())
    }
}
