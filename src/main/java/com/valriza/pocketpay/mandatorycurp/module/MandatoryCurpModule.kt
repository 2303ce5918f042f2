/*
 * Registers the mandatory CURP objects with Koin. Each get() is resolved by type from the loaded
 * modules when the object is built.
 */
package com.valriza.pocketpay.mandatorycurp.module

import com.valriza.pocketpay.mandatorycurp.service.CurpService
import com.valriza.pocketpay.mandatorycurp.service.ISaveCurp
import com.valriza.pocketpay.mandatorycurp.usecase.SaveCurpUseCase
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpInformationViewModel
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mandatoryCurpModule = module {
    // single: one CurpService, shared wherever ISaveCurp is requested.
    single<ISaveCurp> { CurpService(get()) }
    // factory: a new instance on every resolution.
    factory { SaveCurpUseCase(get(), get(), get()) }
    viewModel { MandatoryCurpViewModel(get(), get(), get(), get()) }
    viewModel { MandatoryCurpInformationViewModel(get(), get()) }
}
