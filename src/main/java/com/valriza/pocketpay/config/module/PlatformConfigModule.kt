/*
 * Registers Koin bindings for platform configuration and the local database. The use case is built
 * fresh on each request from the one shared preference store, a new service and a new update
 * policy. The database is opened once when Koin starts, and each DAO is a single taken from it.
 */
package com.valriza.pocketpay.config.module

import com.valriza.pocketpay.R
import com.valriza.pocketpay.config.policy.UpdateConfigPolicy
import com.valriza.pocketpay.config.service.ConfigPlatformService
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.config.service.IPreferenceConfigPlatform
import com.valriza.pocketpay.config.service.PreferencePlatformConfig
import com.valriza.pocketpay.config.usecase.GetPlatformConfigUseCase
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.db.AppDataBase
import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.db.dao.LastDashboardDAO
import com.valriza.pocketpay.db.dao.LastScreenDAO
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val platformConfigModule: Module = module {
    single<IPreferenceConfigPlatform> {
        PreferencePlatformConfig(androidApplication())
    }

    factory<IConfigPlatformService> {
        ConfigPlatformService()
    }

    factory<UpdateConfigPolicy> {
        // The minute limit is read from an integer resource each time a policy is created.
        UpdateConfigPolicy(
            minutes = androidApplication().resources.getInteger(R.integer.max_minutes_to_check_platform)
        )
    }

    // Bound to both its concrete type and the interface, so callers may ask for either; each get()
    // resolves by parameter type.
    factory {
        GetPlatformConfigUseCase(
            preferenceConfig = get(),
            configPlatformConfig = get(),
            updateConfigPolicy = get()
        )
    }.bind<IGetPlatformConfigUseCase>()

    //DB
    single(createdAtStart = true) {
        // createdAtStart opens the database as soon as Koin starts, not on first injection.
        AppDataBase.getInstance(androidApplication())
    }.bind<AppDataBase>()

    // As singles, each DAO is fetched from the database once and then shared.
    single<ContactsDAO> {
        get<AppDataBase>().getContactsDao()
    }

    single<LastScreenDAO> {
        get<AppDataBase>().getLastScreenDao()
    }

    single<LastDashboardDAO> {
        get<AppDataBase>().getLastDashboardDao()
    }
}
