/*
 * Declares the Koin dependency graph for the payment flow, from fee and payment services through
 * use cases to the preview and ticket view models. A `single` gives one shared instance for the
 * app's lifetime, while a `factory` builds a new one on every `get()`. Every `get()` resolves by
 * type from the started Koin definitions and throws if no binding matches.
 */
package com.valriza.pocketpay.payment.module

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.happymoments.usecase.CheckIfLastPaymentIsHappyMomentUseCase
import com.valriza.pocketpay.payment.PaymentViewModelPolicy
import com.valriza.pocketpay.payment.policy.PaymentAmountPolicy
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.payment.service.FeeService
import com.valriza.pocketpay.payment.service.IFeeService
import com.valriza.pocketpay.payment.service.IGetUserInfoForPayment
import com.valriza.pocketpay.payment.service.IPaymentService
import com.valriza.pocketpay.payment.service.PaymentService
import com.valriza.pocketpay.payment.service.UserInfoPaymentService
import com.valriza.pocketpay.payment.usecase.CancelPaymentUseCase
import com.valriza.pocketpay.payment.usecase.FeeFetcherUseCase
import com.valriza.pocketpay.payment.usecase.GetUserInfoForPayment
import com.valriza.pocketpay.payment.usecase.PayToAnyUseCase
import com.valriza.pocketpay.payment.usecase.RejectTransactionUseCase
import com.valriza.pocketpay.payment.viewmodel.PaymentPreviewViewModel
import com.valriza.pocketpay.transactionticket.viewmodel.TicketViewModel

import java.math.BigDecimal

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentModule = module {
    // A factory, so each use case that injects the fee service gets its own `FeeService` around
    // the shared server connection.
    factory<IFeeService> {
        FeeService(
            serverConnection = get(),
        )
    }

    // A single, so `PaymentViewModelPolicy` and `PayToAnyUseCase` see the same limits.
    // `BigDecimal.valueOf(5.00)` yields 5.0 with scale 1, while `BigDecimal(999_999)` has scale 0.
    // `compareTo` ignores this difference, but `equals` does not.
    single {
        PaymentAmountPolicy(
            minAmount = BigDecimal.valueOf(5.00),
            maxAmount = BigDecimal(999_999),
            context = androidContext(),
        )
    }

    single {
        PaymentSecurity(
            context = androidContext(),
        )
    }

    single<IGetUserInfoForPayment> {
        UserInfoPaymentService(
            serverConnection = get(),
        )
    }

    single<IPaymentService> {
        PaymentService(
            serverConnection = get(),
        )
    }

    // The explicit type argument ties this policy to the same `PaymentAmountPolicy` singleton
    // declared above.
    single {
        PaymentViewModelPolicy(
            paymentAmountPolicy = get<PaymentAmountPolicy>(),
        )
    }

    single {
        FeeFetcherUseCase(
            feeService = get(),
        )
    }

    // A single, so any state held by this use case is shared across all `PaymentPreviewViewModel`
    // instances. `androidApplication()` requires Koin to have been started with an `Application`
    // context.
    single {
        PayToAnyUseCase(
            context = androidApplication(),
            service = get(),
            feeService = get(),
            policy = get<PaymentAmountPolicy>(),
            encryptHelper = get<IEncryptionAES>(),
            accountManager = get<IAccountManager>(),
            userInstallationManager = get<IUserInstallationManager>()
        )
    }

    factory {
        GetUserInfoForPayment(
            service = get(),
        )
    }

    factory {
        CheckIfLastPaymentIsHappyMomentUseCase(
            getTransactionHistoryUseCase = get(),
        )
    }

    factory {
        CancelPaymentUseCase(
            service = get(),
        )
    }

    factory {
        RejectTransactionUseCase(
            service = get(),
        )
    }

    // Each view model gets the shared `PayToAnyUseCase` and a fresh happy-moment check, because
    // that check is declared as a factory.
    viewModel {
        PaymentPreviewViewModel(
            dispatchers = get(),
            payToAnyUseCase = get(),
            checkIfLastPaymentIsHappyMomentUseCase = get(),
        )
    }

    // The cancel and reject use cases are factories, so each `TicketViewModel` owns its own
    // instances.
    viewModel {
        TicketViewModel(
            dispatchers = get(),
            reactToTransactionUseCase = get(),
            cancelPaymentUseCase = get(),
            rejectTransactionUseCase = get(),
        )
    }
}
