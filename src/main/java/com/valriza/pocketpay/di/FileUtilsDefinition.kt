/*
 * Koin definition that returns a new FileUtils for IFileUtils; swapModule wraps it in single, so
 * one instance exists per Koin container.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.utils.FileUtils
import com.valriza.pocketpay.utils.IFileUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileUtilsDefinition: Function2<Scope, ParametersHolder, IFileUtils> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IFileUtils {
        return FileUtils()
    }
}
