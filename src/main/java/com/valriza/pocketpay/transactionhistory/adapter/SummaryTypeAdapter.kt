/*
 * Feeds a RecyclerView with UserTransaction rows and reports taps back through onItemClick. The
 * list can be replaced wholesale, extended with entries whose idTransaction is not yet shown, or
 * patched in place by id, and each path notifies the adapter so rows rebind. Each bound row stores
 * its position as a view tag, which onClick uses to look up the tapped transaction.
 */
package com.valriza.pocketpay.transactionhistory.adapter

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.databinding.ItemTrasanctionBinding
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment

class SummaryTypeAdapter(private val theClick: onItemClick, private val mTransactionHistoryType: TransactionHistoryFragment.TransactionHistoryType) :
        RecyclerView.Adapter<TransactionHistoryViewHolder>(), View.OnClickListener {
    private var mUserTransactions: MutableList<UserTransaction> = ArrayList()

    /**
     * Keeps the given list itself, not a copy, so later additions and updates also change the
     * caller's list.
     */
    fun setmUserTransactions(mUserTransactions: MutableList<UserTransaction>) {
        this.mUserTransactions = mUserTransactions
        notifyDataSetChanged()
    }

    /**
     * Appends only transactions whose idTransaction is absent from the current list. Two new items
     * that share an id in the same batch are both added. If nothing new remains, no refresh is
     * triggered.
     */
    fun addUserTransactions(newTransactions: List<UserTransaction>) {
        synchronized(this) {
            val realAdd = ArrayList<UserTransaction>()
            for (newTransaction in newTransactions) {
                val idTransaction = newTransaction.idTransaction
                var isExist = false
                for (oldTransaction in this.mUserTransactions) {
                    if (oldTransaction.idTransaction == idTransaction) {
                        isExist = true
                        break
                    }
                }
                if (!isExist) {
                    realAdd.add(newTransaction)
                }
            }

            if (realAdd.isNotEmpty()) {
                mUserTransactions.addAll(realAdd)
                notifyDataSetChanged()
            }
        }
    }

    fun updateTransaction(transaction: UserTransaction) {
        val id = transaction.idTransaction
        var index = -1
        for (i in mUserTransactions.indices) {
            if (mUserTransactions[i].idTransaction == id) {
                index = i
                break
            }
        }

        // An id that is not in the list is ignored, so this method never inserts rows.
        if (index == -1) {
            return
        }

        mUserTransactions[index] = transaction
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        val binding = ItemTrasanctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionHistoryViewHolder.with(binding, true)
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        val userTransaction = mUserTransactions[position]
        holder.bindWith(userTransaction, mTransactionHistoryType)
        // The tag is set again on every bind because recycled views move between positions.
        holder.binding.rlRowSummary.tag = position
        holder.binding.rlRowSummary.setOnClickListener(this)
    }

    interface onItemClick {
        fun transactionClicked(transaction: UserTransaction)
    }

    override fun getItemCount(): Int {
        return mUserTransactions.size
    }

    override fun onClick(view: View) {
        // Reads the position stored at bind time. The haptic tap fires after the callback and
        // ignores the system haptic setting.
        val index = view.tag as Int
        theClick.transactionClicked(mUserTransactions[index])
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
}
