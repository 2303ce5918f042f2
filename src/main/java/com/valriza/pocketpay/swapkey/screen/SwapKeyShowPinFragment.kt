/*
 * Reveals the swap-key PIN only after the user passes authorization, and hides it again on demand.
 * A tap on the toggle either hides the PIN or asks authorizationManager to authorize. Approval
 * posts a GetSwapKeyPin request to the view model. The view model's events, observed from
 * onCreate, first trigger the loader and then processGetPinResponse, which either shows the PIN or
 * shows an error. The pinVisible flag records which state is on screen and is changed only by
 * hidePin and showPin.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyShowPinEventRequest
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyShowPinEventResponse
import com.valriza.pocketpay.swapkey.viewmodel.SwapKeyShowPinViewModel
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwapKeyShowPinFragment : ToolbarFragment() {
  private val authorizationManager: IAuthorizationManager by inject()
  private val viewModel: SwapKeyShowPinViewModel by viewModel()
  
  private lateinit var tvPin: AppCompatTextView
  private lateinit var layoutPin: View
  private lateinit var tvShowPin: AppCompatTextView
  
  /**
   * Starts false, so the first tap always goes through authorize rather than hidePin.
   */
  private var pinVisible = false
  
  override fun getScreen(): ScreenEvent = SwapKeyShowPinFragmentName
  
  override fun onCreate(savedInstanceState: Bundle?) {
    // The observer uses the fragment itself as lifecycle owner and is registered before
    // super.onCreate, so it is attached once per fragment instance.
    viewModel.events.observe(this) { response -> when (response) {
      SwapKeyShowPinEventResponse.ShowLoader -> showLoader()
      is SwapKeyShowPinEventResponse.GetSwapKeyPin -> processGetPinResponse(response.res)
    }}
    super.onCreate(savedInstanceState)
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_swap_key_show_pin, container, false)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupViews(view)
    super.onViewCreated(view, savedInstanceState)
  }
  
  private fun setupViews(view: View) {
    tvShowPin = view.findViewById(R.id.tv_show_pin)
    tvPin = view.findViewById(R.id.tv_pin)
    layoutPin = view.findViewById(R.id.layout_pin)
    tvShowPin = view.findViewById(R.id.tv_show_pin)
    
    // Toggles between hiding the PIN and requesting authorization to show it
    tvShowPin.setOnClickListener {
      if (pinVisible) {
        hidePin()
      } else {
        authorize()
      }
      // The flag is set by hidePin and showPin, so it follows what is actually shown.
    }
  }
  
  private fun processGetPinResponse(res: Result<String>) {
    hideLoader()
    if (res.isSuccess) {
      // A successful result is expected to carry the PIN text, and a null value would throw here.
      showPin(res.result!!)
    } else {
      // The title comes from a string resource and the body is the message carried by the failed
      // result.
      showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
    }
  }
  
  private fun authorize() {
    authorizationManager.authorizeAction(this, object : AuthorizationCallback {
      // A refusal does nothing, so the PIN stays hidden and pinVisible stays false.
      override fun onAuthorize(authorized: Boolean) { if (authorized) {
        viewModel.postEvent(SwapKeyShowPinEventRequest.GetSwapKeyPin) }
      }
    }, getScreen())
  }
  
  private fun hidePin() {
    pinVisible = false
    tvPin.gone()
    layoutPin.visible()
    tvShowPin.text = getString(R.string.show_pin)
  }
  
  private fun showPin(pin: String) {
    tvPin.text = pin
    tvPin.visible()
    // Here layoutPin becomes invisible and keeps its space, while hidePin removes tvPin entirely
    // with gone.
    layoutPin.invisible()
    tvShowPin.text = getString(R.string.hide_pin)
    // The flag is set only after the views are updated, so the next tap routes to hidePin.
    pinVisible = true
  }
}
