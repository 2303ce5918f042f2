/*
 * Mutable holder for one device contact: its lookup key, names, and lists of phone numbers and
 * mails.
 */
package com.valriza.pocketpay.contacts

class ContactGrouped {
    var _id = 0
    var lookUpKey: String? = null
    var displayName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumbers: ArrayList<String> = ArrayList()
    var mails: ArrayList<String> = ArrayList()
}
