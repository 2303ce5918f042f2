/*
 * getDashboard first posts a loading event, then runs the use case on the IO dispatcher and posts
 * its result as a second event on the same LiveData that observers get from getResponseEvents.
 */
package com.valriza.pocketpay.dashboard.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import kotlinx.coroutines.launch

class DashboardViewModel(
    dispatcher: IDispatchers,
    private val dashboardUseCase: IDashboardUseCase
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<DashboardResponseEvent>()

    fun getResponseEvents(): MutableLiveData<DashboardResponseEvent> = liveData

    fun getDashboard() {
        liveData.postValue(DashboardResponseEvent.LoadingDashboard)

        // postValue is used here because this block runs off the main thread.
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(DashboardResponseEvent.GetDashboardResponse(dashboardUseCase.loadDashboard()))
        }
    }
}
