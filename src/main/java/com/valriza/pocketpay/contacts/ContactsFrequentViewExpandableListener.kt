/*
 * Callbacks for the start and end of the frequent contacts layout expanding and collapsing.
 */
package com.valriza.pocketpay.contacts

interface ContactsFrequentViewExpandableListener {

    fun onContactLayoutStartExpanded()
    fun onContactLayoutFinishExpanded()
    fun onContactLayoutStartCollapsed()
    fun onConcatLayoutEndCollapsed()
}
