/*
 * Turns request events into response events published through LiveData. A reload posts Loading,
 * then loads the user on the IO dispatcher and posts the result. Observers read events, and only
 * this class writes to it.
 */
package com.valriza.pocketpay.mycardssection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import kotlinx.coroutines.launch

class MyCardsMainViewModel(
    dispatcherApp: IDispatchers,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatcherApp) {

    private val liveData = MutableLiveData<MyCardsMainResponseEvent>()

    val events: LiveData<MyCardsMainResponseEvent>
        get() = liveData

    fun postEvent(event: MyCardsMainRequestEvent) {
        when (event) {
            MyCardsMainRequestEvent.ReloadUserInfo -> {
                liveData.postValue(MyCardsMainResponseEvent.Loading)
                // postValue is needed because the load runs off the main thread; if the load
                // finishes before the main thread delivers Loading, observers may see only the
                // result.
                launch(dispatcherApp.ioDispatcher) {
                    liveData.postValue(MyCardsMainResponseEvent.ReloadUserInfo(accountManager.loadUser()))
                }
            }
        }
    }

}
