/*
 * Lists dashboard transactions, each row showing an icon, a title and a subtitle. bind only fills
 * the views. onBindViewHolder then looks at the adapter-wide mode, and only in READY mode does a
 * tap forward the row's feature to the listener. In LOADING or any other mode, rows are drawn the
 * same way but this code attaches no click listener.
 */
package com.valriza.pocketpay.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.AdapterListMode
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.model.TransactionDashboard

class TransactionsAdapter(
    private val list: List<TransactionDashboard>,
    private val listener: ListenerTransactionsAdapter,
    private val mode : AdapterListMode
) : RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transaction_dashboard_item, parent, false)
        return TransactionsViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TransactionsViewHolder, position: Int) {
        val transactionItem = list[position]
        holder.bind(transactionItem,position)

        val viewType = mode
        when (viewType) {

            AdapterListMode.LOADING -> {
            }


            AdapterListMode.READY -> {

                // transactionItem is captured fresh on every bind, so the tap reports the feature
                // of the item now shown in this row.
                holder.itemView.setOnClickListener {
                    listener.onTransactionClick(transactionItem.feature)
                }

            }

            else -> {
            }
        }
    }

    /**
     * The callback receives only the Features value of the tapped transaction, not the item or its
     * position.
     */
    interface ListenerTransactionsAdapter{
        fun onTransactionClick(
            feature:Features
        )
    }

    inner class TransactionsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val ivTransaction = itemView.findViewById<ImageView>(R.id.ivTransactionImage)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvBody = itemView.findViewById<TextView>(R.id.tvBody)

        fun bind(transaction: TransactionDashboard, position: Int) {
            tvTitle.text =transaction.title
            // getIcon is passed as a drawable resource id.
            ivTransaction.setImageResource(transaction.getIcon)
            tvBody.text = transaction.subtitle
        }
    }


}
