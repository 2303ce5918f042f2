/*
 * Loads contacts off the main thread and reports loading, results and errors to the attached
 * interactor. onStartFetch starts the work and keeps its subscription, which onDetached cancels
 * after dropping the interactor.
 */
package com.valriza.pocketpay.contacts.swap

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.ContactRow
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.utils.interfaces.IBasePresenter
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ContactPresenter(
    private var contactInteractor: IContactInteractor?,
    private val contactManager: IContactManager
) : IBasePresenter {

    private var subscription: Subscription? = null

    override fun onDetached() {
        // Nulling the interactor turns any callback that still arrives into a no-op through the
        // safe calls below.
        contactInteractor = null
        if(subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    override fun onAttach(model: IBasePresenter) {
    }

    fun onStartFetch(accountManager: IAccountManager) {
        contactInteractor?.onLoadingContacts()
        // Each call overwrites the stored subscription, so only the latest fetch is cancelled on
        // detach.
        subscription = Single.create<List<ContactRow>> { subscriber ->
            val contacts = this.contactManager.loadContacts(accountManager)
            subscriber.onSuccess(contacts)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onFailure)
    }

    private val onSuccess = Action1<List<ContactRow>> { result ->
        contactInteractor?.onContactsRetrieved(result)
    }

    /**
     * The throwable is wrapped in a new Exception because the interactor accepts Exception, not
     * Throwable.
     */
    private val onFailure = Action1<Throwable> { result ->
        contactInteractor?.onContactsError(Exception(result))
    }

}
