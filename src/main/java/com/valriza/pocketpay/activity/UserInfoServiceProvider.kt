/*
 * Resolves IUserInfoService from the Koin scope of the given component whenever the provider is
 * invoked.
 */
package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import com.valriza.pocketpay.user.service.IUserInfoService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserInfoServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IUserInfoService {
    /**
     * No instance is held by this class, so each call repeats the scope lookup and its result
     * depends on the definition's Koin scope.
     */
    override operator fun invoke(): IUserInfoService =
        callbacks.getKoinScope().get(IUserInfoService::class, qualifier, parameters)
}
