/*
 * Resolves a CardFlowViewModel through Koin and keeps it in the given activity's ViewModelStore,
 * so the model stays tied to that activity's lifetime rather than to each caller.
 */
package com.valriza.pocketpay.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.valriza.pocketpay.activateswapcard.viewmodel.CardFlowViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CardFlowViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CardFlowViewModel {
    override operator fun invoke(): CardFlowViewModel =
        resolveViewModel(
            CardFlowViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
}
