/*
 * Koin definition that creates a NotificationService for INotificationService with no
 * dependencies; swapModule binds it as single, so later injections reuse the instance created on
 * first lookup.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.notification.NotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationServiceDefinition: Function2<Scope, ParametersHolder, INotificationService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): INotificationService {
        return NotificationService()
    }
}
