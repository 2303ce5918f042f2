/*
 * Koin bindings for the add-CLABE screen. Each service interface has its own single, so two
 * separate ClabeService instances are created. Policies and use cases are factories, built anew
 * for each injection. The view model gets its three dependencies by type resolution.
 */
package com.valriza.pocketpay.addclabe.module

import com.valriza.pocketpay.addclabe.policy.ClabeInfoPolicy
import com.valriza.pocketpay.addclabe.policy.ClabePolicy
import com.valriza.pocketpay.addclabe.services.ClabeService
import com.valriza.pocketpay.addclabe.services.IAddClabeService
import com.valriza.pocketpay.addclabe.services.IInfoClabeService
import com.valriza.pocketpay.addclabe.usecase.GetClabeInfoUseCase
import com.valriza.pocketpay.addclabe.usecase.SaveClabeUseCase
import com.valriza.pocketpay.addclabe.viewmodel.AddClabeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Adding a CLABE account: ClabeService saves it and looks up its bank, each step checked by its policy.
 */
val clabeModule = module {
    single<IAddClabeService> { ClabeService(get()) }
    single<IInfoClabeService> { ClabeService(get()) }

    // androidContext() works only when Koin was started with an Android context.
    factory { ClabePolicy(androidContext()) }
    factory { ClabeInfoPolicy(androidContext()) }
    factory { GetClabeInfoUseCase(get(), get()) }
    factory { SaveClabeUseCase(get(), get(), get()) }

    viewModel { AddClabeViewModel(get(), get(), get()) }
}
