/*
 * Koin bindings for the beneficiaries feature. The get and set network interfaces each resolve to
 * their own single, so there are two BeneficiariesNetwork instances. The use cases are rebuilt for
 * each injection, and BeneficiariesViewModel receives four dependencies resolved by type.
 */
package com.valriza.pocketpay.beneficiaries.di

import com.valriza.pocketpay.beneficiaries.data.network.BeneficiariesNetwork
import com.valriza.pocketpay.beneficiaries.data.network.IGetBeneficiaries
import com.valriza.pocketpay.beneficiaries.data.network.ISetBeneficiaries
import com.valriza.pocketpay.beneficiaries.domain.usecase.GetBeneficiariesUseCase
import com.valriza.pocketpay.beneficiaries.domain.usecase.SetBeneficiariesUseCase
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val beneficiariesModule = module {
    single<ISetBeneficiaries> { BeneficiariesNetwork(get()) }
    single<IGetBeneficiaries> { BeneficiariesNetwork(get()) }
    factory { SetBeneficiariesUseCase(get(), get()) }
    factory { GetBeneficiariesUseCase(get()) }
    viewModel { BeneficiariesViewModel(get(), get(), get(), get()) }
}
