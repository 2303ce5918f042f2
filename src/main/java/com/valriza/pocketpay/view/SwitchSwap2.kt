/*
 * A toggle with no status text and a tap handler that cannot be turned off. Tapping flips active,
 * and changeSwitch swaps the track between the two switch2 drawables, animates the knob and
 * reports the new state to onCheckListener. Setting checked from code runs the same path, but only
 * when the value actually changes.
 */
package com.valriza.pocketpay.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.ScreenUtils

class SwitchSwap2 : ConstraintLayout {

    private lateinit var ctx: Context
    private lateinit var parentView: View
    private var active: Boolean = false

    private lateinit var circleSwitch: View
    private var backSwitch: View? = null
    var onCheckListener: OnCheckListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int? = null) {
        this.ctx = context
        val inflater = LayoutInflater.from(context)
        parentView = inflater.inflate(R.layout.layout_switch_swap2, this, true)
        circleSwitch = parentView.findViewById(R.id.viewSwitch)
        backSwitch = parentView.findViewById(R.id.cl_switch)

        // The handler sits on the whole inflated view, which is this layout itself, so any tap
        // inside it toggles unless a child consumes the tap.
        parentView.setOnClickListener {
            active = !active
            changeSwitch()
        }
    }

    private fun changeSwitch() {
        // Without cl_switch, active still flips but nothing is shown and no listener is told.
        backSwitch?.let { it ->
            it.background = if (active){
                ActivityCompat.getDrawable(ctx, R.drawable.background_active_card_switch2)
            }else{
                ActivityCompat.getDrawable(ctx, R.drawable.background_inactive_card_switch2)
            }
            animMovTabIndicator(active)
            onCheckListener?.onCheckListener(active)
        }

    }

    private fun animMovTabIndicator(active: Boolean) {
        val width = circleSwitch.width
        // The knob's on position is the view width minus the knob width minus a 6dp inset. For
        // example, 180px, 36px and a 12px inset give 132px. The off position is 0.
        val distance = parentView.width - width - ScreenUtils.convertDpToPixel(6f, context)
        val start = ScreenUtils.convertDpToPixel(0f, context)
        val target = if(active){
            distance
        }else{
            start
        }

        val animation = ObjectAnimator.ofFloat(circleSwitch, "translationX", target)
        animation.duration = 300
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }


    var checked: Boolean
        get() = active
        set(value) {
            if(value != active){
                active = value
                changeSwitch()
            }
        }

    interface OnCheckListener{
        fun onCheckListener(checked: Boolean)
    }
}
