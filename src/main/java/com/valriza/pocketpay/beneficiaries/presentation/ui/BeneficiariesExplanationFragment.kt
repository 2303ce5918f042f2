/*
 * Shows the beneficiaries explanation screen through view binding. The footer button posts the
 * add-beneficiaries event for the flow graph to handle, and the close icon goes through the
 * activity's back handling. The binding is only valid between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentBeneficiariesExplanationBinding

class BeneficiariesExplanationFragment : NavigationFragment() {

    private var _binding: FragmentBeneficiariesExplanationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        _binding =
            FragmentBeneficiariesExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, does not hold the
        // destroyed view hierarchy.
        _binding = null
    }

    private fun setupViews() {
        binding.layoutFooter.btnFooterAction.text =
            getString(R.string.beneficiaries_explanation_action_button)

        binding.layoutFooter.btnFooterAction.setOnClickListener {
            postScreenEvent(BeneficiariesExplanationFragmentEvent.OnClickAddBeneficiaries)
        }

        binding.ivClose.setOnClickListener {
            // The close icon posts no screen event and relies on the activity's back handling
            // instead.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Names this screen with the same object the flow graph uses as its default start destination.
     */
    override fun getScreen(): ScreenEvent = BeneficiariesExplanationFragmentName


}
