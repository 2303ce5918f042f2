/*
 * Shows CardSource accounts as RecyclerView rows inflated from my_accounts_item. For each row,
 * bind picks a brand logo or the CLABE label, sets a status state with a matching background,
 * fills the bank, description and debit/credit texts, and sends row taps and delete taps to
 * MyAccountsListener with the card and its position. The isBasic flag decides whether a card with
 * no address is flagged as needing action.
 */
package com.valriza.pocketpay.mycardssection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible

import java.util.Locale

class MyAccountsAdapter(
    private val context: Context,
    private val accounts: List<CardSource>,
    private val listener: MyAccountsListener,
    private val isBasic: Boolean
) : RecyclerView.Adapter<MyAccountsAdapter.MyAccountsViewHolder>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAccountsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_accounts_item, parent, false)

        return MyAccountsViewHolder(view)
    }

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: MyAccountsViewHolder, position: Int) {
        holder.bind(accounts[position], position)
    }

    inner class MyAccountsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(card: CardSource, position: Int) {

            val ivCardType = itemView.findViewById<AppCompatImageView>(R.id.iv_card_type)
            val tvCardTypeClabe = itemView.findViewById<AppCompatTextView>(R.id.tv_card_type_clabe)
            val tvCardType = itemView.findViewById<TextView>(R.id.tv_card_type)
            val tvBank = itemView.findViewById<AppCompatTextView>(R.id.tv_bank)
            val tvCardDescription =
                itemView.findViewById<AppCompatTextView>(R.id.tv_card_description)
            val ivCardStatus = itemView.findViewById<AppCompatImageView>(R.id.iv_card_status)
            val ivDeleteCard = itemView.findViewById<AppCompatImageView>(R.id.iv_delete_card)
            val cardItem = itemView.findViewById<CardView>(R.id.card_item)
            val tvNeedAction = itemView.findViewById<AppCompatTextView>(R.id.tv_need_action)

            // The brand is lowercased with Locale.ROOT to match the lowercase constants, so "VISA"
            // and "Visa" both reach VISA. For a brand matching none of the five, no branch runs
            // and the visibility of both views is left unchanged.
            when (card.brand.toLowerCase(Locale.ROOT)) {
                MASTERCARD -> {
                    ivCardType.visible()
                    tvCardTypeClabe.gone()
                    ivCardType.setImageResource(R.drawable.ic_mastercard)
                }
                VISA -> {
                    ivCardType.visible()
                    tvCardTypeClabe.gone()
                    ivCardType.setImageResource(R.drawable.ic_visa)
                }
                SWAP -> {
                    ivCardType.visible()
                    tvCardTypeClabe.gone()
                    ivCardType.setImageResource(R.drawable.ic_swap_card_source)
                }
                AMERICAN_EXPRESS -> {
                    ivCardType.visible()
                    tvCardTypeClabe.gone()
                    ivCardType.setImageResource(R.drawable.ic_amex)
                }
                // CLABE hides the logo with invisible rather than gone, so the image keeps its
                // layout space while the text label shows.
                CLABE -> {
                    ivCardType.invisible()
                    tvCardTypeClabe.visible()
                }
            }

            // The missing-address check runs first, so a basic user's card that lacks an address
            // and is also unverified shows the address message, not the verify one. Only CARD-type
            // sources are checked for an address.
            if (!(card.hasAddress) && card.type == CardSourceType.CARD && isBasic) {
                ivCardStatus.gone()
                tvNeedAction.visible()
                tvNeedAction.text = context.getString(R.string.need_add_card_address_text_item)
                cardItem.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.item_card_validate)
                )
            } else if (!(card.isVerified)) {
                // Reached by any unverified source, including non-card types and cards of
                // non-basic users that lack an address.
                ivCardStatus.gone()
                tvNeedAction.visible()
                tvNeedAction.text = context.getString(R.string.need_verify_card_text_item)
                cardItem.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.item_card_validate)
                )
            } else {
                // Every branch sets both the status views and the background, so each bind
                // replaces whatever state a reused holder carried.
                tvNeedAction.gone()
                ivCardStatus.visible()
                cardItem.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }

            // The bank name and extraInfo are put into string resources, with extraInfo filling
            // the last-four-numbers template.
            tvBank.text = context.getString(R.string.bank_of_card, card.bank)
            tvCardDescription.text =
                context.getString(R.string.last_four_numbers, card.extraInfo)
            tvCardType.text = getCardType(card)

            // Click listeners are set again on every bind, capturing this card and the bound
            // position.
            cardItem.setOnClickListener {
                listener.onAccountSelected(card, position)
            }

            ivDeleteCard.setOnClickListener {
                // The third argument is true for every brand except clabe, compared after
                // lowercasing, so a CLABE source reports false.
                listener.onSelectDeleteAccount(card, position, card.brand.toLowerCase() != CLABE)
            }

        }

        /**
         * The match ignores case. Any other subType, including an empty one, shows the error text.
         */
        private fun getCardType(card: CardSource) = if (card.subType.equals("DEBIT", ignoreCase = true)) {
            context.getString(R.string.card_type_debit)
        } else if (card.subType.equals("CREDIT", ignoreCase = true)) {
            context.getString(R.string.card_type_credit)
        } else {
            context.getString(R.string.card_type_error)
        }

    }

    /**
     * Row tap callbacks. isCard tells the delete handler whether the source is a card rather than
     * a CLABE account.
     */
    interface MyAccountsListener {
        fun onAccountSelected(source: CardSource, position: Int)
        fun onSelectDeleteAccount(source: CardSource, position: Int, isCard: Boolean)
    }

    /**
     * Lowercase brand keys compared against the lowercased CardSource.brand. The American Express
     * key keeps its space.
     */
    companion object {
        private const val MASTERCARD = "mastercard"
        private const val VISA = "visa"
        private const val SWAP = "swap"
        private const val AMERICAN_EXPRESS = "american express"
        private const val CLABE = "clabe";
    }

}
