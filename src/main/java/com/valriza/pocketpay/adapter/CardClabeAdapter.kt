/*
 * Renders a list of CardSource entries as small tiles in a RecyclerView, with one of three holders
 * per entry: a bank card, a CLABE entry, or a swap balance tile for any other type.
 * getItemViewType turns the entry type into a code, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the holder and sets a click listener that plays haptic
 * feedback and reports to the CardClabePickEvents listener. The swap tile shows the single
 * swapBalanceAmount given to the constructor instead of data from its list entry. Each holder
 * gives the first item a 19dp start margin and the last item a 19dp end margin.
 */
package com.valriza.pocketpay.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.view.CardLinearLayout
import com.valriza.pocketpay.view.card_list.CardUI
import java.math.BigDecimal

/**
 * cardList is read by position and never changed here, so its size is the item count and the
 * entries stay where they are.
 */
class CardClabeAdapter(
        private val swapBalanceAmount: BigDecimal,
        private val cardList: List<CardSource>,
        private val listener: CardClabePickEvents) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; their values
     * only need to be distinct.
     */
    companion object {
        private const val CARD_SWAP_TYPE = 1
        private const val CARD_TYPE = 2
        private const val CLABE_TYPE = 3
    }

    override fun getItemViewType(position: Int): Int {
        val cardSource = cardList[position]
        // Any type other than CARD or CLABE becomes the swap tile, so that entry's own fields are
        // never shown.
        return when (cardSource.type) {
            CardSourceType.CARD -> CARD_TYPE
            CardSourceType.CLABE -> CLABE_TYPE
            else -> CARD_SWAP_TYPE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // The else branch that throws cannot be reached while getItemViewType returns only the
        // three codes above.
        return when (viewType) {
            CARD_TYPE -> CardViewHolder(layoutInflater.inflate(R.layout.layout_small_card_w_desc, viewGroup, false))
            // The swap tile reuses the card layout; its holder hides the type line and paints the
            // tile white.
            CARD_SWAP_TYPE -> SwapBalanceViewHolder(layoutInflater.inflate(R.layout.layout_small_card_w_desc, viewGroup, false))
            CLABE_TYPE -> ClabeViewHolder(layoutInflater.inflate(R.layout.layout_small_clabe_w_desc, viewGroup, false))
            else -> throw Exception("Card type not know")
        }
    }

    override fun getItemCount() = cardList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Listeners are replaced on every bind and capture this position's cardSource, so a
        // recycled view reports the entry it now shows.
        val cardSource = this.cardList[position]
        if (viewHolder is SwapBalanceViewHolder) {
            viewHolder.bind(swapBalanceAmount, position)
            viewHolder.itemView.setOnClickListener { v: View ->
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                listener.onSwapBalancedClicked()
            }
        } else if (viewHolder is CardViewHolder) {
            viewHolder.bind(cardSource, position)
            viewHolder.itemView.setOnClickListener { v: View ->
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                // A non-selectable card still responds to taps, but it goes to a separate
                // callback.
                if (cardSource.isSelectable) {
                    listener.onCardClicked(cardSource)
                } else {
                    listener.onClickCardNoSelectable(cardSource)
                }
            }
        } else if (viewHolder is ClabeViewHolder) {
            viewHolder.bind(cardSource, position)
            viewHolder.itemView.setOnClickListener {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                listener.onClabeClicked(cardSource)
            }
        }
    }

    /**
     * Views are looked up once, when the holder is created; bind only fills them and sets margins.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bank: TextView = itemView.findViewById(R.id.txt_bank)
        private val typeCard: TextView = itemView.findViewById(R.id.txt_type)
        private val cardOwner: TextView = itemView.findViewById(R.id.txt_number)

        private val overlapView: View = itemView.findViewById(R.id.overlap_view)
        private val cardView: CardLinearLayout = itemView.findViewById(R.id.card)

        fun bind(card: CardSource, position: Int) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                this.marginStart = 0
                this.leftMargin = 0
                this.marginEnd = 0
                this.rightMargin = 0
                // Example with three items: position 0 gets a 19dp start margin, position 2 a 19dp
                // end margin, and position 1 none. With one item, only the start margin is set
                // because the first branch wins.
                when {
                    position == 0 -> {
                        this.marginStart = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.leftMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                    position == itemCount - 1 -> {
                        this.marginEnd = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.rightMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                }
            }

            // A selectable card uses its own hex color, stored without '#', or 3081D0 when that is
            // null. A non-selectable card is greyed to EBEBEB whatever its color. Color.parseColor
            // throws on a malformed string.
            val hexCard = if (card.isSelectable)
                "#${card.color ?: "3081D0"}"
            else
                "#EBEBEB"

            val colorCard = Color.parseColor(hexCard)

            // textColor is a color resource id, resolved through ContextCompat below: CardUI picks
            // one that contrasts with the card color, else a fixed grey resource is used.
            val textColor = if (card.isSelectable)
                CardUI.getTextColor(colorCard)
            else
                R.color.surface_color_300
            val context = itemView.context

            this.bank.text = card.bank
            // Any subType other than "debit", in any letter case, is shown as credit.
            this.typeCard.text = if (card.subType.lowercase() == "debit") "Débito" else "Crédito"
            this.typeCard.visible()
            this.cardOwner.text = card.last4

            arrayOf(this.bank, this.typeCard, this.cardOwner).setTextColor(ContextCompat.getColor(context, textColor))
            cardView.setBackgroundRoundColor(colorCard)
            // Unlike the text, the overlap view always takes CardUI's contrast color for the
            // displayed card color, whether or not the card is selectable.
            overlapView.setBackgroundColor(ContextCompat.getColor(context, CardUI.getTextColor(colorCard)))
        }

        /**
         * Applies one resolved color value to several text views.
         */
        private fun Array<TextView>.setTextColor(textColor: Int) {
            forEach {
                it.setTextColor(textColor)
            }
        }
    }

    /**
     * Shows the swap balance as a white tile; the list entry at its position is not read.
     */
    inner class SwapBalanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bank: TextView = itemView.findViewById(R.id.txt_bank)
        private val typeCard: TextView = itemView.findViewById(R.id.txt_type)
        private val number: TextView = itemView.findViewById(R.id.txt_number)
        private val overlapView: View = itemView.findViewById(R.id.overlap_view)
        private val cardView: CardLinearLayout = itemView.findViewById(R.id.card)

        fun bind(swapBalanceAmount: BigDecimal, position: Int) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                this.marginStart = 0
                this.leftMargin = 0
                this.marginEnd = 0
                this.rightMargin = 0
                when {
                    position == 0 -> {
                        this.marginStart = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.leftMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                    position == itemCount - 1 -> {
                        this.marginEnd = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.rightMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                }
            }
            // The amount is formatted by FormatUtils.formatMoney, the type line is hidden, and all
            // colors are fixed resources.
            this.number.text = FormatUtils.formatMoney(swapBalanceAmount)
            this.typeCard.gone()
            this.bank.text = "Saldo Swap"
            this.number.setTextColor(ContextCompat.getColor(itemView.context, R.color.body_text_color_light))
            this.typeCard.setTextColor(ContextCompat.getColor(itemView.context, R.color.concrete_100))
            this.bank.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            val whiteColor = ContextCompat.getColor(itemView.context, R.color.white)
            cardView.setBackgroundRoundColor(whiteColor)
            overlapView.setBackgroundColor(whiteColor)
        }

    }

    /**
     * clabeString is read once when the holder is created and reused as the type label on every
     * bind.
     */
    inner class ClabeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bank: TextView = itemView.findViewById(R.id.txt_bank)
        private val typeCard: TextView = itemView.findViewById(R.id.txt_type)
        private val number: TextView = itemView.findViewById(R.id.txt_number)
        private val tab: View = itemView.findViewById(R.id.tab)
        private val clabeString: String = itemView.context.getString(R.string.clabe)

        fun bind(item: CardSource, position: Int) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                this.marginStart = 0
                this.leftMargin = 0
                this.marginEnd = 0
                this.rightMargin = 0
                when {
                    position == 0 -> {
                        this.marginStart = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.leftMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                    position == itemCount - 1 -> {
                        this.marginEnd = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                        this.rightMargin = ScreenUtils.convertDpToPixel(19f, itemView.context).toInt()
                    }
                }
            }
            // All three lines share one grey, so only the tab color tells entries apart.
            val textColor = ContextCompat.getColor(itemView.context, R.color.black_50)
            bank.text = item.bank
            typeCard.text = clabeString
            number.text = item.last4
            bank.setTextColor(textColor)
            typeCard.setTextColor(textColor)
            number.setTextColor(textColor)
            // The entry's hex color, stored without '#', tints the tab.
            changeColor(Color.parseColor("#${item.color}"), this)
        }

        // Tints the solid layer of the tab's layered background
        private fun changeColor(i: Int, mClabeViewHolder: ClabeViewHolder) {
            // The casts require the tab background to be a LayerDrawable whose layer with id
            // solid_color is a GradientDrawable; any other background throws.
            val background = mClabeViewHolder.tab.background
            val layerDrawable = background as LayerDrawable
            val shape = layerDrawable.findDrawableByLayerId(R.id.solid_color)
            (shape as GradientDrawable).setColor(i)
        }
    }

    /**
     * Called from the click listeners set in onBindViewHolder; every callback except the swap one
     * receives the bound CardSource.
     */
    interface CardClabePickEvents {
        fun onSwapBalancedClicked()
        fun onCardClicked(card: CardSource)
        fun onClabeClicked(clabe: CardSource)
        fun onClickCardNoSelectable(card: CardSource)
    }

    /**
     * Open subclass of Card that adds no members.
     */
    open class SwapCard : Card()
}
