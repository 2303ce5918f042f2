package com.valriza.pocketpay.di

import com.valriza.pocketpay.addcard.data.network.CardService
import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.addcard.data.network.ICardService
import com.valriza.pocketpay.balance.BalanceService
import com.valriza.pocketpay.balance.IBalanceService
import com.valriza.pocketpay.config.service.IConfigManager
import com.valriza.pocketpay.config.service.SwapConfigService
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.security.deviceverifier.INonceGenerator
import com.valriza.pocketpay.security.deviceverifier.ISecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.ISecurityNotifier
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import org.koin.dsl.module

/**
 * The bindings are added by swapModuleDefinition; this wrapper only passes it the module to fill.
 */
val swapModule = module { swapModuleDefinition(this) }

val cardModule = module {

    // This is a factory, so every request builds a new CardService. The ICardInformer binding
    // below builds its own, so the two are never the same object.
    factory<ICardService> {
        CardService(get<IServerConnection>(), get<SharedPreferencesManager>())
    }
    factory<ICardInformer> {
        CardService(get<IServerConnection>(), get<SharedPreferencesManager>())
    }
    factory<IBalanceService> {
        BalanceService(get<IServerConnection>())
    }
}

val configModule = module {

    factory<IConfigManager> {
        SwapConfigService(get<IServerConnection>())
    }

}

val dispatcherModule = module { dispatcherModuleDefinition(this) }

val deviceIdentityModule = module {

    // This is a single, built on the first request. Parameters passed then are the only ones it
    // ever sees, and the factory-scoped dependencies it captures stay fixed afterwards.
    single<ISecurityDeviceChecker> { SecurityDeviceCheckerFactory(this, it) }
    factory<IDeviceResultStorage> { PrefDeviceResultStorageFactory(this, it) }
    factory<INonceGenerator> { MobileNonceGeneratorFactory(this, it) }
    factory<ISecurityNotifier> { ServerSecurityNotifierFactory(this, it) }
    factory<IFingerCapability> { FingerCapabilityFactory(this, it) }
}

val viewModelsModule = module { viewModelsModuleDefinition(this) }

val useCasesModule = module { useCasesModuleDefinition(this) }

val userModule = module { userModuleDefinition(this) }
