/*
 * Renders dashboard tips as cards, each showing a title, a type bubble and an action text, all
 * colored from the tip type's color scheme. The holder finds its views once when it is created.
 * Each bind then fills the text, builds two flat rounded backgrounds (one for the card, one for
 * the bubble) and wires a click that hands the tip to the listener. Colors and dimensions come
 * from the constructor Context, while the bubble label string comes from the row's own context.
 */
package com.valriza.pocketpay.dashboard.presentation.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.AdapterListMode
import com.valriza.pocketpay.dashboard.model.TipDashboard
import com.valriza.pocketpay.utils.ScreenUtils

class TipsAdapter(
    private val context: Context,
    private val list: List<TipDashboard>,
    private val listener: ListenerTipAdapter,
    private val mode : AdapterListMode
) : RecyclerView.Adapter<TipsAdapter.TipsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tip_dashboard_item, parent, false)
        return TipsViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        holder.bind(list[position])

        // The mode is set once for the whole adapter, and none of its branches changes how a tip
        // row is bound.
        val viewType = mode
        when (viewType) {
            AdapterListMode.LOADING -> {
            }


            AdapterListMode.READY -> {
            }

            else -> {
            }
        }

    }


    inner class TipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once per holder and are reused across every later bind of that row.
         */
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvTipType = itemView.findViewById<TextView>(R.id.tvTipType)
        val tvTipFeat = itemView.findViewById<TextView>(R.id.tvFeat)

        val tipTittleContainer = itemView.findViewById<ConstraintLayout>(R.id.clTipContainer)


        fun bind (tip : TipDashboard) {
            tvTitle.text = tip.title
            tvTipType.text = itemView.context.getString(tip.tipTypes.bubbleStr)
            tvTipFeat.text = tip.actionText
            // The bubble's text color and its fill, set in configureBackgroundType, both come from
            // the same tip type scheme, so the label and its background always change together.
            tvTipType.setTextColor(context.resources.getColor(tip.tipTypes.colorSheme.textBubble))
            configureBackgroundShape(tip)
            configureBackgroundType(tip)

            // A new listener replaces the previous one on every bind, so a tap on a recycled row
            // always reports the tip currently shown there.
            itemView.setOnClickListener {
                listener.onTipClick(tip = tip)
            }


        }

        /**
         * A fresh GradientDrawable is built on every bind. Both gradient stops use the same color,
         * which gives a flat fill. It has rounded corners and a 1 px border in surface_color_300,
         * and it becomes the card container's background.
         */
        private fun configureBackgroundShape(tipDashboard: TipDashboard) {
            val drawableBackgroundShape: Drawable?
            val backgroundShape = tipDashboard.tipTypes.colorSheme.backgroundMain
            val colorShape = context.resources.getColor(backgroundShape)
            val gradientDrawableShape = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(colorShape, colorShape)
            )
            gradientDrawableShape.shape = GradientDrawable.RECTANGLE
            // The converted pixel value is cut down to a whole number before it is used as the
            // radius. For example, a conversion result of 21.7 becomes 21 and then 21.0.
            gradientDrawableShape.cornerRadius =
                ScreenUtils.convertDpToPixel(8F, context).toInt().toFloat()
            gradientDrawableShape.setStroke(1, context.resources.getColor(R.color.surface_color_300))
            drawableBackgroundShape = gradientDrawableShape

            tipTittleContainer.background = drawableBackgroundShape
        }


        /**
         * Builds the same flat rounded rectangle as the card, but filled with the scheme's bubble
         * color and with no stroke, and places it behind the type label.
         */
        private fun configureBackgroundType(tipDashboard: TipDashboard) {
            val drawableBackgroundBubble: Drawable?
            val backgroundBubble = tipDashboard.tipTypes.colorSheme.backgroundBubble
            val colorBubble = context.resources.getColor(backgroundBubble)
            val gradientDrawableBubbleType = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(colorBubble, colorBubble)
            )
            gradientDrawableBubbleType.shape = GradientDrawable.RECTANGLE
            gradientDrawableBubbleType.cornerRadius =
                ScreenUtils.convertDpToPixel(8F, context).toInt().toFloat()
            drawableBackgroundBubble = gradientDrawableBubbleType

            tvTipType.background = drawableBackgroundBubble
        }
    }

    /**
     * The host implements this to react to a tapped tip and receives the full TipDashboard bound
     * to that row.
     */
    interface ListenerTipAdapter{
        fun onTipClick(
            tip:TipDashboard
        )
    }

}
