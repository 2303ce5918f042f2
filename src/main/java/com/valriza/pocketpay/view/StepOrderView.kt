/*
 * A round step marker that shows either its step number or a success icon, styled as active or
 * inactive. Construction inflates layout_step_order_view into itself. When XML attributes are
 * present, it reads number, isActive and isSuccess from them and applies the matching visibility,
 * outline drawable and text color. setIsActive and setIsSuccess change the state later, each
 * touching only part of the styling.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

class StepOrderView : ConstraintLayout {
    private var ctx: Context? = null
    private var parentView: View? = null
    private var ivSuccess: AppCompatImageView? = null
    private var tvNumber: AppCompatTextView? = null
    private var isSuccess: Boolean = false
    private var isActive: Boolean = false

    /**
     * The text is updated only once tvNumber has been found, so a number set before the lookup is
     * stored but not shown.
     */
    var number: Int = 1
        set(value) {
            field = value
            tvNumber?.text = value.toString()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int? = null) {
        ctx = context
        // attachToRoot is true, so the inflated children become children of this view.
        parentView = LayoutInflater.from(context).inflate(R.layout.layout_step_order_view, this as ViewGroup, true)
        attrs?.let {
            // Defaults if absent: number 1, neither active nor success.
            val ta = ctx!!.theme.obtainStyledAttributes(attrs, R.styleable.StepOrderView, 0, 0)
            // tvNumber is still null here, so the setter only stores the value; the branches below
            // write the text themselves.
            this.number = ta.getInteger(R.styleable.StepOrderView_number, 1)
            this.isActive = ta.getBoolean(R.styleable.StepOrderView_isActive, false)
            this.isSuccess = ta.getBoolean(R.styleable.StepOrderView_isSuccess, false)
            ta.recycle()

            // Child views are looked up only when attrs is non-null; a marker built with the
            // one-argument constructor keeps null references, so its setters change only fields
            // and background.
            ivSuccess = parentView?.findViewById(R.id.iv_success)
            tvNumber = parentView?.findViewById(R.id.tv_number)
            // Success hides the number but keeps the text filled in, and leaves the background
            // unchanged.
            if (this.isSuccess) {
                tvNumber?.gone()
                tvNumber?.text = number.toString()
                ivSuccess?.visible()
            } else {
                ivSuccess?.gone()
                tvNumber?.visible()

                // Active draws a blue outline with primary-colored text; inactive draws a gray
                // outline with surface-colored text.
                if (this.isActive) {
                    background = ActivityCompat.getDrawable(
                        ctx!!,
                        R.drawable.blue_outline_circle
                    )
                    tvNumber?.setTextColor(
                        ActivityCompat.getColor(
                            ctx!!,
                            R.color.primary_color
                        )
                    )
                } else {
                    background = ActivityCompat.getDrawable(
                        ctx!!,
                        R.drawable.gray_outline_circle
                    )
                    tvNumber?.setTextColor(
                        ActivityCompat.getColor(
                            ctx!!,
                            R.color.surface_color_700
                        )
                    )
                }
                tvNumber?.text = number.toString()
                tvNumber?.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Always switches back to showing the number, so calling this after setIsSuccess(true) hides
     * the success icon again.
     */
    fun setIsActive(isActive: Boolean) {
        this.isActive = isActive
        ivSuccess?.gone()
        tvNumber?.visible()
        if (this.isActive) {
            background = ActivityCompat.getDrawable(
                ctx!!,
                R.drawable.blue_outline_circle
            )
            tvNumber?.setTextColor(
                ActivityCompat.getColor(
                    ctx!!,
                    R.color.primary_color
                )
            )
        } else {
            background = ActivityCompat.getDrawable(
                ctx!!,
                R.drawable.gray_outline_circle
            )
            tvNumber?.setTextColor(
                ActivityCompat.getColor(
                    ctx!!,
                    R.color.surface_color_700
                )
            )
        }
    }

    /**
     * Only swaps visibility; the outline and text color stay as the last active state set them.
     */
    fun setIsSuccess(isSuccess: Boolean) {
        this.isSuccess = isSuccess
        if (isSuccess) {
            tvNumber?.gone()
            ivSuccess?.visible()
        } else {
            ivSuccess?.gone()
            tvNumber?.visible()
        }
    }
}
