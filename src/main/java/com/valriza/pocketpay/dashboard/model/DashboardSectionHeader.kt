/*
 * Carries one dashboard section's sort order, section, action, title and optional subtitle.
 */
package com.valriza.pocketpay.dashboard.model

data class DashboardSectionHeader(
        val order: Int,
        val section: Sections,
        val feature: Features,
        val title: String,
        val subtitle: String?)
