/*
 * Registers Koin factories, so each injection builds a new GetLastSessionUseCase or
 * ProfileViewModel, with constructor arguments resolved by get().
 */
package com.valriza.pocketpay.profile.module

import com.valriza.pocketpay.lastsession.usecase.GetLastSessionUseCase
import com.valriza.pocketpay.profile.viewmodel.ProfileViewModel
import org.koin.dsl.module

val profileModule = module {
    factory { GetLastSessionUseCase(get()) }
    factory { ProfileViewModel(get(), get()) }
}
