/*
 * Creates the frequent-contacts service on the shared server connection and passes along nothing
 * from caller parameters.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.contacts.frequents.FrequentContactService
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FrequentContactServiceFactory : Function2<Scope, ParametersHolder, IFrequentContactService> {
    /**
     * The connection must be registered without a qualifier, or this lookup throws.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IFrequentContactService = FrequentContactService(
        parent.get(IServerConnection::class, null, null)
    )
}
