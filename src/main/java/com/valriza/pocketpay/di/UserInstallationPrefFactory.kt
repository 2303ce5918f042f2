/*
 * Provides installation preferences built on the application context, which keeps them tied to the
 * application rather than to any activity.
 */
package com.valriza.pocketpay.di

import android.content.Context
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.pref.UserInstallationPref
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInstallationPrefFactory : Function2<Scope, ParametersHolder, IUserInstallationPref> {
    /**
     * The cast only widens Application to Context, so it cannot fail; androidApplication() still
     * requires Koin to have an Android context.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IUserInstallationPref = UserInstallationPref(parent.androidApplication() as Context)
}
