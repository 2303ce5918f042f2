/*
 * Routes entry into the swap-key flow. On creation it reads the action navigation argument, picks
 * which screen becomes the flow's start destination, and posts the matching screen event. args is
 * resolved lazily through navArgs, so it is first read inside onCreate, which runs before
 * onCreateView in the fragment lifecycle. The layout inflated in onCreateView takes no part in the
 * choice.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapkey.screen.SwapKeyStartDestinationFragmentEvent.ShowInstallation
import com.valriza.pocketpay.swapkey.screen.SwapKeyStartDestinationFragmentEvent.ShowMenu
import com.valriza.pocketpay.swapkey.screen.SwapKeyStartDestinationFragmentEvent.ShowNeedSetPin

class SwapKeyStartDestinationFragment : BaseFragment() {
  private val args: SwapKeyStartDestinationFragmentArgs by navArgs()

  override fun getScreen(): ScreenEvent {
    return SwapKeyStartDestinationFragmentName
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_swap_key_start_destination, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Matching is an exact string comparison, so null, ACTION_NOT_SET and any other value fall to
    // else. For example, "SHOW_INSTALLATION" selects the installation screen, while
    // "show_installation" selects the menu.
    when {
      args.action == ACTION_NEED_SET_PIN -> {
        // The start destination is set before the event is posted. If navCoordinator is
        // null, the call is skipped but the event is still posted.
        navCoordinator?.setStartDestination(SwapKeyPinFragmentName)
        postScreenEvent(ShowNeedSetPin)
      }
      args.action == ACTION_SHOW_INSTALLATION -> {
        navCoordinator?.setStartDestination(SwapKeyInstallationFragmentName)
        postScreenEvent(ShowInstallation)
      }
      else -> {
        navCoordinator?.setStartDestination(SwapKeyFragmentName)
        postScreenEvent(ShowMenu)
      }
    }
  }

  companion object {
    const val ACTION_NEED_SET_PIN = "NEED_SET_PIN"
    const val ACTION_SHOW_INSTALLATION = "SHOW_INSTALLATION"
    /**
     * ACTION_NOT_SET has no branch of its own in onCreate; it reaches the menu case like any
     * unmatched value.
     */
    const val ACTION_NOT_SET = "ACTION_NOT_SET"
  }
}
