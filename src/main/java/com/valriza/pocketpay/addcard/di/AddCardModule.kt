/*
 * Registers the add-card feature's objects with Koin, which builds each one on request and fills
 * every get() argument by type from these and other loaded definitions.
 */
package com.valriza.pocketpay.addcard.di

import com.valriza.pocketpay.addcard.domain.policy.CardExpirationDatePolicy
import com.valriza.pocketpay.addcard.domain.usecase.AddCardUseCase
import com.valriza.pocketpay.addcard.domain.usecase.GetBankInfoUseCase
import com.valriza.pocketpay.addcard.presentation.AddCardPreferences
import com.valriza.pocketpay.addcard.presentation.IAddCardPreferences
import com.valriza.pocketpay.addcard.presentation.viewmodel.NewAddCardViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addCardModule = module {
    single<IAddCardPreferences> { AddCardPreferences(androidApplication()) }

    // factory creates a fresh use case for each injection, unlike the shared single definitions.
    factory { AddCardUseCase(get(), get(), androidApplication()) }
    factory { GetBankInfoUseCase(get()) }

    viewModel { NewAddCardViewModel(get(), get(), get()) }

    // Kept as one shared instance in the container.
    single { CardExpirationDatePolicy(androidApplication()) }
}
