/*
 * Shows each contingency alert's message as one row of a RecyclerView, reusing the snackbar-style
 * layout for every row and copying the message into its title view on bind.
 */
package com.valriza.pocketpay.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert

class ContingencyAlertAdapter(
    private val list: List<ContingencyAlert>
):RecyclerView.Adapter<ContingencyAlertAdapter.ContingencyAlertViewHolder>() {
    inner class ContingencyAlertViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(contingencyAlert: ContingencyAlert) {

            // The title view is looked up again on each bind rather than cached in the holder, so
            // a recycled row simply has its text overwritten.
            itemView.findViewById<TextView>(R.id.tv_title).text = contingencyAlert.message

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContingencyAlertViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.swap_custom_snackbar,parent,false)
        return ContingencyAlertViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContingencyAlertViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
      // The row count and the bound contents both come from the constructor list, so they stay
      // aligned as long as that list keeps its size.
      return list.size
    }


}
