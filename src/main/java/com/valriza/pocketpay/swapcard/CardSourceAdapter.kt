/*
 * Renders a list of payment sources as RecyclerView rows and reports taps on them through a
 * listener. Each bind puts the row into one of three states: a basic-tier card with no address, a
 * verified source with a brand icon, or an unverified source with a notice. It then applies the
 * default-selection styling, the text and the click handler. When balance checking is on, group
 * rows whose balance is zero or negative lose their click handler.
 */
package com.valriza.pocketpay.swapcard

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * The list is read by index on every bind, so its size must match what the adapter last reported
 * to RecyclerView. isBasic turns on the missing-address state, and checkSourceBalance turns on the
 * group balance gate.
 */
class CardSourceAdapter(
    val context: Context,
    val cards: List<CardSource>,
    val listener: CardSourceListener,
    val checkSourceBalance: Boolean = false,
    val isBasic: Boolean
) : RecyclerView.Adapter<CardSourceAdapter.CardSourceViewHolder>() {

    /**
     * Receives the exact CardSource of the tapped row.
     */
    interface CardSourceListener {
        fun onSelectSource(source: CardSource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardSourceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_source_item, parent, false)
        return CardSourceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CardSourceViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    /**
     * The holder is an inner class so that bind can read the adapter's context, listener and
     * flags. Its views are looked up once per holder and reused on every rebind.
     */
    inner class CardSourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iv_check = itemView.findViewById<AppCompatImageView>(R.id.iv_check)
        val iv_card_type = itemView.findViewById<AppCompatImageView>(R.id.iv_card_type)
        val tv_card_type_clabe = itemView.findViewById<AppCompatTextView>(R.id.tv_card_type_clabe)
        val tv_source = itemView.findViewById<AppCompatTextView>(R.id.tv_source)
        val tv_extra_info = itemView.findViewById<AppCompatTextView>(R.id.tv_extra_info)
        val iv_group = itemView.findViewById<RoundedImageView>(R.id.iv_group)
        val tv_card_verified =  itemView.findViewById<AppCompatTextView>(R.id.card_verified)
        val cl_background = itemView.findViewById<ConstraintLayout>(R.id.cl_background)
        var actionType = 0
            private set
        /**
         * Holders are recycled, so each branch sets the visibility of the views it uses instead of
         * relying on their inflated defaults.
         */
        fun bind(card: CardSource) {

           // This check runs before the verified check, so a basic-tier card without an address
           // shows the address notice even if the card is verified.
           if(card.type == CardSourceType.CARD && !card.hasAddress && isBasic){
                iv_card_type.invisible()
                tv_card_type_clabe.invisible()
                iv_group.invisible()
                iv_check.invisible()
                tv_card_verified.visible()
                tv_card_verified.text = context.getString(R.string.need_add_card_address_text_item)
                cl_background.setBackgroundColor(ContextCompat.getColor(context,R.color.background_notes))
        } else if (card.isVerified) {
               iv_check.visible()
               tv_card_verified.gone()
               // Lowercasing with Locale.ROOT lets "VISA" and "Visa" both match "visa", whatever
               // the device language.
               when (card.brand.lowercase(Locale.ROOT)) {
                   "mastercard" -> {
                       iv_card_type.visible()
                       tv_card_type_clabe.gone()
                       iv_group.gone()
                       iv_card_type.setImageResource(R.drawable.ic_mastercard)
                   }
                   "visa" -> {
                       iv_card_type.visible()
                       tv_card_type_clabe.gone()
                       iv_group.gone()
                       iv_card_type.setImageResource(R.drawable.ic_visa)
                   }
                   "clabe" -> {
                       // The text label takes the place of the icon, and the icon stays invisible
                       // so it still keeps its space in the layout.
                       iv_card_type.invisible()
                       tv_card_type_clabe.visible()
                       iv_group.gone()
                   }
                   "swap" -> {
                       iv_card_type.visible()
                       tv_card_type_clabe.gone()
                       iv_group.gone()
                       iv_card_type.setImageResource(R.drawable.ic_swap_card_source)
                   }

                   "american express" -> {
                       iv_card_type.visible()
                       tv_card_type_clabe.gone()
                       iv_group.gone()
                       iv_card_type.setImageResource(R.drawable.ic_amex)
                   }
                   "group" -> {
                       iv_card_type.invisible()
                       tv_card_type_clabe.invisible()
                       iv_group.visible()
                       // Loads the group image from card.image and shows no_avatar until it
                       // arrives. The image is resized to a square dimension, centre-cropped and
                       // rounded.
                       Picasso.get()
                           .load(card.image)
                           .placeholder(R.drawable.no_avatar)
                           .resizeDimen(
                               R.dimen.size_pic_transaction,
                               R.dimen.size_pic_transaction
                           )
                           .centerCrop().transform(ImageUtils.RoundTransformation)
                           .into(iv_group)                   }
                   else -> {
                       // An unknown brand shows no icon but still reserves the icon's space.
                       iv_card_type.invisible()
                       tv_card_type_clabe.gone()
                       iv_group.gone()
                   }
               }
               cl_background.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
       }

           else {
               iv_card_type.invisible()
               tv_card_type_clabe.invisible()
               iv_group.invisible()
               iv_check.invisible()
               tv_card_verified.visible()
               tv_card_verified.text =
                   context.getString(R.string.need_verify_card_text_item)
               cl_background.setBackgroundColor(ContextCompat.getColor(context,R.color.background_notes))
           }

            // This styling is applied in every state, including both notice states.
            if (card.isDefault) {
                iv_check.setImageResource(R.drawable.ic_input)
                tv_source.setTextAppearance(context, R.style.TextView_CardSource_Selected)
                tv_extra_info.setTextAppearance(context, R.style.TextView_CardSource_Selected)
            } else {
                iv_check.setImageResource(R.drawable.option_not_selected)
                tv_source.setTextAppearance(context, R.style.TextView_CardSource_NotSelected)
                tv_extra_info.setTextAppearance(context, R.style.TextView_CardSource_NotSelected)
            }
            tv_source.text = card.listDisplayName
            tv_extra_info.text = card.extraInfo
            // The handler is set on every bind, so a recycled row reports the card bound now, not
            // an earlier one.
            itemView.setOnClickListener {
                listener.onSelectSource(card)
            }
            // This block runs after the state branch above, so the background set here replaces
            // the one set there.
            if (checkSourceBalance){
                // Unlike the icon switch, this comparison is case-sensitive, so only the exact
                // lowercase "group" is gated.
                if (card.brand == "group") {
                        // A group without remaining balance can't be selected
                        val findDot = card.extraInfo.replace("$", "").replace(",","").toFloat()
                        // For example, "$1,250.00" becomes 1250.0 and the row stays tappable,
                        // while "$0.00" becomes 0.0 and the handler is removed, so the listener is
                        // never called. After "$" and "," are stripped, extraInfo must parse as a
                        // number, or toFloat throws NumberFormatException.
                        if (findDot <= 0) {
                            itemView.setOnClickListener(null)
                            itemView.findViewById<ConstraintLayout>(R.id.cl_background)
                                .background =
                                ColorDrawable(ContextCompat.getColor(context, R.color.surface_color_200))
                        }

                } else {
                    // With the gate on, every non-group row gets a white background, whatever
                    // state it is in.
                    itemView.findViewById<ConstraintLayout>(R.id.cl_background).background =
                        ColorDrawable(ContextCompat.getColor(context, R.color.white))
                }
            }

        }
    }
}
