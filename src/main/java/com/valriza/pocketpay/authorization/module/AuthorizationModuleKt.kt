/*
 * Registers the authorization feature's objects with Koin. The manager and both services are
 * single definitions, shared by every consumer. Each use case and view model is built fresh
 * whenever it is requested. Every get() is resolved by the requested parameter type, so each type
 * needs a matching definition in some loaded module. androidApplication() works only if Koin was
 * started with an Android context.
 */
package com.valriza.pocketpay.authorization.module

import com.valriza.pocketpay.authorization.AuthorizationManager
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.service.AuthorizationService
import com.valriza.pocketpay.authorization.service.IAuthorizationService
import com.valriza.pocketpay.authorization.service.ITxTokenService
import com.valriza.pocketpay.authorization.service.TxTokenService
import com.valriza.pocketpay.authorization.usecase.GenerateTokenUseCase
import com.valriza.pocketpay.authorization.usecase.GetTransactionalIdUseCase
import com.valriza.pocketpay.authorization.usecase.GetTransactionalSessionUseCase
import com.valriza.pocketpay.authorization.usecase.GetTransactionalTokenUseCase
import com.valriza.pocketpay.authorization.usecase.PAuthorizationTandCUseCase
import com.valriza.pocketpay.authorization.usecase.PAuthorizationUseCase
import com.valriza.pocketpay.authorization.usecase.TAuthorizationUseCase
import com.valriza.pocketpay.authorization.viewmodel.PAuthorizationViewModel
import com.valriza.pocketpay.authorization.viewmodel.TAuthorizationViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val authorizationModule = module {
    // single creates the instance lazily on first lookup and then returns that same object, so any
    // state it holds is shared app-wide.
    single<IAuthorizationManager> {
        AuthorizationManager(androidApplication())
    }

    single<IAuthorizationService> {
        AuthorizationService(get())
    }

    single<ITxTokenService> {
        TxTokenService(get())
    }

    // factory builds a new object on each resolution, and the four get() calls are matched by
    // type, not by position.
    factory {
        PAuthorizationUseCase(get(), get(), get(), androidApplication())
    }

    factory {
        PAuthorizationTandCUseCase(get(), androidApplication())
    }

    factory {
        TAuthorizationUseCase(get())
    }

    factory {
        GenerateTokenUseCase(get(), get(), get(), get(), androidApplication())
    }

    factory {
        GetTransactionalIdUseCase(get(), get())
    }

    factory {
        GetTransactionalTokenUseCase(get())
    }

    factory {
        GetTransactionalSessionUseCase(androidApplication(), get(), get(), get())
    }

    // Because this is a factory, two callers asking for it receive separate instances.
    factory {
        PAuthorizationViewModel(get(), get(), get(), get(), get(), get())
    }

    factory {
        TAuthorizationViewModel(get(), get(), get())
    }
}
