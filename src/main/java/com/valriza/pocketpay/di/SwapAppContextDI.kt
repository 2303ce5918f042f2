package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.biometrics.FingerCapability
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.security.deviceverifier.INonceGenerator
import com.valriza.pocketpay.security.deviceverifier.ISecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.ISecurityNotifier
import com.valriza.pocketpay.security.deviceverifier.NonceGenerator
import com.valriza.pocketpay.security.deviceverifier.SecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.SecurityDeviceResult
import com.valriza.pocketpay.security.deviceverifier.SecurityNotifier
import org.koin.dsl.module

val deviceIdentityModule = module {
    // single: one SecurityDeviceChecker per Koin container, shared by every injection.
    single<ISecurityDeviceChecker> { SecurityDeviceChecker() }
    // The bindings below are factories: each injection builds a new instance, so their state is
    // never shared.
    factory<IDeviceResultStorage> { SecurityDeviceResult() }
    factory<INonceGenerator> { NonceGenerator() }
    factory<ISecurityNotifier> { SecurityNotifier() }
    factory<IFingerCapability> { FingerCapability() }
}

val dispatcherModule = module {
    // Factory binding, so each injection gets a new SwapDispatcher.
    factory(definition = DispatcherDefinition)
}
