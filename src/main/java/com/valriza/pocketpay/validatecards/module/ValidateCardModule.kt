/*
 * Declares the Koin dependency graph for card validation: server-backed services feed use cases,
 * which in turn feed the screens' view models, each wired by constructor type through get().
 */
package com.valriza.pocketpay.validatecards.module

import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.validatecards.service.IGetValidateCardFlow
import com.valriza.pocketpay.validatecards.service.IUploadPhoto
import com.valriza.pocketpay.validatecards.service.IValidRandomCharge
import com.valriza.pocketpay.validatecards.service.IValidateWithSupport
import com.valriza.pocketpay.validatecards.service.ValidateCardService
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import com.valriza.pocketpay.validatecards.usecase.UploadPhotoUseCase
import com.valriza.pocketpay.validatecards.usecase.ValidRandomChargeUseCase
import com.valriza.pocketpay.validatecards.usecase.ValidateWithSupportUseCase
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardExplanationViewModel
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardPhotoViewModel
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardStartDestinationViewModel
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Resolution is lazy, so an IServerConnection definition must be loaded alongside this module or
 * the first lookup of any service here fails at runtime.
 */
val validateCardModule = module {
    // Each of these four singles builds its own ValidateCardService, so the four interfaces
    // resolve to four distinct instances rather than one shared object.
    single<IValidRandomCharge> { ValidateCardService(get<IServerConnection>()) }
    single<IGetValidateCardFlow> { ValidateCardService(get<IServerConnection>()) }
    single<IUploadPhoto> { ValidateCardService(get<IServerConnection>()) }
    single<IValidateWithSupport> { ValidateCardService(get<IServerConnection>()) }

    // Factories yield a new use case on every injection; get() infers each argument from the
    // constructor parameter type.
    factory { ValidRandomChargeUseCase(get()) }
    factory { GetValidateCardFlowUseCase(get()) }
    factory { UploadPhotoUseCase(get(), get()) }
    factory { ValidateWithSupportUseCase(get()) }

    // View models are created per ViewModelStore owner and survive configuration changes, unlike
    // the factories above.
    viewModel { ValidateCardViewModel(get(), get(), get(), get()) }
    viewModel { ValidateCardPhotoViewModel(get(), get(), get()) }
    viewModel { ValidateCardExplanationViewModel(get(), get()) }
    viewModel { ValidateCardStartDestinationViewModel(get(), get()) }
}
