/*
 * Connects the PEP feature in Koin, from the server connection through the service and use cases
 * to the view model.
 */
package com.valriza.pocketpay.pep.module

import com.valriza.pocketpay.pep.service.IGetPepInfo
import com.valriza.pocketpay.pep.service.IPaymentPep
import com.valriza.pocketpay.pep.service.PepService
import com.valriza.pocketpay.pep.usecase.GetPepInfoUseCase
import com.valriza.pocketpay.pep.usecase.PayToPepUseCase
import com.valriza.pocketpay.pep.viewmodel.PepViewModel
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pepModule = module {
    // Each single binding builds its own PepService, so the two interfaces get separate instances
    // that share one IServerConnection.
    single<IGetPepInfo> {
        PepService(get<IServerConnection>())
    }

    single<IPaymentPep> {
        PepService(get<IServerConnection>())
    }

    // A factory creates a new use case each time one is injected.
    factory { GetPepInfoUseCase(get()) }
    factory { PayToPepUseCase(get(), get(), get(), get(), androidApplication()) }

    viewModel {
        PepViewModel(get(), get(), get(), get())
    }
}
