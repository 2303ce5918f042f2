/*
 * Lays out a mixed list of date headers and group transactions in a RecyclerView, using one of two
 * layouts per row. getItemViewType picks the row kind from the item's class, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it after checking which binding class
 * it got. The list is only read by index here and never changed.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valriza.pocketpay.databinding.LayoutGroupTransactionItemBinding
import com.valriza.pocketpay.databinding.LayoutHeaderBinding
import com.valriza.pocketpay.transaction.GroupTransaction
import com.valriza.pocketpay.transaction.GroupTransactionType
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.gone

/**
 * Rows are either a String date header or a GroupTransaction, in the order given.
 */
class GroupTransactionsAdapter(private val items: List<Any>) :
    RecyclerView.Adapter<GroupTransactionsAdapter.ItemViewHolder>() {

    /**
     * Any item that isn't a String is treated as a transaction row.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is String) HEADER else TRANSACTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(
            if (viewType == HEADER) LayoutHeaderBinding.inflate(inflater, parent, false)
            else LayoutGroupTransactionItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]
        if (binding is LayoutHeaderBinding) {
            binding.tvTitle.text = item as String
        } else if (binding is LayoutGroupTransactionItemBinding && item is GroupTransaction) {
            // Deposits name who paid in; payments out name who received.
            val received = item.type != GroupTransactionType.SENT
            binding.tvTitle.text = item.description
            // Example: a SENT item shows receiverName and "-", so an amount of 50 reads "-"
            // followed by formatMoney(50); every other type shows payerName and "+".
            binding.tvPayer.text = if (received) item.payerName else item.receiverName
            binding.tvAmount.text = (if (received) "+" else "-") + FormatUtils.formatMoney(item.amount)
            // The pay button is hidden in every transaction row.
            binding.tvPayButton.gone()
        }
    }

    /**
     * Holds either binding type, so onBindViewHolder must check which one it got before using it.
     */
    class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val HEADER = 0
        private const val TRANSACTION = 1
    }
}
