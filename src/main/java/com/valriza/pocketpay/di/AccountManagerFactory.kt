/*
 * Builds the account manager for Koin by pulling fifteen collaborators from the resolving scope
 * and handing them straight to the AccountManagerImpl constructor. The object has the shape of a
 * Koin definition, a function of scope and parameters, so it can be registered in place of a
 * lambda. Every dependency must already be defined in the graph, including the installation
 * manager that UserInstallationManagerFactory builds.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.firebase.ITopicSubscriber
import com.valriza.pocketpay.api.parse.controller.AccountManagerImpl
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.balance.IBalanceService
import com.valriza.pocketpay.config.service.IConfigManager
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import com.valriza.pocketpay.logout.usecase.RemoveChannelUseCase
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.receivers.usecase.GetReceiversUseCase
import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.user.service.IReloadUserService
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.userpassword.usecase.GetForbiddenWordsUseCase
import com.valriza.pocketpay.wallet.usecase.GetWalletUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a stateless singleton, the same factory object serves every resolution; the scope passed in
 * decides which instances the lookups return.
 */
internal object AccountManagerFactory : Function2<Scope, ParametersHolder, IAccountManager> {
    /**
     * Arguments are positional and must follow the constructor's order. Each get uses no qualifier
     * and no parameters, so an unregistered type makes Koin throw when the manager is resolved.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IAccountManager = AccountManagerImpl(
        parent.get(IConfigManager::class, null, null),
        parent.get(IBalanceService::class, null, null),
        parent.get(IReloadUserService::class, null, null),
        parent.get(ITopicSubscriber::class, null, null),
        parent.get(IUserInstallationManager::class, null, null),
        parent.get(IUserInfoService::class, null, null),
        parent.get(IContactManager::class, null, null),
        parent.get(IUserInstallationPref::class, null, null),
        parent.get(IDeviceResultStorage::class, null, null),
        parent.get(IDashboardUseCase::class, null, null),
        parent.get(RemoveChannelUseCase::class, null, null),
        parent.get(GetWalletUseCase::class, null, null),
        parent.get(PaymentSecurity::class, null, null),
        parent.get(GetForbiddenWordsUseCase::class, null, null),
        parent.get(GetReceiversUseCase::class, null, null))
}
