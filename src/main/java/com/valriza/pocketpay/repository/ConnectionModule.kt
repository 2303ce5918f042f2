/*
 * Koin module that provides one shared ParseServerConnectionOkHttp as the IServerConnection.
 */
package com.valriza.pocketpay.repository

import org.koin.dsl.module

val serverConnectionModule = module {
    single<IServerConnection> { ParseServerConnectionOkHttp() }
}
