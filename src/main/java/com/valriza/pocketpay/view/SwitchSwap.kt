/*
 * An on/off card-status toggle. Tapping the inflated layout flips active, and changeSwitch then
 * sets the status text and track background, slides the knob with animMovTabIndicator and notifies
 * onCheckListener. The checked property changes the state from code. autoSwitchEnable attaches or
 * removes the tap handler, so with it off the state changes only through checked. All state lives
 * in active, and the views only mirror it.
 */
package com.valriza.pocketpay.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.ScreenUtils

class SwitchSwap : ConstraintLayout {

    private lateinit var ctx: Context
    private lateinit var parentView: View
    private var active: Boolean = false
    /**
     * Still true when init reads it, because no setter can run before then, so the tap handler is
     * always installed at construction. Only autoSwitchEnable can remove it later.
     */
    private var autoSwitch: Boolean = true
    private var tvText: AppCompatTextView? = null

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
        parentView = inflater.inflate(R.layout.layout_switch_swap, this, true)
        circleSwitch = parentView.findViewById(R.id.viewSwitch)
        backSwitch = parentView.findViewById(R.id.cl_switch)
        tvText = parentView.findViewById(R.id.tv_text)

        if(autoSwitch){
            parentView.setOnClickListener {
                active = !active
                changeSwitch()
            }
        }
    }

    private fun changeSwitch() {
        // If cl_switch is missing, active has already changed but no text, animation or callback
        // follows.
        backSwitch?.let { it ->
            if (active){
                tvText?.let { tv -> tv.text = it.context.getString(R.string.card_status_active) }
                it.background = ActivityCompat.getDrawable(ctx, R.drawable.background_active_card_switch)
            }else{
                tvText?.let { tv -> tv.text = it.context.getString(R.string.card_status_inactive) }
                it.background = ActivityCompat.getDrawable(ctx, R.drawable.background_inactive_card_switch)
            }
            animMovTabIndicator(active)
            onCheckListener?.onCheckListener(active)
        }

    }

    private fun animMovTabIndicator(active: Boolean) {
        val width = circleSwitch.width
        // The knob stops short of the far edge by a 6dp inset. For example, a 200px view, a 40px
        // knob and an inset that converts to 18px give 142px. Widths are read at call time, so the
        // view must already be laid out.
        val distance = parentView.width - width - ScreenUtils.convertDpToPixel(6f, context)
        val start = ScreenUtils.convertDpToPixel(0f, context)
        val target = if(active){
            distance
        }else{
            start
        }

        // With only an end value given, the animator starts from the knob's current translationX,
        // so a quick second toggle reverses from wherever the knob is.
        val animation = ObjectAnimator.ofFloat(circleSwitch, "translationX", target)
        animation.duration = 300
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }


    var checked: Boolean
        get() = active
        set(value) {
            // Only a real change updates the views and fires the listener. Setting the current
            // value does nothing.
            if(value != active){
                active = value
                changeSwitch()
            }
        }

    var autoSwitchEnable: Boolean
        get() = autoSwitch
        set(value) {
            autoSwitch = value
            if(value){
                parentView.setOnClickListener {
                    active = !active
                    changeSwitch()
                }
            }else{
                parentView.setOnClickListener(null)
            }
        }

    interface OnCheckListener{
        fun onCheckListener(checked: Boolean)
    }
}
