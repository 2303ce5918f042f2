/*
 * Wires the password feature into Koin. Service interfaces and the password policy are bound as
 * singletons, each built once on first request. Use cases are bound as factories, rebuilt on every
 * injection. Two view models use the Android view-model DSL. Each get() is resolved by the type of
 * the constructor parameter in its position, so every such type must be defined in this module or
 * in another module loaded with it.
 */
package com.valriza.pocketpay.userpassword.module

import com.valriza.pocketpay.forgotpassword.usecase.ChangeForgottenPasswordUseCase
import com.valriza.pocketpay.forgotpassword.viewmodel.ChangeForgottenPasswordViewModel
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import com.valriza.pocketpay.userpassword.service.IChangeForgottenPassword
import com.valriza.pocketpay.userpassword.service.IChangePassword
import com.valriza.pocketpay.userpassword.service.ICreatePassword
import com.valriza.pocketpay.userpassword.service.IGeneratePassword
import com.valriza.pocketpay.userpassword.service.IGetForbiddenWords
import com.valriza.pocketpay.userpassword.service.IGetResetPasswordLink
import com.valriza.pocketpay.userpassword.service.IRequestResetPassword
import com.valriza.pocketpay.userpassword.service.IUserHasPassword
import com.valriza.pocketpay.userpassword.service.IValidateForgottenPasswordLink
import com.valriza.pocketpay.userpassword.service.UserPasswordService
import com.valriza.pocketpay.userpassword.usecase.ChangePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.CreatePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.GeneratePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.GetForbiddenWordsUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordLinkUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.UserHasPasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.ValidateForgottenPasswordLinkUseCase
import com.valriza.pocketpay.userpassword.viewmodel.CreateUserPasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userPasswordModule = module {

    // Each single block below builds its own UserPasswordService. The nine interfaces therefore
    // resolve to nine separate instances, and any state a service keeps is not shared between
    // them.
    single<ICreatePassword> { UserPasswordService(get()) }
    single<IUserHasPassword> { UserPasswordService(get()) }
    single<IChangePassword> { UserPasswordService(get()) }
    single<IRequestResetPassword> { UserPasswordService(get()) }
    single<IGetForbiddenWords> { UserPasswordService(get()) }
    single<IGeneratePassword> { UserPasswordService(get()) }
    single<IGetResetPasswordLink> { UserPasswordService(get()) }
    single<IChangeForgottenPassword> { UserPasswordService(get()) }
    single<IValidateForgottenPasswordLink> { UserPasswordService(get()) }
    // androidApplication() needs the Application to have been handed to Koin at startup; resolving
    // this policy without it throws.
    single { UserPasswordPolicy(androidApplication()) }

    // A factory returns a new use case for each injection. Changing a use case constructor means
    // adding or removing a matching get() here.
    factory {
        ChangePasswordUseCase(
            get(), get(),
            get(), get(),
            get(), get()
        )
    }
    factory {
        CreatePasswordUseCase(
            androidApplication(),
            get(), get(),
            get(), get()
        )
    }
    factory { RequestResetPasswordUseCase(get()) }
    factory { UserHasPasswordUseCase(get()) }
    factory { GetForbiddenWordsUseCase(get()) }
    factory { GeneratePasswordUseCase(get(), get(),
        get(), get()) }
    factory { RequestResetPasswordLinkUseCase(get(), get()) }
    // The ten get() calls are filled by type in the constructor's parameter order, so two
    // parameters of the same type receive the same definition.
    factory { ChangeForgottenPasswordUseCase(get(), get(),
        get(), get(), get(),
        get(), get(), get(),
        get(), get()) }
    factory {
        ValidateForgottenPasswordLinkUseCase(
            get()
        )
    }

    // View models are kept per ViewModelStoreOwner and survive configuration changes; their
    // dependencies are resolved when the owner first requests them.
    viewModel {
        CreateUserPasswordViewModel(get(),
            get(), get())
    }
    viewModel { ChangeForgottenPasswordViewModel(get(), get()) }
}
