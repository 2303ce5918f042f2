/*
 * Koin definition that returns a new ImageUtils for IImageUtils; swapModule registers it as
 * single, so the first instance built is reused afterwards.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.utils.IImageUtils
import com.valriza.pocketpay.utils.ImageUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUtilsDefinition: Function2<Scope, ParametersHolder, IImageUtils> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IImageUtils {
        return ImageUtils()
    }
}
