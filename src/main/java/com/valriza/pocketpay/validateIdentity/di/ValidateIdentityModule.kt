/*
 * Registers the identity-validation feature with Koin: policies and network services as
 * singletons, use cases as factories, and three view models. Each get() is resolved by the
 * requested constructor parameter type, so a view model pulls in use cases, which in turn pull in
 * the singleton services and policies. Nothing is created until something first asks for it.
 */
package com.valriza.pocketpay.validateIdentity.di

import com.valriza.pocketpay.validateIdentity.data.network.IGetDocumentOptions
import com.valriza.pocketpay.validateIdentity.data.network.ISaveIdentity
import com.valriza.pocketpay.validateIdentity.data.network.ISaveUserAddress
import com.valriza.pocketpay.validateIdentity.data.network.ISetDocumentId
import com.valriza.pocketpay.validateIdentity.data.network.IUpdateAddress
import com.valriza.pocketpay.validateIdentity.data.network.IUserDocumentationService
import com.valriza.pocketpay.validateIdentity.data.network.UserAddressService
import com.valriza.pocketpay.validateIdentity.data.network.UserDocumentationService
import com.valriza.pocketpay.validateIdentity.data.network.ValidateIdentityService
import com.valriza.pocketpay.validateIdentity.domain.usecase.GetDocumentsUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SaveIdentityUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SaveUserAddressUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SetDocumentIdUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.UpdateAddressUseCase
import com.valriza.pocketpay.validateIdentity.policy.DocumentTypePolicy
import com.valriza.pocketpay.validateIdentity.policy.PhotoPolicy
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityAddressViewModel
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentitySignViewModel
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Lookups happen lazily when something is injected, so the order of definitions inside this block
 * does not matter.
 */
val validateIdentityModule = module {
    // 496 KB
    single { PhotoPolicy(507904L, androidApplication()) }
    // The photo policy above receives 507904 bytes, which is 496 × 1024.
    single { DocumentTypePolicy() }
    single { UserAddressPolicy(androidApplication()) }
    // Each typed single builds its own ValidateIdentityService, so this line and the two other
    // bindings of that class create three separate instances that share no state.
    single<IGetDocumentOptions> { ValidateIdentityService(get()) }
    single<ISetDocumentId> { ValidateIdentityService(get()) }
    single<IUserDocumentationService> { UserDocumentationService() }
    // UserAddressService is also built twice, once for each interface it is bound to.
    single<ISaveUserAddress> { UserAddressService(get()) }
    single<IUpdateAddress> { UserAddressService(get()) }
    single<ISaveIdentity> { ValidateIdentityService(get()) }
    // A factory returns a new use case on every injection, while the services it receives stay the
    // shared singletons.
    factory { GetDocumentsUseCase(get(), get(), get()) }
    factory { SetDocumentIdUseCase(get(), get()) }
    factory { SaveUserAddressUseCase(get(), get(), get()) }
    factory { UpdateAddressUseCase(get(), get()) }
    factory { SaveIdentityUseCase(get()) }
    // These view models are tied to the lifecycle of their Android owner, not kept for the whole
    // app like the singletons.
    viewModel { ValidateIdentityViewModel(get(), get(), get()) }
    viewModel { ValidateIdentitySignViewModel(get(), get(), get()) }
    viewModel { ValidateIdentityAddressViewModel(get(), get(), get(), get()) }
}
