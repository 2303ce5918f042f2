/*
 * Lists saved payment accounts and reports taps through FrequentClabeEvents. Each row shows an
 * initial, the name, and the account labelled as card or CLABE. Items live in an adapter-owned
 * list that updateAdapter replaces wholesale before every row is redrawn.
 */
package com.valriza.pocketpay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addclabe.FrequentClabe
import com.valriza.pocketpay.utils.validator.CardNumberValidator

class FrequentCardClabeAdapter(
        items: List<FrequentClabe>,
        private val listener: FrequentClabeEvents
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mutableList = mutableListOf<FrequentClabe>()

    init {
        mutableList.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FrequentCardClabeVH(LayoutInflater.from(parent.context).inflate(R.layout.frequent_account_clabe, parent, false))
    }

    override fun getItemCount() = mutableList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FrequentCardClabeVH.
        val vh = holder as FrequentCardClabeVH
        mutableList[position].let {
            vh.bind(it)
            // The click's view parameter is discarded as _, so it here is still the FrequentClabe
            // from let, the item at this position when the row was bound.
            vh.itemView.setOnClickListener {_-> listener.onFrequentCardClabeClick(it) }
        }
    }

    class FrequentCardClabeVH(item: View): RecyclerView.ViewHolder(item) {

        /**
         * The three views are looked up once, when the holder is created, and reused on every
         * bind.
         */
        private val txtHintChar = item.findViewById<TextView>(R.id.txt_char_hint)
        private val txtDescription = item.findViewById<TextView>(R.id.txt_description)
        private val txtPaymentNumber = item.findViewById<TextView>(R.id.txt_payment_number)

        fun bind(item: FrequentClabe) {
            // The hint is the name's first character, or "?" when the name has no characters.
            if (item.name.isNotEmpty()) txtHintChar.text = item.name[0].toString() else txtHintChar.text = "?"
            txtDescription.text = item.name
            // Accounts passing CardNumberValidator.isLuhnValid are labelled card. Any other account is
            // labelled CLABE.
            txtPaymentNumber.text = if (CardNumberValidator.isLuhnValid(item.account))
                "${itemView.context.getString(R.string.card)}:${item.account}"
            else
                "${itemView.context.getString(R.string.clabe)}:${item.account}"
        }
    }

    fun updateAdapter(newItems: List<FrequentClabe>) {
        mutableList.clear()
        mutableList.addAll(newItems)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    interface FrequentClabeEvents {
        fun onFrequentCardClabeClick(frequentClabe: FrequentClabe)
    }
}
