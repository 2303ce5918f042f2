/*
 * Koin module that supplies a new SecurityViewModel per injection, resolving its three arguments
 * with get().
 */
package com.valriza.pocketpay.securitysection.di

import com.valriza.pocketpay.securitysection.presentation.viewmodel.SecurityViewModel
import org.koin.dsl.module

val securityModule = module {
    factory { SecurityViewModel(get(), get(), get()) }

}
