/*
 * Shows a list of card sources as RecyclerView rows in three layouts: a balance row, a card row
 * (used for both CARD and CLABE sources) and a group row. getItemViewType maps each source's type
 * to one of the companion constants, onCreateViewHolder inflates the layout for that constant, and
 * onBindViewHolder picks the fill logic by the holder's class. The balance row shows the amount
 * passed to the constructor, not data from its CardSource. Every row, whatever its type, reports
 * taps to the listener with the source at its position.
 */
package com.valriza.pocketpay.keyboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.view.CardLinearLayout
import com.valriza.pocketpay.view.card_list.CardUI
import java.math.BigDecimal

class CardSmallAdapter(private val swapBalanceAmount: BigDecimal,
                       private val cardList: List<CardSource>,
                       private val listener: OnCardSmallAdapterEvents)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; onCreateViewHolder throws
     * for any other value.
     */
    companion object {
        private const val CARD_SWAP_TYPE : Int = 1
        private const val CARD: Int = 2
        private const val GROUP : Int = 3

    }

    /**
     * For example, a CLABE source maps to CARD (2), so it is drawn with the card layout. The when
     * is an exhaustive expression over the enum, so a new CardSourceType will not compile until it
     * is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cardList[position].type) {
            CardSourceType.BALANCE -> CARD_SWAP_TYPE
            CardSourceType.CARD, CardSourceType.CLABE -> CARD
            CardSourceType.GROUP -> GROUP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when(viewType){
            CARD_SWAP_TYPE -> {
                viewHolder =  SwapBalanceViewHolder(inflater.inflate(R.layout.layout_small_swap_balance, parent, false))
            }
            CARD -> {
                viewHolder =  CardViewHolder(inflater.inflate(R.layout.layout_small_card, parent, false))
            }
            GROUP -> {
                viewHolder =  GroupViewHolder(inflater.inflate(R.layout.layout_small_group, parent, false))
            }
            else -> throw Exception("Card type not know")
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    /**
     * Fill logic is chosen by the holder's class, not by the view type. A holder that matches no
     * branch is left unfilled but still gets the click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardSource = cardList[position]
        when(holder) {
            is CardViewHolder -> {
                holder.bind(cardSource)
            }
            is SwapBalanceViewHolder -> {
                holder.bind(swapBalanceAmount)
            }
            is GroupViewHolder -> {
                holder.bind(cardSource.listDisplayName, cardSource.extraInfo)
            }
        }
        // The listener is set again on every bind, so a recycled row reports the source now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener {
            listener.onCardClicked(cardSource)
        }
    }

    class CardViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val cardNumber : TextView = view.findViewById(R.id.text_card_number)
        private val bank : TextView = view.findViewById(R.id.text_bank_name)
        private val typeCard : TextView = view.findViewById(R.id.text_type_card)
        private val cardOwner : TextView = view.findViewById(R.id.text_card_owner)
        private val validThru : TextView = view.findViewById(R.id.text_valid_thru)
        private val cardView : CardLinearLayout = view.findViewById((R.id.card))
        private val asterisks : TextView = view.findViewById(R.id.asteriks)
        private val overlapView : View = view.findViewById(R.id.overlap_view)

        /**
         * One text colour, taken from CardUI.getTextColor for the card's colour, is applied to all
         * six text views and to the overlap view. The same card colour is used for the rounded
         * background. validThru is recoloured here, but its text is not set.
         */
        fun bind(card: CardSource) {
            val color = com.valriza.pocketpay.api.parse.model.Card.CardColor.mapName(card.color).mColor
            val context = itemView.context
            bank.text = card.bank
            typeCard.text = card.subType
            cardOwner.text = card.holder
            cardNumber.text = card.last4

            val viewsToSetColor = arrayOf<TextView>(bank, typeCard, cardOwner, validThru, cardNumber, asterisks)
            setTextColor(viewsToSetColor, ContextCompat.getColor(context, CardUI.getTextColor(color)))
            cardView.setBackgroundRoundColor(color)
            overlapView.setBackgroundColor(ContextCompat.getColor(context, CardUI.getTextColor(color)))

        }

        private fun setTextColor(textViews: Array<TextView>, color: Int){
            for(tv in textViews){
                tv.setTextColor(color)
            }
        }
    }

    class SwapBalanceViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val amountView : TextView = view.findViewById(R.id.txt_amount_swap_balance)

        fun bind(swapBalanceAmount: BigDecimal) {
            amountView.text = FormatUtils.formatMoney(swapBalanceAmount)
        }
    }

    class GroupViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val tvGroupName : TextView = view.findViewById(R.id.tv_group_name)
        /**
         * This uses the same view id as the balance row's amount view, so the group layout must
         * contain a view with that id.
         */
        private val tvAmount : TextView = view.findViewById(R.id.txt_amount_swap_balance)

        /**
         * The amount string is shown exactly as passed in, without the money formatting that
         * SwapBalanceViewHolder applies.
         */
        fun bind(name: String, amount: String) {
            tvGroupName.text = name
            tvAmount.text = amount
        }
    }


    /**
     * Gets the CardSource of any tapped row, including balance and group rows.
     */
    interface OnCardSmallAdapterEvents {
        fun onCardClicked(card: CardSource)
    }
}
