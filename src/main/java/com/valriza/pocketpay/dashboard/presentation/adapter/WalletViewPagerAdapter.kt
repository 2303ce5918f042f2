/*
 * Supplies the fragments for the dashboard wallet pager, picking each page by its fixed position.
 * Page 0 is the balance page, page 1 is the account page, and page 2 is either the first group or
 * the add page. When a group page exists, the add page moves to position 3 and is reached through
 * the else branch. FragmentPagerAdapter keeps the created fragments in the FragmentManager, so
 * getItem runs when a page is first needed rather than on every swipe.
 */
package com.valriza.pocketpay.dashboard.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.valriza.pocketpay.dashboard.model.WalletDashboardItem
import com.valriza.pocketpay.dashboard.model.enums.WalletTypes
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.AccountFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.AddFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.BalanceFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.GroupFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.NewAccountFragment
import com.valriza.pocketpay.wallet.model.WalletItem

class WalletViewPagerAdapter (
    private val hasSwapCard: Boolean,
    private val groups: List<WalletItem>,
    private val walletItems: List<WalletDashboardItem>,
    manager: FragmentManager
):
    FragmentPagerAdapter(manager) {


    // The group page is only shown when there is at least one group
    override fun getCount(): Int {
        return if (groups.isEmpty()) 3 else 4
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // firstOrNull passes null to the balance page when the list has no BALANCE item.
            0 -> BalanceFragment.newInstance(walletItems.firstOrNull { it.type == WalletTypes.BALANCE })
            1 -> {
                val title = getAccountTitle()
                // Both variants receive the same title. hasSwapCard only decides which fragment
                // displays it.
                return if (hasSwapCard) AccountFragment.newInstance(title) else NewAccountFragment.newInstance(
                    title
                )
            }
            2 -> {
                return if (groups.isEmpty()) {
                    AddFragment.newInstance()
                } else {
                    // Only the first group's id is passed. The boolean tells the page whether more
                    // groups exist, so two groups give true and one gives false.
                    GroupFragment.newInstance(groups.first().id, groups.size > 1)
                }
            }
            else -> AddFragment.newInstance()
        }
    }

    /**
     * Returns null when there is no MY_CARD item or when that item's title is null.
     */
    private fun getAccountTitle(): String? {
        return walletItems.firstOrNull { it.type == WalletTypes.MY_CARD }?.title
    }
}
