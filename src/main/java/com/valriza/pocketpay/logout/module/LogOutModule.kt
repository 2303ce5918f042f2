/*
 * Koin wiring for logout: one shared LogOutService serves as IRemoveChannel, and each
 * RemoveChannelUseCase request gets a fresh instance built on it.
 */
package com.valriza.pocketpay.logout.module

import com.valriza.pocketpay.logout.service.IRemoveChannel
import com.valriza.pocketpay.logout.service.LogOutService
import com.valriza.pocketpay.logout.usecase.RemoveChannelUseCase
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.dsl.module

val logOutModule = module {
    single<IRemoveChannel> { LogOutService(get<IServerConnection>()) }
    factory<RemoveChannelUseCase> { RemoveChannelUseCase(get<IRemoveChannel>()) }
}
