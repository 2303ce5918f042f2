/*
 * Shows one numbered tab per beneficiary fragment and reports tab taps and delete taps to a
 * listener. The adapter only draws. fromVisible... fragmentVisible decides which tab shows the
 * indicator, and callers must change it and rebind to move the selection. The delete icon appears
 * only on the selected tab and only while more than one fragment exists, so the last beneficiary
 * cannot be removed from here.
 */
package com.valriza.pocketpay.beneficiaries.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiaryInfoFragment
import com.valriza.pocketpay.databinding.LayoutBeneficiaryTabItemBinding
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

class BeneficiaryTabAdapter(
    private val fragmentList: ArrayList<BeneficiaryInfoFragment>,
    private val listener: BeneficiaryTabAdapterListener
): RecyclerView.Adapter<BeneficiaryTabAdapter.BeneficiaryTabViewHolder>() {

    /**
     * Zero-based position of the selected tab; it starts on the first tab.
     */
    var fragmentVisible: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryTabViewHolder {
        val binding = LayoutBeneficiaryTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeneficiaryTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BeneficiaryTabViewHolder, position: Int) {
        holder.bind(position, (fragmentVisible == position))
    }

    override fun getItemCount(): Int = fragmentList.size

    inner class BeneficiaryTabViewHolder(private val binding: LayoutBeneficiaryTabItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, isSelected: Boolean) {
            // Labels are 1-based: position 0 shows as tab 1.
            binding.tvTab.text = binding.root.context.getString(R.string.beneficiary_tab, (position + 1).toString())
            if (isSelected) {
                binding.tabIndicator.visible()
                if (fragmentList.size > 1) {
                    binding.ivDelete.visible()
                    // This captures the position at bind time, so items must be rebound after a
                    // removal for callbacks to point at the right index.
                    binding.ivDelete.setOnClickListener { listener.onClickRemove(position) }
                } else {
                    binding.ivDelete.gone()
                    binding.ivDelete.setOnClickListener(null)
                }
            } else {
                binding.tabIndicator.gone()
                binding.ivDelete.gone()
                // Listeners are cleared on hidden icons because view holders are recycled and
                // would otherwise keep a callback from an earlier binding.
                binding.ivDelete.setOnClickListener(null)
            }
            binding.root.setOnClickListener { listener.onTabSelected(position) }
        }
    }
}
