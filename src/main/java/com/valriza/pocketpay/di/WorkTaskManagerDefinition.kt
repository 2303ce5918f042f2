/*
 * Koin definition that builds a WorkTaskManager from scope.androidApplication(), which needs Koin
 * started with an Android context; without it, resolution fails.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.tasks.WorkTaskManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkTaskManagerDefinition: Function2<Scope, ParametersHolder, IWorkTaskManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IWorkTaskManager {
        return WorkTaskManager(scope.androidApplication())
    }
}
