/*
 * Maps seekbar positions to amounts. Position n stands for minAmount + n × steps, capped at
 * maxAmount, and the seekbar's max is the number of whole steps in the range. Both setView and a
 * user drag go through moveTo, which updates the label and notifies the listener. Before setView
 * has run, moveTo does nothing. Setting progress from code does not notify anyone by itself.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Slider over an amount range: from [MoneyRangeView.minAmount] to [MoneyRangeView.maxAmount] in increments of
 * [MoneyRangeView.steps]. Shows the chosen amount and tells the [StepMoveListener] each amount it moves to,
 * and the starting amount when set up.
 */
class ViewAmountSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The amounts are written as plain strings and read back with BigDecimal(String), so no
     * floating-point rounding enters on the way through a Parcel.
     */
    data class MoneyRangeView(val minAmount: BigDecimal, val maxAmount: BigDecimal, val steps: Int) :
        Parcelable, Serializable {

        constructor(parcel: Parcel) : this(
            BigDecimal(parcel.readString()!!),
            BigDecimal(parcel.readString()!!),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(minAmount.toPlainString())
            parcel.writeString(maxAmount.toPlainString())
            parcel.writeInt(steps)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MoneyRangeView> {
            override fun createFromParcel(parcel: Parcel): MoneyRangeView = MoneyRangeView(parcel)
            override fun newArray(size: Int): Array<MoneyRangeView?> = arrayOfNulls(size)
        }
    }

    /**
     * step is the seekbar position, and amountInStep is the amount that position stands for.
     */
    data class StepMove(val step: Int, val amountInStep: BigDecimal)

    interface StepMoveListener {
        fun onStepMove(stepMove: StepMove)
    }

    private val amountText = TextView(context).apply { gravity = Gravity.CENTER }
    private val seekBar = SeekBar(context)
    private var range: MoneyRangeView? = null
    private var listener: StepMoveListener? = null
    /**
     * The '$' is a literal here. With a comma-grouping default locale, 12500.5 prints as
     * $12,500.5.
     */
    private val format = DecimalFormat("$#,##0.##")

    init {
        orientation = VERTICAL
        addView(amountText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags notify from here. setView calls moveTo itself after setting
                // progress, so the listener hears the starting amount exactly once.
                if (fromUser) moveTo(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /**
     * Sets the range and the listener and places the slider on [amount] (the nearest step below it).
     */
    fun setView(moneyRange: MoneyRangeView, listener: StepMoveListener, amount: BigDecimal = moneyRange.minAmount) {
        range = moneyRange
        this.listener = listener
        val stepSize = stepSize(moneyRange)
        // For example, min 1000, max 5000 and steps 500 give 4000 / 500 = 8, so positions 0..8. A
        // max below the min gives 0.
        seekBar.max = (moneyRange.maxAmount - moneyRange.minAmount).divideToIntegralValue(stepSize).toInt().coerceAtLeast(0)
        // With the same range, an amount of 2300 gives 1300 / 500, truncated to 2, which is 2000.
        // Amounts below the min or past the max are clamped to position 0 or to the max.
        val step = (amount - moneyRange.minAmount).divideToIntegralValue(stepSize).toInt().coerceIn(0, seekBar.max)
        seekBar.progress = step
        moveTo(step)
    }

    /**
     * A steps value of 0 or below is treated as 1, so the divisions above never divide by zero.
     */
    private fun stepSize(moneyRange: MoneyRangeView) = BigDecimal(if (moneyRange.steps > 0) moneyRange.steps else 1)

    private fun moveTo(step: Int) {
        val moneyRange = range ?: return
        // Because the seekbar max is a floored count, the cap only bites when maxAmount is below
        // minAmount. In that case the single position 0 shows maxAmount.
        val amount = (moneyRange.minAmount + stepSize(moneyRange) * BigDecimal(step)).min(moneyRange.maxAmount)
        amountText.text = format.format(amount)
        listener?.onStepMove(StepMove(step, amount))
    }
}
