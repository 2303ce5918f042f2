/*
 * Shows the explanation screen through a view binding that exists only between onCreateView and
 * onDestroyView. A tap on the close icon is posted as a screen event rather than handled here.
 */
package com.valriza.pocketpay.paywithqr.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPayWithQrExplanationBinding

class PayWithQRExplanationFragment : BaseFragment() {

    private var _binding: FragmentPayWithQrExplanationBinding? = null
    /**
     * Throws if read outside that window, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun getScreen(): ScreenEvent = PayWithQRExplanationFragmentName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayWithQrExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            postScreenEvent(PayWithQRExplanationFragmentEvent.OnClickClose)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its view references once the view is gone, so the fragment
        // does not keep them alive.
        _binding = null
    }
}
