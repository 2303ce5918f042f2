/*
 * Koin definition mapping IAnalyticsEvent to the shared AnalyticsEvents object; it ignores the
 * scope and the parameters, so every lookup gets that same object.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.firebase.IAnalyticsEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsEventDefinition: Function2<Scope, ParametersHolder, IAnalyticsEvent> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IAnalyticsEvent {
        // Returns the AnalyticsEvents object itself, not a new instance.
        return AnalyticsEvents
    }
}
