/*
 * Exposes UserInstallationFunc as IUserInstallation, built only on the shared server connection,
 * and ignores caller parameters.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.parse.controller.IUserInstallation
import com.valriza.pocketpay.api.parse.controller.UserInstallationFunc
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInstallationFactory : Function2<Scope, ParametersHolder, IUserInstallation> {
    /**
     * UserInstallationManagerFactory consumes the result, so a missing server connection also
     * blocks that manager.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IUserInstallation = UserInstallationFunc(
        parent.get(IServerConnection::class, null, null)
    )
}
