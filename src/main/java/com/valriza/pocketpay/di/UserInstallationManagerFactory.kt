/*
 * Assembles the user installation manager from five graph dependencies. Two of them,
 * IUserInstallation and IUserInstallationPref, come from UserInstallationFactory and
 * UserInstallationPrefFactory in this package. The manager itself feeds AccountManagerFactory, so
 * the chain runs from account manager to installation manager to server connection.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.parse.controller.IUserInstallation
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.api.parse.controller.UserInstallationManager
import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.user.service.IAppVersionContextService
import com.valriza.pocketpay.user.service.IUserInfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInstallationManagerFactory : Function2<Scope, ParametersHolder, IUserInstallationManager> {
    /**
     * The lookups run in constructor order and use no qualifiers or parameters; any missing
     * definition makes this resolution throw.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IUserInstallationManager = UserInstallationManager(
        parent.get(IUserInstallation::class, null, null),
        parent.get(IUserInstallationPref::class, null, null),
        parent.get(INotificationService::class, null, null),
        parent.get(IUserInfoService::class, null, null),
        parent.get(IAppVersionContextService::class, null, null))
}
