/*
 * Builds dashboard transaction entries from raw maps keyed by the companion's string constants,
 * and picks each entry's icon once, at construction, from its feature. fromArrayList casts each
 * map's values, turns the feature code into a Features value via Feature.getFeatureFromInt, and
 * returns the entries sorted by order.
 */
package com.valriza.pocketpay.dashboard.model

import androidx.annotation.DrawableRes
import com.valriza.pocketpay.R
import java.io.Serializable

data class TransactionDashboard(
        val order: Int,
        val feature: Features,
        val title: String,
        val subtitle: String
) : Serializable{

    @get:DrawableRes
     var getIcon: Int

    init{
        // The icon is set only here. As a body property it is left out of the data-class equals,
        // hashCode and copy arguments, and copy runs this init again.
        getIcon = when(feature){
            Features.SWAP_CARD_SECTION -> R.drawable.ic_credit_card
            Features.SWAP_CREDIT -> R.drawable.ic_tip_coins_hand
            else -> R.drawable.swap_gradient
        }
    }

    companion object
    {
        const val KEY_TRANSACTIONS_FEAT = "feat"
        const val KEY_TRANSACTIONS_TITLE = "title"
        const val KEY_TRANSACTIONS_SUBTITLE = "subtitle"
        const val KEY_TRANSACTIONS_ORDER = "order"

        @JvmStatic
        fun fromArrayList(arrayList: ArrayList<Map<String, Any>>): List<TransactionDashboard> = ArrayList(arrayList
                .map { it as Map<*, *> }
                .map {
                    // A missing key or a value of another type makes its cast throw, which fails
                    // the whole list. sortedBy is stable, so equal orders keep their input order.
                    TransactionDashboard(
                            it[KEY_TRANSACTIONS_ORDER] as Int,
                            Feature.getFeatureFromInt(it[KEY_TRANSACTIONS_FEAT] as Int),
                            it[KEY_TRANSACTIONS_TITLE] as String,
                            it[KEY_TRANSACTIONS_SUBTITLE] as String)
                }.sortedBy{ it.order })
    }
}
