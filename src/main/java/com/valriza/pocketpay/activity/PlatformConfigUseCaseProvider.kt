/*
 * Wraps a Koin lookup of IGetPlatformConfigUseCase as a no-argument function, resolving against
 * the given component's scope.
 */
package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlatformConfigUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IGetPlatformConfigUseCase {
    /**
     * The lookup runs on each call, and the parameters lambda, if given, is passed on to Koin with
     * it.
     */
    override operator fun invoke(): IGetPlatformConfigUseCase =
        callbacks.getKoinScope().get(IGetPlatformConfigUseCase::class, qualifier, parameters)
}
