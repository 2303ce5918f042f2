/*
 * Registers Koin factories for six view models, each built by a `viewModel` block that pulls every
 * constructor argument from the graph with `get()`. Every one of those dependency types must have
 * a definition in some loaded module, or resolution fails when that view model is first requested,
 * not at startup.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.activity.MainActivityViewModel
import com.valriza.pocketpay.balance.BalanceViewModel
import com.valriza.pocketpay.contacts.ContactsViewModel
import com.valriza.pocketpay.contacts.FrequentsPaymentsViewModel
import com.valriza.pocketpay.payment.viewmodel.PaymentViewModel
import com.valriza.pocketpay.signup.presentation.viewmodel.UserLoadViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelsModule = module {

    viewModel {
        // Both arguments are positional, so each `get()` is resolved from the type of the
        // parameter at that position in the constructor.
        BalanceViewModel(
            get(),
            get()
        )
    }

    viewModel {
        FrequentsPaymentsViewModel(
            updateContactStatusUseCase = get(),
            syncFrequentContactsUseCase = get(),
            logoutUseCase = get()
        )
    }

    viewModel {
        PaymentViewModel(
            makePaymentUseCase = get(),
            applicationManager = get(),
            cryptVault = get(),
            baitUseCase = get(),
            logoutUseCase = get()
        )
    }

    viewModel {
        ContactsViewModel(
            syncContactsUseCase = get(),
            setContactStatusUseCase = get(),
            isRestrictedAccountUseCase = get()
        )
    }

    // The activity-level view model is injected with the same logout use case as the screens
    // above, and Koin supplies whatever scope that definition declares.
    viewModel {
        MainActivityViewModel(
            loginRestorerUseCase = get(),
            refreshTokenUseCase = get(),
            logoutUseCase = get(),
            userEventSubscriber = get()
        )
    }

    viewModel {
        UserLoadViewModel(
            reverifyatorUseCase = get(),
            getAvailableBalanceUseCase = get(),
            loadLoginInfoUseCase = get(),
            saveDataWorker = get(),
            logoutUseCase = get())
    }
}
