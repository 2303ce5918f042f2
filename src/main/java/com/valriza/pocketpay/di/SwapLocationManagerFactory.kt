/*
 * Creates a SwapLocationManager from the Context registered in the Koin graph.
 */
package com.valriza.pocketpay.di

import android.content.Context
import com.valriza.pocketpay.location.SwapLocationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SwapLocationManagerFactory : Function2<Scope, ParametersHolder, SwapLocationManager> {
    /**
     * The return type is inferred as SwapLocationManager, and caller parameters are ignored.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder)=  SwapLocationManager(
        parent.get(Context::class, null, null)
    )
}
