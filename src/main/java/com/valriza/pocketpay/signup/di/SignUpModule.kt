/*
 * Builds the Koin dependency graph for sign-up: network services that call the server, use cases
 * that wrap them, and a ViewModel for each sign-up screen. Requests flow from a ViewModel to a use
 * case, then to a service, then to IServerConnection. Services and the two policies are singles
 * shared across the container, use cases are factories, and ViewModels come from Koin's viewModel
 * DSL. The Koin start-up must set an Android context, because SignUpUseCase and both policies read
 * it.
 */
package com.valriza.pocketpay.signup.di

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.db.dao.LastScreenDAO
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.lastsession.usecase.ISetLastSessionUseCase
import com.valriza.pocketpay.merchants.usecase.JoinMerchantUseCase
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.signup.data.network.ExistCurpNetwork
import com.valriza.pocketpay.signup.data.network.ExistEmailNetwork
import com.valriza.pocketpay.signup.data.network.GetCountriesNetwork
import com.valriza.pocketpay.signup.data.network.GetDataFromZipCodeNetwork
import com.valriza.pocketpay.signup.data.network.GetStatesNetwork
import com.valriza.pocketpay.signup.data.network.SignUpNetwork
import com.valriza.pocketpay.signup.data.network.ValidateCurpNetwork
import com.valriza.pocketpay.signup.data.service.IExistCurpService
import com.valriza.pocketpay.signup.data.service.IExistEmailService
import com.valriza.pocketpay.signup.data.service.IGetCountriesService
import com.valriza.pocketpay.signup.data.service.IGetDataFromZipCodeService
import com.valriza.pocketpay.signup.data.service.IGetStatesService
import com.valriza.pocketpay.signup.data.service.ISignUpService
import com.valriza.pocketpay.signup.data.service.IValidateCurp
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy
import com.valriza.pocketpay.signup.domain.policy.RfcPolicy
import com.valriza.pocketpay.signup.domain.usecase.ExistCurpUseCase
import com.valriza.pocketpay.signup.domain.usecase.ExistEmailUseCase
import com.valriza.pocketpay.signup.domain.usecase.GetCountriesUseCase
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.signup.domain.usecase.GetStatesUseCase
import com.valriza.pocketpay.signup.domain.usecase.ISignUpUseCase
import com.valriza.pocketpay.signup.domain.usecase.SignUpUseCase
import com.valriza.pocketpay.signup.domain.usecase.ValidateCurpUseCase
import com.valriza.pocketpay.signup.presentation.viewmodel.SignUpViewModel
import com.valriza.pocketpay.signup.presentation.viewmodel.UserCurpViewModel
import com.valriza.pocketpay.signup.presentation.viewmodel.UserEmailViewModel
import com.valriza.pocketpay.signup.presentation.viewmodel.UserExtraFieldsViewModel
import com.valriza.pocketpay.signup.presentation.viewmodel.UserNameFieldsViewModel
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.user.service.IAppVersionContextService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val signUpModule = module {

    // Koin resolves definitions lazily, so this ViewModel can depend on GetCountriesUseCase and
    // GetStatesUseCase even though they are declared further down; a missing definition only fails
    // when the ViewModel is first created.
    viewModel {
        UserNameFieldsViewModel(
            get<IDispatchers>(),
            get<GetCountriesUseCase>(),
            get<GetStatesUseCase>()
        )
    }

    /**
     * SignUp feature
     */
    single<ISignUpService> {
        // The binding is typed as ISignUpService, so callers must ask for the interface. A
        // get<SignUpNetwork>() call would not match this definition.
        SignUpNetwork(
            get<IServerConnection>(),
            get<IAppVersionContextService>(),
            get<PaymentSecurity>(),
            get<IEncryptionAES>()
        )
    }

    // As a factory, each injection builds a fresh SignUpUseCase, so no state in the use case is
    // shared between SignUpViewModel instances. Only its injected singles are shared.
    factory<ISignUpUseCase> {
        SignUpUseCase(
            get<ISignUpService>(),
            get<IFingerCapability>(),
            androidContext(),
            get<SharedPreferencesManager>(),
            get<IAccountManager>(),
            get<LastScreenDAO>(),
            get<IWorkTaskManager>(),
            get<IUserInstallationPref>(),
            get<JoinMerchantUseCase>()
        )
    }

    // IDispatchers and ISetLastSessionUseCase are not declared in this module, so the container
    // must load another module that provides them.
    viewModel {
        SignUpViewModel(
            get<IDispatchers>(),
            get<ISignUpUseCase>(),
            get<ISetLastSessionUseCase>()
        )
    }

    /**
     * Get countries feature
     */

    single<IGetCountriesService> {
        // One GetCountriesNetwork serves every GetCountriesUseCase built by the factory below.
        GetCountriesNetwork(
            get<IServerConnection>()
        )
    }

    factory {
        GetCountriesUseCase(
            get<IGetCountriesService>()
        )
    }

    /**
     * Get states feature
     */

    single<IGetStatesService> {
        GetStatesNetwork(
            get<IServerConnection>()
        )
    }

    // UserNameFieldsViewModel is the only consumer of this use case declared here.
    factory {
        GetStatesUseCase(
            get<IGetStatesService>()
        )
    }

    // This ViewModel needs no sign-up use case; it reads only the dispatchers and the platform
    // configuration service.
    viewModel {
        UserExtraFieldsViewModel(
            get<IDispatchers>(),
            get<IConfigPlatformService>()
        )
    }

    // IValidateCurp is the CURP validation service bound here; ValidateCurpUseCase below consumes
    // it together with CurpPolicy.
    single<IValidateCurp> {
        ValidateCurpNetwork(
            get<IServerConnection>()
        )
    }

    single<IExistCurpService> {
        ExistCurpNetwork(
            get<IServerConnection>()
        )
    }

    /**
     * RFC and CURP policies
     */

    single {
        // The policies receive the Application rather than a shorter-lived context, which suits a
        // single that lives as long as the container.
        RfcPolicy(androidApplication())
    }

    // A single CurpPolicy instance is shared by ValidateCurpUseCase and UserCurpViewModel, so both
    // see the same policy object.
    single {
        CurpPolicy(androidApplication())
    }

    // Each injection pairs the shared CurpPolicy with the shared IValidateCurp service, so a new
    // use case holds no per-screen state of its own.
    factory {
        ValidateCurpUseCase(
            get<IValidateCurp>(),
            get<CurpPolicy>()
        )
    }

    factory {
        ExistCurpUseCase(
            get<IExistCurpService>()
        )
    }

    // UserCurpViewModel receives the policy directly and also through ValidateCurpUseCase, and
    // both references point to the same single.
    viewModel {
        UserCurpViewModel(
            get<IDispatchers>(),
            get<CurpPolicy>(),
            get<ValidateCurpUseCase>(),
            get<ExistCurpUseCase>()
        )
    }

    /**
     * GetDataFromZipCode feature
     */

    single<IGetDataFromZipCodeService> {
        // GetDataFromZipCodeUseCase is bound in this module, but no ViewModel declared here
        // requests it.
        GetDataFromZipCodeNetwork(
            get<IServerConnection>()
        )
    }

    factory {
        GetDataFromZipCodeUseCase(
            get<IGetDataFromZipCodeService>()
        )
    }

    // The email-existence check follows the same single-service, factory-use-case pattern as the
    // CURP check.
    single<IExistEmailService> {
        ExistEmailNetwork(
            get<IServerConnection>()
        )
    }

    factory {
        ExistEmailUseCase(
            get<IExistEmailService>()
        )
    }

    // Built per ViewModel owner, with a fresh ExistEmailUseCase each time because that use case is
    // a factory.
    viewModel {
        UserEmailViewModel(
            get<IDispatchers>(),
            get<ExistEmailUseCase>()
        )
    }
}
