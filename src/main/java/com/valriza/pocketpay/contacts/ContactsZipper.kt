/*
 * Loads the address-book contacts and the frequent CLABEs in the background, and returns them
 * together with an empty frequent-contact list as one ContactsResult. execute builds one
 * Observable for each source and zips them. The work runs on the io scheduler, and the result
 * reaches the listener on the Android main thread. The returned Subscription is also kept in
 * zipper, so cancel can detach the listener and unsubscribe.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.addclabe.FrequentClabe
import com.valriza.pocketpay.addclabe.IClabeAPI
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

class ContactsZipper(
    private val contactFetcher: IContactManager,
    private val frequentService: IFrequentContactService,
    private var listener: ContactZipperResult?,
    private val accountManager: IAccountManager,
    private val clabeAPI: IClabeAPI
) {

    interface ContactZipperResult {
        fun onContactsRetrieved(result: ContactsResult)
        fun onError(error: String)
    }

    data class ContactsResult(
        val frequents: List<FrequentContact>,
        val contacts: List<ContactRow>,
        val frequentClabes: List<FrequentClabe>
    )

    /**
     * Each call overwrites zipper, so cancel only reaches the subscription from the latest
     * execute.
     */
    fun execute(): Subscription {
        // Emits an empty list of frequent contacts
        val frequents = Observable.create<List<FrequentContact>> {
            it.onNext(emptyList())
            it.onCompleted()
        }

        val contacts = Observable.create<List<ContactRow>> {
            try {
                // Any exception from loadContacts goes to onError. zip passes it on to onFail, so
                // the listener gets onError and not a result.
                it.onNext(contactFetcher.loadContacts(accountManager))
                it.onCompleted()
            } catch (ex: Exception) {
                it.onError(ex)
            }
        }.doOnError {
            Timber.e(it)
        }

        val frequentClabeNumbers = Observable.create<List<FrequentClabe>> {
            val frequentClabes = clabeAPI.getFrequents()
            // A null result becomes an empty list, so a failed CLABE fetch is only logged and
            // still lets zip emit.
            val frequentClabeResults = frequentClabes.result ?: emptyList()
            if (frequentClabes.hasError) {
                Timber.e(
                    frequentClabes.error!!.exception ?: Exception("Unable to fetch clabes")
                )
            }
            it.onNext(frequentClabeResults)
        }.doOnError {
            Timber.e(it)
        }

        /**
         * zip emits once every source has emitted an item. The lambda takes the sources in the
         * order contacts, frequents, clabes, and reorders them into the ContactsResult fields.
         */
        zipper =
            Observable.zip(contacts, frequents, frequentClabeNumbers) { contacts, frequents, frequentClabes ->
                ContactsResult(frequents, contacts, frequentClabes)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFail)
        return zipper!!
    }

    fun cancel() {
        // The listener is cleared before unsubscribing. A result already queued for the main
        // thread then hits the null-safe call in onSuccess or onFail and is dropped.
        listener = null
        zipper?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    private val onSuccess = Action1<ContactsResult> {
        listener?.onContactsRetrieved(it)
    }

    // Failures are passed to the listener
    private val onFail = Action1<Throwable> {
        listener?.onError(it.message ?: it.toString())
    }

    private var zipper: Subscription? = null

}
