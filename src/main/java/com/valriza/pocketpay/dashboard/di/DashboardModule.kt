/*
 * Koin module that wires the dashboard feature from data source to view model. The service is
 * created once and shared, while the use case and view model are built fresh on each request.
 */
package com.valriza.pocketpay.dashboard.di

import com.valriza.pocketpay.dashboard.data.interfaces.IGetDashboard
import com.valriza.pocketpay.dashboard.data.network.DashboardService
import com.valriza.pocketpay.dashboard.domain.usecase.GetDashboardUseCase
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import com.valriza.pocketpay.dashboard.presentation.viewmodel.DashboardViewModel
import org.koin.dsl.module

val dashboardModule = module {
    // The server connection is resolved from the container, so another module must provide it.
    single<IGetDashboard> { DashboardService(get()) }

    // Dashboard source, dashboard manager, transactional id use case and payment security
    factory<IDashboardUseCase> {
        GetDashboardUseCase(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Both constructor arguments are resolved by type from the container.
    factory { DashboardViewModel(get(),get()) }
}
