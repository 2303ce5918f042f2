/*
 * Shows the screen where the user types a CURP. Each text change asks the view model to validate
 * it, and the result switches the footer button on or off and sets the field error. Tapping the
 * button asks for the CURP's information. On success the fragment posts OnContinue with the
 * response so the flow graph can navigate; on failure it shows an error dialog. The binding exists
 * only between onCreateView and onDestroyView, and a keyboard listener registered in onStart and
 * reset in onStop drives a motion transition.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentMandatoryCurpBinding
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpEventRequest
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpEventResponse
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpViewModel
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class MandatoryCurpFragment : NavigationFragment() {

    private var _binding: FragmentMandatoryCurpBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: MandatoryCurpViewModel by viewModel()
    override fun getScreen(): ScreenEvent = MandatoryCurpFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.liveData.observe(this) { res ->
            when(res) {
                // Only processGetInformation hides the loader, so validation results leave the
                // loader as it is.
                MandatoryCurpEventResponse.Loading -> showLoader()
                is MandatoryCurpEventResponse.ValidateCurp -> processValidateCurp(res.res)
                is MandatoryCurpEventResponse.GetInformation -> processGetInformation(res.res)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMandatoryCurpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Set up on every start and paired with the reset in onStop.
        KeyboardUtils.initialize(requireContext())
        KeyboardUtils.registerListener(this,
            object : KeyboardUtils.KeyboardVisibilityListener() {
                override fun onKeyboardVisibilityChanged(visible: Boolean) {
                    // When the keyboard appears, the content moves to the MotionLayout end state;
                    // when it hides, the content moves back to the start state.
                    if (visible) {
                        binding.mlContent.transitionToEnd ()
                    } else {
                        binding.mlContent.transitionToStart()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen logs the event again.
        AnalyticsEvents.LogEvent(
            AnalyticsEvents.Event.ShowMissingCurpAlert
        )
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.reset(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // Without a CURP config, the title, subtitle, button and emoji keep their layout defaults.
        val config = ConfigUser.getInstance().curpConfig
        config?.let {
            binding.tvTitle.text = Html.fromHtml(
                it.blockTxTitle,
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.tvSubtitle.text = Html.fromHtml(
                it.blockTxSubtitle,
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.tvItsMyCurp.text = Html.fromHtml(
                it.blockTxButtonText,
                Html.FROM_HTML_MODE_LEGACY
            )
            // The emoji is set as plain text, while the other three texts are parsed as HTML.
            binding.tvEmoji.text = it.blockTxEmoji
        }
        binding.ivClose.setOnClickListener {
            postScreenEvent(MandatoryCurpFragmentEvent.OnClickClose)
        }
        binding.tvItsMyCurp.setOnClickListener {
            // Does nothing when navCoordinator is null.
            navCoordinator?.showSupport(
                screenName = getScreen().toString()
            )
        }
        binding.tietCurp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every change, so each keystroke triggers a new validation.
                viewModel.postEvent(MandatoryCurpEventRequest.ValidateCurp(text.toString()))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            // Sends the field's current text, not the last value that was validated.
            viewModel.postEvent(MandatoryCurpEventRequest.GetInformation(
                binding.tietCurp.text.toString()
            ))
        }
        // Starts disabled; only a successful validation result turns it on.
        binding.layoutFooter.btnFooterAction.isEnabled = false
    }

    private fun processValidateCurp(res: Result<Boolean>) {
        // Any failed validation turns the button off again.
        binding.layoutFooter.btnFooterAction.isEnabled = res.isSuccess
        if(res.hasError) {
            // Relies on error being non-null whenever hasError is true.
            binding.tilCurp.error = res.error!!.errorMessage
        } else {
            binding.tilCurp.error = null
        }
    }

    private fun processGetInformation(res: Result<ValidateCurpResponse>) {
        hideLoader()
        if(res.isSuccess) {
            // Relies on result being non-null whenever isSuccess is true.
            postScreenEvent(MandatoryCurpFragmentEvent.OnContinue(
                curpInformation = res.result!!
            ))
        } else {
            showError(
                title = getString(R.string.ups_with_out_emoji),
                message = res.error!!.errorMessage
            )
        }
    }

}
