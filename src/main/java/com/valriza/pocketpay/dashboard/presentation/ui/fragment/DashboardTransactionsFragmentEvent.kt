/*
 * Defines the event the dashboard transactions screen sends when a feature, identified by a Uri,
 * is chosen.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.net.Uri

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardTransactionsFragmentEvent : DashboardEvent() {
    data class FeatureSelected(val feature: Uri) : DashboardTransactionsFragmentEvent()
}
