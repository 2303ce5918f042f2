/*
 * Turns a Koin lookup of ISessionManager, in the given component's scope, into a function that can
 * be called lazily.
 */
package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ISessionManager {
    /**
     * A null qualifier selects the unnamed definition; the qualifier and parameters are passed
     * through unchanged on each call.
     */
    override operator fun invoke(): ISessionManager =
        callbacks.getKoinScope().get(ISessionManager::class, qualifier, parameters)
}
