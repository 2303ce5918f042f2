/*
 * Provides an IKeyboardAccountManager by asking the owner's Koin scope for it every time invoke
 * runs, with the given qualifier and parameter factory; this class keeps no reference to the
 * returned object.
 */
package com.valriza.pocketpay.service

import android.content.ComponentCallbacks

import com.valriza.pocketpay.keyboard.core.IKeyboardAccountManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IKeyboardAccountManagerProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IKeyboardAccountManager> {
    override fun invoke(): IKeyboardAccountManager {
        return owner.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
