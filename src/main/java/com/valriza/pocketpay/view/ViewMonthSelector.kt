package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.databinding.ViewMonthSelectorBinding

/**
 * Choice of the credit term: 3, 6, 9 or 12 months (3 at the start). Tapping a term selects it and tells the
 * [MonthSelectionListener].
 */
class ViewMonthSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class MonthEnum(val numMonth: Int) { THREE(3), SIX(6), NINE(9), TWELVE(12) }

    interface MonthSelectionListener {
        fun onMonthSelected(month: MonthEnum)
    }

    private val binding = ViewMonthSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: MonthSelectionListener? = null
    private var selected = MonthEnum.THREE

    init {
        MonthEnum.values().forEach { month ->
            textOf(month).apply {
                text = "${month.numMonth} meses"
                setOnClickListener { selectMonthFromView(month) }
            }
        }
        showSelection()
    }

    fun setListener(listener: MonthSelectionListener) {
        this.listener = listener
    }

    /** The term of [months] months; terms without their own entry give 3 months. */
    fun getMonthEnum(months: Int): MonthEnum = MonthEnum.values().firstOrNull { it.numMonth == months } ?: MonthEnum.THREE

    /** Shows [months] as selected without telling the listener. */
    fun setSelectedMonth(months: Int) {
        selected = getMonthEnum(months)
        showSelection()
    }

    /** Selects [month] as a tap does, and tells the listener. */
    fun selectMonthFromView(month: MonthEnum) {
        selected = month
        showSelection()
        listener?.onMonthSelected(month)
    }

    private fun textOf(month: MonthEnum): TextView = when (month) {
        MonthEnum.THREE -> binding.txtThree
        MonthEnum.SIX -> binding.txtSix
        MonthEnum.NINE -> binding.txtNine
        MonthEnum.TWELVE -> binding.txtTwelve
    }

    private fun showSelection() {
        MonthEnum.values().forEach { month ->
            val isSelected = month == selected
            textOf(month).apply {
                this.isSelected = isSelected
                setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.black))
                setBackgroundColor(ContextCompat.getColor(context, if (isSelected) R.color.primary_color else R.color.white_two))
            }
        }
    }
}
