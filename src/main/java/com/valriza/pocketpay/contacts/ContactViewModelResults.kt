/*
 * Results the contact view model can emit, one group each for frequent contacts, phone contacts
 * and frequent clabes. Each group has a loading object and a class that wraps its list in a
 * Result.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.addclabe.FrequentClabe
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.core.Result

sealed class ContactViewModelResults {

    /** Event signalling to fetch Frequent Contact */
    object ResultFrequentContactsLoading : ContactViewModelResults()
    class ResultFrequentContacts(
        val frequents : Result<List<FrequentContact>>
    ): ContactViewModelResults()



    /** Event signalling to fetch Contacts */
    object ResultContactsLoading : ContactViewModelResults()
    /**
     * Carries the contact rows wrapped in Result, to be shown once loading is done.
     */
    class ResultContacts(
        val contacts : Result<List<ContactRow>>
    ): ContactViewModelResults()

    /** Event signalling to fetch Clabes */
    object ResultClabesLoading : ContactViewModelResults()
    class ResultClabes(
        val clabes : Result<List<FrequentClabe>>
    ): ContactViewModelResults()

}
