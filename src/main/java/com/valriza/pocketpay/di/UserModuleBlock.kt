/*
 * Registers user, profile, terms, profile-menu and app-version bindings as the body of a Koin
 * module. Each single gives one shared instance per Koin container, while each factory builds a
 * new object on every request.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.editprofile.domain.usecase.IUserProfileUseCase
import com.valriza.pocketpay.editprofile.presentation.viewmodel.ProfileMenuViewModel
import com.valriza.pocketpay.legal.usecase.AcceptTermsUseCase
import com.valriza.pocketpay.legal.viewmodel.LegalViewModel
import com.valriza.pocketpay.user.service.IAppVersionContextService
import com.valriza.pocketpay.user.service.IReloadUserService
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.user.service.IUserProfileService
import org.koin.core.module.Module

/**
 * ProfileMenuViewModel's five arguments and LegalViewModel's one are resolved by type each time
 * the factory runs, so each of those types must be registered in some loaded module.
 */
internal val userModuleBlock: Module.() -> Unit = {
    single<IUserInfoService>{UserServiceImpl()}
    single<IReloadUserService>{ReloadUserServiceImpl()}
    factory<IUserProfileService>{UserProfileServiceImpl()}
    factory{ AcceptTermsUseCase() }
    factory<IUserProfileUseCase>{ UserProfileUseCase() }
    factory{ ProfileMenuViewModel(get(), get(), get(), get(), get()) }
    factory{ LegalViewModel(get()) }
    single<IAppVersionContextService> { AppVersionContextServiceImpl() }
    Unit
}
