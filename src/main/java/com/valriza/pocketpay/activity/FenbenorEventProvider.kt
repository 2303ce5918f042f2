package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FenbenorEventProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FenbenorEvent {
    /**
     * A null qualifier selects the unnamed FenbenorEvent definition; a named definition needs its
     * matching qualifier passed in.
     */
    override operator fun invoke(): FenbenorEvent =
        callbacks.getKoinScope().get(FenbenorEvent::class, qualifier, parameters)
}
