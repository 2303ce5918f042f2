/*
 * Publishes the balance through balanceLiveData. loadData first posts the shared loadingState
 * marker. Then, on the IO dispatcher, it waits, asks the account manager to refresh, and posts the
 * current user's balance wrapped in a Result.
 */
package com.valriza.pocketpay.balance

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.LoadingState
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ResultConnection
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BalanceViewModel(
    dispatchers: IDispatchers,
    private val accountManager: IAccountManager,
    private val delay: Long = 500L
) : ViewModelScope(dispatchers) {

    val balanceLiveData = MutableLiveData<ResultConnection>()

    /**
     * One instance is reused for every load, so observers receive the same loading object each
     * time.
     */
    val loadingState = LoadingState()

    fun loadData() {
        balanceLiveData.postValue(loadingState)
        launch(dispatcherApp.ioDispatcher!!) {
            // Suspends for the constructor's delay, 500 ms by default, before refreshing.
            delay(delay)
            accountManager.refreshBalance()
            balanceLiveData.postValue(
                Result(accountManager.currentUser.balance)
            )
        }
    }
}
