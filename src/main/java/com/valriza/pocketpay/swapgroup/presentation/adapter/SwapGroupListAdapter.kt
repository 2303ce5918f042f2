/*
 * Binds each group of a wallet list to one row with its name, balance, last update date and round
 * picture, and reports taps back through GroupListListener. The holder is an inner class so its
 * click handler can reach the adapter's listener.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.databinding.LayoutGroupItemBinding
import com.valriza.pocketpay.utils.DateUtils
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.wallet.model.WalletItem
import com.squareup.picasso.Picasso
import java.math.BigDecimal

/**
 * Shows the given group list as is; the owner changes the list in place and notifies.
 */
class SwapGroupListAdapter(
    private val list: List<WalletItem>,
    private val listener: GroupListListener
) : RecyclerView.Adapter<SwapGroupListAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(LayoutGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class GroupViewHolder(private val binding: LayoutGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(group: WalletItem) {
            binding.tvName.text = group.groupName
            // The balance arrives as text, so null or unparsable text shows as zero; for example,
            // "abc" becomes BigDecimal.ZERO.
            binding.tvBalanceValue.text = FormatUtils.formatMoneyWithCentsSuperscriptOption(
                group.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO, false
            )
            binding.tvDate.text = DateUtils.getDateForListChat(group.updatedAt)
            // An empty image URL becomes null, because Picasso rejects an empty path but shows the
            // placeholder for a null one.
            Picasso.get()
                .load(group.image?.ifEmpty { null })
                .placeholder(R.drawable.no_avatar)
                .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                .centerCrop()
                .transform(ImageUtils.RoundTransformation)
                .into(binding.ivGroup)
            // The listener is set on every bind, so a recycled row reports the group it shows now.
            binding.root.setOnClickListener { listener.onGroupSelected(group) }
        }
    }
}
