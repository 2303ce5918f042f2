package com.valriza.pocketpay.contacts

/**
 * Requests the contacts view model can handle; none of them carries data.
 */
sealed class ContactViewModelEvents {

    /** Event signalling to fetch frequent contacts */
    object FetchFrequentsContacts : ContactViewModelEvents()

    /** Event signalling to fetch contacts  */
    object FetchContacts : ContactViewModelEvents()

    /** Event signalling to fetch recents clabe interbank   */
    object FetchFrequentClabe : ContactViewModelEvents()
}
