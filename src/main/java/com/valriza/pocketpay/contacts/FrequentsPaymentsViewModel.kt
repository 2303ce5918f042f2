/*
 * Exposes the frequent contacts as LiveData holding a Result. loadData cancels any earlier load,
 * waits 500 ms on the io dispatcher, then fetches from the service and posts the Result. A fetch
 * that throws posts a Result carrying only an internal error, so observers see success and failure
 * through the same LiveData.
 */
package com.valriza.pocketpay.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class FrequentsPaymentsViewModel(
    dispatchers: IDispatchers,
    private val frequentService: IFrequentContactService
) : ViewModelScope(dispatchers) {

    private val contactsMutableLiveData: MutableLiveData<Result<List<FrequentContact>>> =
        MutableLiveData()

    /**
     * Read-only view of the backing MutableLiveData, so only this class can post values.
     */
    val frequentsContactsLiveData: LiveData<Result<List<FrequentContact>>>
        get() = contactsMutableLiveData

    fun loadData() {
        // Cancels loads still pending in this scope. For example, three quick calls leave only the
        // third to reach the fetch.
        job.cancelChildren()
        launch(dispatcherApp.ioDispatcher) {
            // delay is a cancellable suspension point, so a superseded load stops here before
            // calling the service.
            delay(500)
            try {
                val result = frequentService.getFrequents()
                // The fetch blocks, so this load may have been cancelled meanwhile; in that case
                // nothing is posted.
                if (this@launch.isActive) {
                    contactsMutableLiveData.postValue(result)
                }
            } catch (e: CancellationException) {
                // kotlinx coroutine cancellation uses this same exception type, so a cancelled
                // load is logged and posts nothing.
                Timber.e(e)
            } catch (e: Exception) {
                contactsMutableLiveData.postValue(
                    Result(
                        error = Error.createInternalError(
                            exception = e,
                            target = "FrequentsPaymentsViewModel",
                            errorMessage = "Unable to load frequents"
                        )
                    )

                )
            }
        }
    }

}
