package com.valriza.pocketpay.contacts.screen

import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * Sealed set of events the contact picker emits: a chosen contact carrying its UserThird, or a
 * data-free permission denial.
 */
sealed class PickContactsFragmentEvent : ScreenEvent() {
    data class ContactHasBeenSelected(val userThird: UserThird) : PickContactsFragmentEvent()
    object PermissionDenied : PickContactsFragmentEvent()
}
