/*
 * Serves the contacts screen through three separate LiveData streams: address-book contacts,
 * frequent contacts and frequent CLABEs. postEvent routes each event to its fetch method. Each
 * fetch posts a loading result, starts a coroutine on the IO dispatcher, runs its use case and
 * posts the result to the same stream. Every event starts a new coroutine, so repeated events can
 * post several results in turn.
 */
package com.valriza.pocketpay.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.addclabe.IClabeFetcherUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import kotlinx.coroutines.launch

class ContactsViewModel(
        dispatcher: IDispatchers,
        private val contactAddressBookFetcherUseCase: IContactAddressBookFetcherUseCase,
        private val frequentsContactUseCase: IFrequentsContactsUseCase,
        private val clabeFetcherUseCase: IClabeFetcherUseCase
                       ) : ViewModelScope(dispatcher) {

    /**
     * The mutable holders stay private, and the getters below expose them only as read-only
     * LiveData.
     */
    private val mutableLiveDataContacts = MutableLiveData<ContactViewModelResults>()
    private val mutableLiveDataFrequents = MutableLiveData<ContactViewModelResults>()
    private val mutableLiveDataFrequentsClabe = MutableLiveData<ContactViewModelResults>()

    val liveDataContacts: LiveData<ContactViewModelResults> get() = mutableLiveDataContacts
    val liveDataFrequents: LiveData<ContactViewModelResults> get() = mutableLiveDataFrequents
    val liveDataFrequentsClabe: LiveData<ContactViewModelResults> get() = mutableLiveDataFrequentsClabe

    fun postEvent(event: ContactViewModelEvents) {
        when (event) {
            is ContactViewModelEvents.FetchContacts -> fetchContacts()
            is ContactViewModelEvents.FetchFrequentClabe -> fetchFrequentClabes()
            is ContactViewModelEvents.FetchFrequentsContacts -> fetchFrequentContacts()
        }
    }

    private fun fetchFrequentContacts() {
        // postValue hands values to the main thread, and if the use case finishes before that
        // loading value is delivered, LiveData keeps only the newer value, so observers may never
        // see loading.
        mutableLiveDataFrequents.postValue(ContactViewModelResults.ResultFrequentContactsLoading)

        launch(dispatcherApp.ioDispatcher) {
            val result = frequentsContactUseCase.execute()

            mutableLiveDataFrequents.postValue(
                    ContactViewModelResults.ResultFrequentContacts(
                            result
                    )
            )
        }
    }

    private fun fetchFrequentClabes() {
        mutableLiveDataFrequentsClabe.postValue(ContactViewModelResults.ResultClabesLoading)

        launch(dispatcherApp.ioDispatcher) {
            val result = clabeFetcherUseCase.execute()

            // The result is wrapped as is; a failing use case leaves this stream on its loading
            // state.
            mutableLiveDataFrequentsClabe.postValue(ContactViewModelResults.ResultClabes(result))
        }
    }

    private fun fetchContacts() {
        mutableLiveDataContacts.postValue(ContactViewModelResults.ResultContactsLoading)

        launch(dispatcherApp.ioDispatcher) {
            // Runs off the main thread because the address-book read goes through a content
            // provider.
            val result = contactAddressBookFetcherUseCase.execute()

            mutableLiveDataContacts
                    .postValue(ContactViewModelResults.ResultContacts(result))
        }
    }
}
