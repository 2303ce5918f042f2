/*
 * Registers the last-session feature with Koin. The server service and the preferences store are
 * singletons. Each injection of the use case gets a fresh instance, built from both of them.
 */
package com.valriza.pocketpay.lastsession

import com.valriza.pocketpay.lastsession.service.ISetLastSession
import com.valriza.pocketpay.lastsession.usecase.ISetLastSessionUseCase
import com.valriza.pocketpay.lastsession.usecase.SetLastSessionUseCase
import com.valriza.pocketpay.lastsession.service.LastSessionService
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val lastSessionModule = module {
    single<ISetLastSession> {
        LastSessionService(get<IServerConnection>())
    }
    factory<ISetLastSessionUseCase> {
        SetLastSessionUseCase(get<ISetLastSession>(), get<ILastSessionPreferences>())
    }

    // Built from the application context, so this store is not tied to any one screen.
    single<ILastSessionPreferences> { LastSessionPreferences(androidApplication()) }
}
