/*
 * Wires the email feature into Koin: three service interfaces resolve to EmailService, use cases
 * wrap each interface, and two view models consume the use cases, so requesting a view model
 * builds the whole chain on demand.
 */
package com.valriza.pocketpay.email.module

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.email.service.EmailService
import com.valriza.pocketpay.email.service.IChangeEmail
import com.valriza.pocketpay.email.service.IEmailVerified
import com.valriza.pocketpay.email.service.IResendEmail
import com.valriza.pocketpay.email.usecase.ChangeEmailUseCase
import com.valriza.pocketpay.email.usecase.IsEmailVerifiedUseCase
import com.valriza.pocketpay.email.usecase.ResendEmailVerificationUseCase
import com.valriza.pocketpay.email.viewmodel.ChangeEmailViewModel
import com.valriza.pocketpay.profileincomplete.viewmodel.ApplicationBlockerViewModel
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val emailModule = module {
    // Each single builds its own EmailService, so three separate instances back the three
    // interfaces, each created once on first request.
    single<IChangeEmail> { EmailService(get<IServerConnection>()) }
    single<IResendEmail> { EmailService(get<IServerConnection>()) }
    single<IEmailVerified> { EmailService(get<IServerConnection>()) }

    // factory yields a new use case on every get, while the service inside stays the same
    // singleton.
    factory { ChangeEmailUseCase(get<IChangeEmail>()) }
    factory { ResendEmailVerificationUseCase(get<IResendEmail>()) }
    factory { IsEmailVerifiedUseCase(get<IEmailVerified>()) }

    // IDispatchers and IAccountManager are not declared in this module, so another loaded module
    // must supply them or resolution throws when this view model is created.
    viewModel {
        ApplicationBlockerViewModel(
            get<IDispatchers>(),
            get<ChangeEmailUseCase>(),
            get<ResendEmailVerificationUseCase>(),
            get<IsEmailVerifiedUseCase>(),
            get<IAccountManager>(),
        )
    }

    viewModel {
        ChangeEmailViewModel(
            get<IDispatchers>(),
            get<ChangeEmailUseCase>(),
        )
    }
}
