/*
 * Pages the transaction history into a sent tab at position 0 and a received tab at position 1.
 * FragmentStatePagerAdapter creates each fragment when its page is needed. getCount must stay 2 to
 * match the when, since any other position throws.
 */
package com.valriza.pocketpay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment

class SummaryPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TransactionHistoryFragment.newInstance(TransactionHistoryFragment.TransactionHistoryType.SENT)
            1 -> TransactionHistoryFragment.newInstance(TransactionHistoryFragment.TransactionHistoryType.RECEIVED)
            else -> throw IllegalStateException("SummaryPageAdapter Unknown position = $position")
        }
    }

    override fun getCount() = 2

}
