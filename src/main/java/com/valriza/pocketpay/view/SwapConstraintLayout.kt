/*
 * A ConstraintLayout that fixes its height to the medium card height on the first measure pass and
 * records the size it ends up measured at. setup prepares a thick stroke Paint in every
 * constructor. createRectCircle turns the recorded size into a band along the bottom edge. onDraw
 * only defers to the superclass.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.view.card_list.CardDimensions

class SwapConstraintLayout : ConstraintLayout {

    /**
     * lateinit is safe to read only because every constructor calls setup.
     */
    private lateinit var paint: Paint
    private var someHeight: Int = 0
    private var someWidth: Int = 0
    private var radius: Int = 0
    private var finalHeight: Int = 0
    private var finalWidth: Int = 0
    /**
     * Set once, so the height override runs on the first onMeasure only.
     */
    private var mSizeInitialized = false

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup()
    }

    private fun setup() {
        paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.concrete_100)
        paint.strokeWidth = 20f
        paint.style = Paint.Style.STROKE
    }

    private fun getHeightCard(): Int {
        return CardDimensions.MEDIUM_CARD_HEIGHT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // On later passes the parent's height spec is passed through unchanged.
        finalHeight = heightMeasureSpec
        // On the first pass the layout height is fixed to the medium card height
        if (!mSizeInitialized) {
            mSizeInitialized = true

            val heighCard = getHeightCard()
            // Requires layoutParams to be set, which holds once the view has a parent.
            this.layoutParams.height = heighCard
            requestLayout()

            // The first pass itself measures at exactly the card height, without waiting for the
            // requested layout.
            finalHeight = MeasureSpec.makeMeasureSpec(heighCard, MeasureSpec.EXACTLY)
            finalWidth = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, finalHeight)

        someWidth = measuredWidth
        someHeight = measuredHeight
    }

    /**
     * For a 400x200 measured size this gives (-100, 130, 800, 200): a band 70 px tall at the
     * bottom that extends past both sides.
     */
    private fun createRectCircle(): RectF {
        return RectF(
            -100f,
            (someHeight - 70).toFloat(),
            (someWidth + someWidth).toFloat(),
            someHeight.toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
