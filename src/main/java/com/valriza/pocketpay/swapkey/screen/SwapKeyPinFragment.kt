/*
 * Collects a keyboard PIN through the swapPin input and sends it to SwapKeyPinViewModel as an add
 * or change request. The view model answers through its events LiveData: first a loader event,
 * then the add or change result. That result either posts SwapkeyPinHasBeenModified or shows an
 * error. The footer button is enabled only while a complete PIN is held in pin.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSwapKeyPinBinding
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyPinEventRequest
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyPinEventResponse
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyPinViewModel
import com.valriza.pocketpay.utils.NumberViewCoordinator

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Creates ("ACTION_ADD_PIN") or changes ("ACTION_CHANGE_PIN") the six-digit keyboard PIN, as the
 * "action" argument says.
 */
class SwapKeyPinFragment : ToolbarFragment(), NumberViewCoordinator.ViewCoordinatorListener {
  private val viewModel: SwapKeyPinViewModel by viewModel()
  private lateinit var binding: FragmentSwapKeyPinBinding
  private var pin = ""

  /**
   * Only ACTION_CHANGE_PIN means change; a missing argument or any other value means add.
   */
  private val isChange: Boolean get() = arguments?.getString(ARG_ACTION) == ACTION_CHANGE_PIN

  override fun getScreen(): ScreenEvent = SwapKeyPinFragmentName

  override fun onCreate(savedInstanceState: Bundle?) {
    // Observing in onCreate with the fragment as owner registers once per fragment instance, not
    // once per view.
    viewModel.events.observe(this) { response -> when (response) {
      SwapKeyPinEventResponse.ShowLoader -> showLoader()
      is SwapKeyPinEventResponse.AddSwapKeyPin -> processPinResponse(response.res)
      is SwapKeyPinEventResponse.ChangeSwapKeyPin -> processPinResponse(response.res)
    }}
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = FragmentSwapKeyPinBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.title.text = getString(if (isChange) R.string.capture_new_pin else R.string.create_pin_title)
    binding.msg.text = getString(R.string.create_pin_msg)
    binding.swapPin.setListener(this)
    binding.lyFooter.btnFooterAction.text = getString(if (isChange) R.string.change_nip else R.string.create_pin)
    binding.lyFooter.btnFooterAction.isEnabled = false
    // Reads pin at click time, which is the last complete value reported by onCompletedText.
    binding.lyFooter.btnFooterAction.setOnClickListener {
      viewModel.postEvent(
        if (isChange) SwapKeyPinEventRequest.ChangeSwapKeyPin(pin) else SwapKeyPinEventRequest.AddSwapKeyPin(pin)
      )
    }
  }

  /** The button only sends a complete PIN. */
  override fun onTextChange(size: Int) {
    // NumberViewCoordinator calls this on each change before onCompletedText. So typing the last
    // digit disables and then re-enables the button, while deleting a digit leaves it disabled.
    binding.lyFooter.btnFooterAction.isEnabled = false
  }

  override fun onCompletedText(value: String) {
    pin = value
    binding.lyFooter.btnFooterAction.isEnabled = true
  }

  private fun processPinResponse(res: Result<String>) {
    hideLoader()
    if (res.isSuccess) {
      postScreenEvent(SwapKeyPinFragmentEvent.SwapkeyPinHasBeenModified)
    } else {
      // A failed result is expected to carry an error, whose message is shown.
      showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
    }
  }

  companion object {
    const val ARG_ACTION = "action"
    const val ACTION_CHANGE_PIN = "ACTION_CHANGE_PIN"
  }
}
