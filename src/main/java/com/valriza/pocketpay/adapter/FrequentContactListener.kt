/*
 * Callbacks for frequent-contact rows; CustomFrequentsContactsAdapter calls only onFrequentClick
 * and onLongClick.
 */
package com.valriza.pocketpay.adapter

import android.view.View
import com.valriza.pocketpay.api.parse.model.FrequentContact

interface FrequentContactListener {
    fun onFrequentClick(contact: FrequentContact)
    fun onLongClick(contact: FrequentContact, view: View)
    fun onSearchContactClicked()
    fun onClabeCardClicked()
}
