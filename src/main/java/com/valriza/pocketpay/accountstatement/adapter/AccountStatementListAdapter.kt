/*
 * Shows a list of year headers and month rows in a RecyclerView. getItemViewType returns each
 * item's ViewType ordinal. onCreateViewHolder inflates the year layout for YEAR and the month
 * layout for anything else. The holder then picks what to fill by checking the binding's class.
 * Tapping a month row sends that item to the listener.
 */
package com.valriza.pocketpay.accountstatement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem
import com.valriza.pocketpay.databinding.AccountStatementMonthItemBinding
import com.valriza.pocketpay.databinding.AccountStatementYearItemBinding

class AccountStatementListAdapter(
    private val list: ArrayList<AccountStatementListItem>,
    private val listener: AccountStatementListListener
) : RecyclerView.Adapter<AccountStatementListAdapter.AccountStatementListViewHolder>() {
    inner class AccountStatementListViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AccountStatementListItem) {
            when(binding) {
                is AccountStatementYearItemBinding -> {
                    binding.tvYear.text = item.year
                    // Year headers get no tap action.
                    binding.root.setOnClickListener(null)
                }
                is AccountStatementMonthItemBinding -> {
                    binding.tvMonth.text = item.month
                    // The listener gets the whole item, so it can read both year and monthNumber.
                    binding.root.setOnClickListener { listener.onAccountStatementMonthSelected(item) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountStatementListViewHolder {
        val binding = when {
            // Any view type other than YEAR's ordinal gets the month layout.
            viewType == AccountStatementListItem.ViewType.YEAR.ordinal -> {
                AccountStatementYearItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }
            else -> { AccountStatementMonthItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ) }
        }
        return AccountStatementListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountStatementListViewHolder, position: Int) {
        val dto = list[position]
        holder.bind(dto)
    }

    override fun getItemCount() = list.size

    /**
     * Returns the same ordinal that onCreateViewHolder checks, so the two stay in step even if the
     * enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }
}
