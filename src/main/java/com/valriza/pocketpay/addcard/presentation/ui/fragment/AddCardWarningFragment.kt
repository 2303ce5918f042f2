/*
 * Shows the add-card warning screen. Once its view exists, it logs an analytics event, labels the
 * footer button and wires that button to post a screen event. It also wires the close icon to back
 * navigation. The binding is valid only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAddCardWarningBinding

class AddCardWarningFragment : NavigationFragment() {

    private var _binding: FragmentAddCardWarningBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null before inflation and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCardWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AddCardWarning)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance may
        // live on.
        _binding = null
    }

    private fun setupViews() {
        binding.layoutFooter.btnFooterAction.text =
            getString(R.string.add_card_warning_action_button)
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            postScreenEvent(AddCardWarningFragmentEvent.OnClickAddCardWithNameButton)
        }

        binding.ivClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun getScreen(): ScreenEvent = AddCardWarningFragmentName
}
