/*
 * Registers the merchant-joining dependencies in Koin, where IJoinMerchant resolves to one shared
 * MerchantLinkService built on the graph's IServerConnection.
 */
package com.valriza.pocketpay.merchants.module

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.merchants.service.IJoinMerchant
import com.valriza.pocketpay.merchants.service.MerchantLinkService
import com.valriza.pocketpay.merchants.usecase.JoinMerchantUseCase
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val merchantsModule = module {
  single<IJoinMerchant> {
    MerchantLinkService(serverConnection = get<IServerConnection>())
  }
  // Each injection creates a new JoinMerchantUseCase from that shared IJoinMerchant, an
  // IAccountManager and the application's SharedPreferencesManager.
  factory {
    JoinMerchantUseCase(
        get<IJoinMerchant>(),
        get<IAccountManager>(),
        SharedPreferencesManager.getInstance(androidApplication()))
  }
}
