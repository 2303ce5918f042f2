/*
 * Declares two Koin modules that map interfaces to concrete use cases, services and view models,
 * so callers ask for the interface and receive the implementation. Each get() inside a definition
 * looks up a constructor argument by its expected type only when that definition runs. As a
 * result, the order of definitions inside a module does not matter. userModule registers its
 * entries through typed lambdas, and each lambda's declared return type sets the key under which
 * Koin stores the instance.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.addclabe.ClabeFetcherUseCase
import com.valriza.pocketpay.addclabe.IClabeFetcherUseCase
import com.valriza.pocketpay.contacts.ContactAddressBookFetcherUseCase
import com.valriza.pocketpay.contacts.FrequentsContactsUseCase
import com.valriza.pocketpay.contacts.IContactAddressBookFetcherUseCase
import com.valriza.pocketpay.contacts.IFrequentsContactsUseCase
import com.valriza.pocketpay.editprofile.domain.usecase.IUserProfileUseCase
import com.valriza.pocketpay.editprofile.domain.usecase.UserProfileUseCase
import com.valriza.pocketpay.editprofile.presentation.viewmodel.ProfileMenuViewModel
import com.valriza.pocketpay.legal.usecase.AcceptTermsUseCase
import com.valriza.pocketpay.legal.viewmodel.LegalViewModel
import com.valriza.pocketpay.user.service.AppVersionContextService
import com.valriza.pocketpay.user.service.IAppVersionContextService
import com.valriza.pocketpay.user.service.IReloadUserService
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.user.service.IUserProfileService
import com.valriza.pocketpay.user.service.ReloadUserService
import com.valriza.pocketpay.user.service.UserInfoService
import com.valriza.pocketpay.user.service.UserProfileService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The type argument on each single binds the instance to the interface, so asking for the concrete
 * class instead would not resolve. Each instance is created lazily on first request and then
 * shared.
 */
val useCasesModule = module {
    single<IContactAddressBookFetcherUseCase> {
        ContactAddressBookFetcherUseCase(
            contactManager = get(),
            iAccountManager = get()
        )
    }
    single<IFrequentsContactsUseCase> {
        FrequentsContactsUseCase(
            frequentService = get()
        )
    }

    single<IClabeFetcherUseCase> {
        ClabeFetcherUseCase(
            iClabeAPI = get()
        )
    }
}

/**
 * The explicit function type is what registers this definition under IUserInfoService rather than
 * UserInfoService. The ParametersHolder argument is never read, so callers pass no injection
 * parameters.
 */
private val userInfoServiceDefinition: Scope.(ParametersHolder) -> IUserInfoService = {
    UserInfoService(
        serverConnection = get(),
        appVersionContextService = get()
    )
}
/**
 * androidApplication() throws unless Koin was started with an Android context, so this definition
 * only resolves when startup supplies one.
 */
private val reloadUserServiceDefinition: Scope.(ParametersHolder) -> IReloadUserService = {
    ReloadUserService(
        context = androidApplication(),
        serverConnection = get()
    )
}
private val userProfileServiceDefinition: Scope.(ParametersHolder) -> IUserProfileService = {
    UserProfileService(
        serverConnection = get()
    )
}

private val acceptTermsUseCaseDefinition: Scope.(ParametersHolder) -> AcceptTermsUseCase = {
    AcceptTermsUseCase(
        service = get(),
        accountManager = get()
    )
}

private val userProfileUseCaseDefinition: Scope.(ParametersHolder) -> IUserProfileUseCase = {
    UserProfileUseCase(
        userProfileService = get(),
        accountManager = get()
    )
}

private val profileMenuViewModelDefinition: Scope.(ParametersHolder) -> ProfileMenuViewModel = {
    ProfileMenuViewModel(
        iDispatchers = get(),
        accountManager = get(),
        platformConfiguration = get(),
        userProfileUseCase = get(),
        getStatesUseCase = get(),
        getDataFromZipCodeUseCase = get()
    )
}

private val legalViewModelDefinition: Scope.(ParametersHolder) -> LegalViewModel = {
    LegalViewModel(
        dispatchers = get(),
        acceptTermsUseCase = get()
    )
}

private val appVersionContextServiceDefinition: Scope.(ParametersHolder) -> IAppVersionContextService = {
    AppVersionContextService(
        context = androidContext()
    )
}

/**
 * Lifetimes differ by entry: single entries are shared, factory entries build a new instance on
 * every get(), and viewModel entries are scoped to the requesting ViewModelStoreOwner.
 */
val userModule = module {
    single(definition = userInfoServiceDefinition)
    single(definition = reloadUserServiceDefinition)
    factory(definition = userProfileServiceDefinition)
    // As a factory, each LegalViewModel receives its own new AcceptTermsUseCase.
    factory(definition = acceptTermsUseCaseDefinition)
    factory(definition = userProfileUseCaseDefinition)
    viewModel(definition = profileMenuViewModelDefinition)
    viewModel(definition = legalViewModelDefinition)
    // Declared last, but resolution is lazy, so UserInfoService can still obtain it through get().
    single(definition = appVersionContextServiceDefinition)
}
