/*
 * Converts the raw dashboard payload, a list of string-keyed maps, into one DashboardResponse per
 * entry, in input order. Header data is read from every entry first. The section number then picks
 * one when branch, which fills at most one payload field and hands nested lists or maps to that
 * model's converter. All other payload fields stay null, or empty text for the contacts note.
 */
package com.valriza.pocketpay.dashboard.data.model

import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dashboard.model.DashboardSection
import com.valriza.pocketpay.dashboard.model.DashboardSectionHeader
import com.valriza.pocketpay.dashboard.model.Feature
import com.valriza.pocketpay.dashboard.model.MainActionDashboard
import com.valriza.pocketpay.dashboard.model.Sections
import com.valriza.pocketpay.dashboard.model.SwapCardSectionDashboar
import com.valriza.pocketpay.dashboard.model.TipDashboard
import com.valriza.pocketpay.dashboard.model.TransactionDashboard
import com.valriza.pocketpay.dashboard.model.WalletDashboardItem
import com.valriza.pocketpay.dashboard.presentation.ui.alerts.DashboardAlert

/**
 * One dashboard section: a header present for every section plus payload fields, of which, when
 * built by fromArrayList, only the one matching the section can be non-null.
 */
data class DashboardResponse(
    val header: DashboardSectionHeader,
    val actions: List<MainActionDashboard>?,
    val itemsTransaction: List<TransactionDashboard>?,
    val itemsTip: List<TipDashboard>?,
    val cardInfo: SwapCardSectionDashboar?,
    val dashboardAlert: DashboardAlert?,
    val noFrequentsText: String,
    val walletTypes: List<WalletDashboardItem>?
) {
    companion object {

        /**
         * Keys expected in each raw section map; section and order are required, the rest
         * optional.
         */
        private const val KEY_DASHBOARD_ITEMS = "items"
        private const val KEY_DASHBOARD_TITLE = "title"
        private const val KEY_DASHBOARD_SUBTITLE = "subtitle"
        private const val KEY_DASHBOARD_ORDER = "order"
        private const val KEY_DASHBOARD_FEAT = "feat"
        private const val KEY_DASHBOARD_SECTION = "section"
        /**
         * Alerts only check this key, then pass the whole section map to the alert converter.
         */
        private const val KEY_MESSAGE = "message"
        /**
         * Swap card data sits under this key as a nested map rather than under the items list.
         */
        private const val KEY_EXTRAS = "extra"

        private const val NO_FREQUENTS_TEXT = "noFrequentsText"

        /**
         * A missing or non-Int section or order value makes the cast throw, aborting the whole
         * conversion; no entry is skipped. An empty input list yields an empty list.
         */
        @JvmStatic
        fun fromArrayList(arrayList: ArrayList<Map<String, Any>>): List<DashboardResponse> {

            val responses = arrayList.map { element ->
                val sectionInt = element[KEY_DASHBOARD_SECTION] as Int
                val section = DashboardSection.getSectionFromInt(sectionInt)
                // An absent feat defaults to 0 before lookup; a present value of another type
                // still throws on the cast.
                val feat =
                    if (element.containsKey(KEY_DASHBOARD_FEAT)) element[KEY_DASHBOARD_FEAT] as Int else 0
                val feature = Feature.getFeatureFromInt(feat)
                val title =
                    if (element.containsKey(KEY_DASHBOARD_TITLE)) element[KEY_DASHBOARD_TITLE] as String else ""
                val order = element[KEY_DASHBOARD_ORDER] as Int
                val subTitle: String? =
                    if (element.containsKey(KEY_DASHBOARD_SUBTITLE)) element[KEY_DASHBOARD_SUBTITLE] as String else null

                // Defaults kept when the section matches no branch or its data key is missing,
                // e.g. a TIPS entry without items yields itemsTip null.
                var itemsActions: List<MainActionDashboard>? = null
                var items: List<TransactionDashboard>? = null
                var itemsTips: List<TipDashboard>? = null
                var cardInfo: SwapCardSectionDashboar? = null
                var dashboardAlert: DashboardAlert? = null
                var noFrequentsText = ""
                var walletTypes: List<WalletDashboardItem>? = null

                when (section) {
                    Sections.MAIN_ACTIONS -> {
                        if (element.containsKey(KEY_DASHBOARD_ITEMS)) {
                            // Unchecked because generic types are erased: the cast verifies only
                            // that the value is an ArrayList, not the type of its elements.
                            @Suppress("UNCHECKED_CAST") val arrA =
                                element[KEY_DASHBOARD_ITEMS] as ArrayList<Map<String, Any>>
                            itemsActions = MainActionDashboard.fromArrayList(arrA)
                        }
                    }
                    Sections.TRANSACTIONS -> {
                        if (element.containsKey(KEY_DASHBOARD_ITEMS)) {
                            @Suppress("UNCHECKED_CAST") val arr =
                                element[KEY_DASHBOARD_ITEMS] as ArrayList<Map<String, Any>>
                            items = TransactionDashboard.fromArrayList(arr)
                        }
                    }
                    Sections.TIPS -> {
                        if (element.containsKey(KEY_DASHBOARD_ITEMS)) {
                            @Suppress("UNCHECKED_CAST") val arr =
                                element[KEY_DASHBOARD_ITEMS] as ArrayList<Map<String, Any>>
                            itemsTips= TipDashboard.fromArrayList(arr)
                        }
                    }
                    // Reads the text without a presence check, so a missing or non-String value
                    // falls back; if the application instance is also null, toString turns the
                    // null into the text null.
                    Sections.CONTACTS -> {
                        // Falls back to the bundled resource text when the server sends none
                        noFrequentsText = (element[NO_FREQUENTS_TEXT] as? String
                            ?: PocketPayApplication.instance?.resources?.getString(R.string.no_frequents_text))
                            .toString()
                    }
                    Sections.SWAP_CARD -> {
                        if (element.containsKey(KEY_EXTRAS)) {
                            @Suppress("UNCHECKED_CAST") val card =
                                element[KEY_EXTRAS] as Map<String, Any>
                            cardInfo = SwapCardSectionDashboar.CREATOR.fromMap(card)
                        }
                    }
                    Sections.WALLET -> {
                        if (element.containsKey(KEY_DASHBOARD_ITEMS)) {
                            @Suppress("UNCHECKED_CAST") val arr =
                                element[KEY_DASHBOARD_ITEMS] as ArrayList<Map<String, Any>>
                            walletTypes = WalletDashboardItem.fromArrayList(arr)
                        }
                    }
                    Sections.ALERTS -> {
                        if (element.containsKey(KEY_MESSAGE)) {
                            // Passes the entire section map, not a nested value, so the alert
                            // converter reads its fields alongside section and order.
                            dashboardAlert = DashboardAlert.fromMap(element)
                        }
                    }
                    else -> {}
                }

                DashboardResponse(
                    header = DashboardSectionHeader(
                        order,
                        section,
                        feature,
                        title,
                        subTitle
                    ),
                    actions = itemsActions,
                    itemsTransaction = items,
                    itemsTip = itemsTips,
                    cardInfo = cardInfo,
                    dashboardAlert = dashboardAlert,
                    noFrequentsText = noFrequentsText,
                    walletTypes = walletTypes
                )
            }

            return responses
        }
    }
}
