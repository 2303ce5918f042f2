/*
 * Builds the contact manager from the Android application, the swap user service and the contacts
 * DAO, all taken from the resolving Koin scope.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.contacts.ContactManager
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.db.dao.ContactsDAO
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactManagerFactory : Function2<Scope, ParametersHolder, IContactManager> {
    /**
     * androidApplication() only works when Koin was started with an Android context, and fails
     * otherwise.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IContactManager = ContactManager(
        parent.androidApplication(),
        parent.get(ISwapUserService::class, null, null),
        parent.get(ContactsDAO::class, null, null)
    )
}
