/*
 * Koin factory that creates the IDeviceResultStorage as a PrefDeviceResultStorage, handing it the
 * Android Application held by the Koin context.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.security.deviceverifier.PrefDeviceResultStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrefDeviceResultStorageFactory: Function2<Scope, ParametersHolder, IDeviceResultStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IDeviceResultStorage {
        // androidApplication() throws unless Koin was started with an Android context, so this
        // definition fails without that setup.
        return PrefDeviceResultStorage(scope.androidApplication())
    }
}
