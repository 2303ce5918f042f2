package com.valriza.pocketpay.core

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * La idea es que cualquier [ViewModel] hereden de esta clase
 * para usar las corrutinas con el scope de este mismo. Lo principal
 * es que se tiene un [Job] para cancelar las corrutinas que no se
 * hayan terminado en caso de que el [ViewModel] ya no exista.
 */
open class ViewModelScope(protected val dispatcherApp: IDispatchers) : ViewModel(), CoroutineScope {

    /**
     * One parent job for every coroutine launched in this scope, so a single cancel stops them
     * all.
     */
    protected var job: Job = Job()

    /**
     * Coroutines start on the UI dispatcher unless the launch site switches context.
     */
    override val coroutineContext: CoroutineContext
        get() = job.plus(dispatcherApp.uiDispatcher)

    /**
     * Se cancela el [Job] para que las corutinas que no hayan terminado,
     * dejen de ejecutarse.
     */
    override fun onCleared() {
        super.onCleared()
        // After this, unfinished coroutines are cancelled and new launches in this scope never
        // run.
        job.cancel()
    }
}
