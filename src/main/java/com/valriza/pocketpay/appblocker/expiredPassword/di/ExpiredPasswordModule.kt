/*
 * Koin module giving screens an ExpiredPasswordViewModel whose two constructor arguments are
 * resolved from the container by type.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.di

import com.valriza.pocketpay.appblocker.expiredPassword.presentation.viewmodel.ExpiredPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val expiredPasswordModule = module {
    viewModel { ExpiredPasswordViewModel(get(), get()) }
}
