/*
 * Registers the pay-with-QR dependencies in a Koin module: the QR-creation use case, the
 * preferences store and the view model, which pulls that use case and other dependencies from the
 * container.
 */
package com.valriza.pocketpay.paywithqr.module

import com.valriza.pocketpay.paywithqr.preferences.IPayWithQRPreferences
import com.valriza.pocketpay.paywithqr.preferences.PayWithQRPreferences
import com.valriza.pocketpay.paywithqr.usecase.CreatePayQRUseCase
import com.valriza.pocketpay.paywithqr.viewmodel.PayWithQRViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val payWithQRModule = module {
    // factory builds a new use case on each get(), so every view model created here receives its
    // own instance.
    factory {
        CreatePayQRUseCase(
            context = androidApplication(),
            encryptHelper = get(),
            accountManager = get(),
            getTransactionalSessionUseCase = get()
        )
    }

    // single keeps one preferences instance, bound to the interface type, so consumers must
    // request IPayWithQRPreferences.
    single<IPayWithQRPreferences> {
        PayWithQRPreferences(context = androidApplication())
    }

    viewModel {
        PayWithQRViewModel(
            dispatcher = get(),
            createPayQRUseCase = get(),
            getTransactionalTokenUseCase =  get(),
            accountManager = get()
        )
    }
}
