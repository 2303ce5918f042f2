/*
 * Shows the identity-validation explanation screen, which also serves as a completion screen
 * depending on its navigation arguments. onCreateView inflates the binding. onViewCreated wires
 * the click listeners, adjusts the texts and logs an intro analytics event the first time.
 * onDestroyView releases the binding. Clicks only post ScreenEvents through BaseFragment, and
 * navigation is left to whatever handles those events.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateIdentityExplanationBinding
import com.valriza.pocketpay.utils.extension.gone

class ValidateIdentityExplanationFragment : BaseFragment() {

    private val args: ValidateIdentityExplanationFragmentArgs by navArgs()

    private var _binding: FragmentValidateIdentityExplanationBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * The flag belongs to the fragment rather than its view, so rebuilding the view after back
     * navigation does not log LevelUpIntro again. A new fragment instance starts at true.
     */
    private var isFirstVisible = true

    override fun getScreen(): ScreenEvent =
        ValidateIdentityExplanationFragmentName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateIdentityExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupViews()

        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpIntro, Bundle.EMPTY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment waits on the
        // back stack.
        _binding = null
    }

    private fun setupViews() {
        // When isExplanation is true, the layout's own texts and close button stay untouched.
        // Otherwise the close button is hidden and the texts switch to the finish wording.
        if (!args.isExplanation) {
            binding.toolbarClose.gone()
            binding.tvTitle.text = getString(R.string.validate_identity_finish_title)
            if (args.isKYC) {
                binding.tvExplanation.text = getString(R.string.validate_identity_finish_explanation_kyc)
            } else {
                // isKYC is checked first, so the merchant flag only matters without KYC. For
                // example, isKYC false for an external merchant gives the merchant text, while
                // isKYC true gives the KYC text for any user.
                binding.tvExplanation.text = if (accountManager.currentUser.isExternalMerchant) {
                    getString(R.string.validate_identity_finish_explanation_merchant)
                } else {
                    getString(R.string.validate_identity_finish_explanation)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.llClose.setOnClickListener {
            postScreenEvent(ValidateIdentityExplanationFragmentEvent.Close)
        }

        binding.ivNext.setOnClickListener {
            // The same button posts Next on the explanation screen and FinishValidation on the
            // completion screen, matching the texts chosen in setupViews.
            if (args.isExplanation) {
                postScreenEvent(ValidateIdentityExplanationFragmentEvent.Next)
            } else {
                postScreenEvent(ValidateIdentityExplanationFragmentEvent.FinishValidation)
            }
        }
    }
}
