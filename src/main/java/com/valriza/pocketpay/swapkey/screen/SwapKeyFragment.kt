/*
 * Shows the swap key menu and posts one SwapKeyFragmentEvent per button tap;
 * SwapKeyInstallationGraph.processMenuEvents maps these events to directions. Button setup happens
 * in onResume rather than at view creation. As a result, visibility is re-read from the current
 * user each time the screen returns, for instance after a pin has been added.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

class SwapKeyFragment : ToolbarFragment(){

    override fun getScreen(): ScreenEvent {
        return SwapKeyFragmentName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_swap_key, container, false)
    }

    override fun onResume() {
        // Runs before super.onResume; view is non-null here because onCreateView always returns an
        // inflated layout. Repeated calls replace the click listeners rather than adding more.
        setupViews()
        super.onResume()
    }

    private fun setupViews() {

        val btnShowPin = view!!.findViewById<AppCompatButton>(R.id.btn_show_pin_swapkey)
        val btnAddPin = view!!.findViewById<AppCompatButton>(R.id.btn_add_pin_swapkey)
        val btnChangePin = view!!.findViewById<AppCompatButton>(R.id.btn_change_pin_swapkey)
        val btnInstall = view!!.findViewById<AppCompatButton>(R.id.btn_install_swapkey)

        // With a pin, show and change are offered and add is hidden; without one, only add is
        // offered. The install button's visibility is left as the layout sets it.
        when(accountManager.currentUser.hasSwapkeyPin){
            true -> {
                btnShowPin.visible()
                btnChangePin.visible()
                btnAddPin.gone()
            }
            false -> {
                btnAddPin.visible()
                btnShowPin.gone()
                btnChangePin.gone()
            }
        }

        btnShowPin.setOnClickListener {
            postScreenEvent(SwapKeyFragmentEvent.ClickSwapKeyShowPin)
        }

        btnAddPin.setOnClickListener {
            // Only the add-pin tap logs an analytics event, before posting.
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.CreateSwapkeyNipIntroButton)
            postScreenEvent(SwapKeyFragmentEvent.ClickSwapKeyAddPin)
        }

        btnChangePin.setOnClickListener {
            postScreenEvent(SwapKeyFragmentEvent.ClickSwapKeyChangePin)
        }

        btnInstall.setOnClickListener {
            postScreenEvent(SwapKeyFragmentEvent.ClickSwapKeyInstallation)
        }
    }

}
