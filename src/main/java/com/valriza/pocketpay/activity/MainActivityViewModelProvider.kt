/*
 * Looks up a MainActivityViewModel in the component's Koin scope on every invoke.
 */
package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MainActivityViewModel {
    /**
     * This is a plain scope get, not a ViewModelStore lookup as in CardFlowViewModelProvider, so
     * any retention follows the Koin definition alone.
     */
    override operator fun invoke(): MainActivityViewModel =
        callbacks.getKoinScope().get(MainActivityViewModel::class, qualifier, parameters)
}
