/*
 * Looks up an IAccountManager in the owner's Koin scope on each invoke, passing the stored
 * qualifier and parameters factory; the provider holds no instance of its own between calls.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.api.parse.controller.IAccountManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IAccountManagerProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IAccountManager> {
    override fun invoke(): IAccountManager {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
