/*
 * Registers the contingency alert service, use case and view model with Koin, and resolves each
 * one's constructor arguments from the container.
 */
package com.valriza.pocketpay.contingencyalert.di

import com.valriza.pocketpay.contingencyalert.data.network.ContingencyAlertService
import com.valriza.pocketpay.contingencyalert.data.network.IContingencyAlertService
import com.valriza.pocketpay.contingencyalert.domain.usecase.ContingencyAlertUseCase
import com.valriza.pocketpay.contingencyalert.domain.usecase.IContingencyAlertUseCase
import com.valriza.pocketpay.contingencyalert.viewmodel.ContingencyAlertViewModel
import org.koin.dsl.module

val contingencyAlertModule = module {

    // A single shared service, registered under its interface so the use case's get() resolves it.
    single { ContingencyAlertService(serverConnection = get()) as IContingencyAlertService }

    // These factories build a new use case or view model on every request.
    factory { ContingencyAlertUseCase(service = get()) as IContingencyAlertUseCase }

    factory { ContingencyAlertViewModel(dispatcher = get(), contingencyAlertUseCase = get()) }

}
