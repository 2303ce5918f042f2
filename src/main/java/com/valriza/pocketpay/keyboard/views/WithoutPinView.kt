/*
 * Fills a prompt panel with a title built from the user's first name and a fixed explanation, with
 * both texts recolored black. It logs an analytics event when the panel is set up. It also wires
 * two buttons: one logs a second event and calls the listener's goToSwap, and the other opens the
 * keyboard setup step. WithoutPinViews.initViews resolves the four widgets from a parent layout,
 * and setupViews must then be called to fill and wire them.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.utils.validator.StringHelper

class WithoutPinView(
    private val context: Context,
    private val views: WithoutPinViews,
    private val listener: WithoutPinListener,
    private val user: User) {

    /**
     * A data class holding the four widgets, which initViews builds from the panel layout's ids.
     */
    data class WithoutPinViews(val tvTitle: AppCompatTextView,
                          val tvExplanation: AppCompatTextView,
                          val btnAction: AppCompatButton,
                          val btnChangeKeyboard: AppCompatImageView) {
        companion object {

            fun initViews(parentView: View) : WithoutPinViews {
                val tvTitle = parentView.findViewById<AppCompatTextView>(R.id.tv_title)
                val tvExplanation = parentView.findViewById<AppCompatTextView>(R.id.tv_explanation)
                val btnAction = parentView.findViewById<AppCompatButton>(R.id.btn_go_to_swap)
                val btnChangeKeyboard = parentView.findViewById<AppCompatImageView>(R.id.btn_change_keyboard)
                return WithoutPinViews(tvTitle, tvExplanation, btnAction, btnChangeKeyboard)
            }
        }
    }


    fun setupViews() {
        // This event is logged on every setupViews call, so calling it twice records the alert
        // twice.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapkeyCreateNipAlert)
        views.btnAction.setOnClickListener {
            // The event is logged before the listener runs.
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SwapKeyOpenSwapButton)
            listener.goToSwap()
        }

        // The first name fills the placeholder in keyboard_without_pin_title, and StringHelper
        // then recolors the text with the black color resource.
        val stringTitle = context.getString(R.string.keyboard_without_pin_title, user.firstName)
        views.tvTitle.text = StringHelper.getStringWithColor(context, stringTitle, R.color.black)
        views.tvExplanation.text = StringHelper.getStringWithColor(context,
            context.getString(R.string.keyboard_without_pin_explanation), R.color.black)

        views.btnChangeKeyboard.setOnClickListener {
            // This uses the constructor's context, whereas NumberPaymentView uses the button's own
            // context.
            KeyboardSetupSteps(context).showIme()
        }
    }
}
