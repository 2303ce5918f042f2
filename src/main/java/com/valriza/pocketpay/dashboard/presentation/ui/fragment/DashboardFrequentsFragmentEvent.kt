/*
 * Dashboard events raised when a frequent contact is chosen; both carry the selected UserThird,
 * and one marks the choice as being for a request.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardFrequentsFragmentEvent:DashboardEvent() {
    data class FrequentHasBeenSelected(val userThird: UserThird): DashboardFrequentsFragmentEvent()
    data class FrequentHasBeenSelectedForRequest(val userThird:UserThird):DashboardFrequentsFragmentEvent()
}
