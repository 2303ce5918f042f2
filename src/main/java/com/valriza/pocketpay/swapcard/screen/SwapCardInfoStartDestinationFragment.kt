/*
 * Chooses which screen the swap-card flow opens on, based on the navigation argument screen. The
 * choice runs in onCreate, before any view exists, and posts a start destination and then a screen
 * event. The layout is inflated separately and plays no part in the choice.
 */
package com.valriza.pocketpay.swapcard.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.ScreenEvent

class SwapCardInfoStartDestinationFragment : BaseFragment() {
    private val args by navArgs<SwapCardInfoStartDestinationFragmentArgs>()

    override fun getScreen(): ScreenEvent = SwapCardInfoStartDestinationFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // A screen value matching neither constant falls through the when, so no start
            // destination and no event are posted.
            when(args.screen) {
                SCREEN_SWAP_CARD_INFO -> {
                    postStartDestination(SwapCardInfoFragmentName)
                    // When data is null, only the start destination is posted, because
                    // ShowSwapCardInfo needs a non-null response.
                    args.data?.let {
                        postScreenEvent(SwapCardInfoStartDestinationFragmentEvent.ShowSwapCardInfo(it))
                    }
                }
                SCREEN_SWAP_CARD_PIN -> {
                    postStartDestination(ConfigSwapCardPinFragmentName)
                    postScreenEvent(SwapCardInfoStartDestinationFragmentEvent.ShowPIN)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_swap_card_info_start_destination, container, false)
    }

    companion object {
        /**
         * args.screen is compared against these exact strings, so callers must pass one of them
         * unchanged.
         */
        const val SCREEN_SWAP_CARD_INFO = "SCREEN_SWAP_CARD_INFO"
        const val SCREEN_SWAP_CARD_PIN = "SCREEN_SWAP_CARD_PIN"

    }

}
