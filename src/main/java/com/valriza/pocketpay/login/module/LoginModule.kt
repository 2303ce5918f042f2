/*
 * Declares the Koin module that wires the login feature: its services, use cases, a phone-number
 * hint picker and five view models. Each get() is filled by Koin from the constructor parameter's
 * type when that definition is first requested, so every required type needs a definition in some
 * loaded module, or resolution fails at runtime. Order inside the block does not matter, because
 * lookups happen at resolution time, not when the module is built.
 */
package com.valriza.pocketpay.login.module

import com.valriza.pocketpay.R
import com.valriza.pocketpay.login.service.DeviceRegistrationService
import com.valriza.pocketpay.login.service.IDeviceRegistrationService
import com.valriza.pocketpay.login.service.ILoginService
import com.valriza.pocketpay.login.service.IPhoneFinderService
import com.valriza.pocketpay.login.service.IPhoneVerificationService
import com.valriza.pocketpay.login.service.ISendTrackingLead
import com.valriza.pocketpay.login.service.LogInService
import com.valriza.pocketpay.login.service.PhoneFinderService
import com.valriza.pocketpay.login.service.PhoneVerificationService
import com.valriza.pocketpay.login.service.TrackingLeadDownloadService
import com.valriza.pocketpay.login.ui.IPickerPhoneDialogHinter
import com.valriza.pocketpay.login.ui.PickerPhoneDialogHinter
import com.valriza.pocketpay.login.usecase.ILoginUseCase
import com.valriza.pocketpay.login.usecase.IUserNotCreatedUseCase
import com.valriza.pocketpay.login.usecase.LoginUseCase
import com.valriza.pocketpay.login.usecase.SendTrackingLeadDownloadUseCase
import com.valriza.pocketpay.login.usecase.UserNotCreatedUseCase
import com.valriza.pocketpay.login.usecase.VerificationPhoneUseCase
import com.valriza.pocketpay.login.viewmodel.ForgotPasswordViewModel
import com.valriza.pocketpay.login.viewmodel.LoginPasswordViewModel
import com.valriza.pocketpay.login.viewmodel.LoginSessionViewModel
import com.valriza.pocketpay.login.viewmodel.LoginViewModel
import com.valriza.pocketpay.login.viewmodel.PhoneVerificationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
    // A single is created once and shared for the container's lifetime, so every consumer of
    // IPhoneFinderService gets the same object.
    single<IPhoneFinderService> { PhoneFinderService(get()) }
    // With no type argument this binds the concrete class, so consumers must request
    // VerificationPhoneUseCase itself; factory builds a new instance per request.
    factory { VerificationPhoneUseCase(get()) }
    // The sixth argument is read through androidContext(), so this only resolves when Koin was
    // started with an Android context; getInteger returns Int, widened with toLong().
    viewModel {
        LoginViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext().resources.getInteger(R.integer.default_anim_duration).toLong(),
            get(),
            get(),
            get()
        )
    }
    // Reads the same duration resource as LoginViewModel, here as the fifth argument.
    viewModel {
        LoginSessionViewModel(
            get(),
            get(),
            get(),
            get(),
            androidContext().resources.getInteger(R.integer.default_anim_duration).toLong()
        )
    }

    factory<ILoginService> { LogInService(get(), get()) }

    // androidApplication() supplies the Application instance as the last argument, not an Activity
    // context.
    factory<ILoginUseCase> {
        LoginUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            androidApplication()
        )
    }
    single<ISendTrackingLead> { TrackingLeadDownloadService(get()) }
    // The use case is a factory but wraps the single ISendTrackingLead, so every new use case
    // shares one tracking service.
    factory { SendTrackingLeadDownloadUseCase(get()) }
    single<IDeviceRegistrationService> {
        DeviceRegistrationService(get())
    }
    // Unlike the other use cases this is a single, so any state it keeps is shared by every view
    // model that receives it.
    single<IUserNotCreatedUseCase> {
        UserNotCreatedUseCase(
            get(),
            get(),
            get()
        )
    }
    factory<IPickerPhoneDialogHinter> { PickerPhoneDialogHinter() }
    factory<IPhoneVerificationService> { PhoneVerificationService(get()) }
    viewModel {
        PhoneVerificationViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        LoginPasswordViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // The trailing comma after the lone argument is valid Kotlin syntax.
    viewModel {
        ForgotPasswordViewModel(
            get(),
        )
    }
}
