/*
 * Shows one tappable area whose click is sent to the navigation coordinator as the add event. Taps
 * do nothing when no coordinator is set.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.databinding.FragmentAddBinding

class AddFragment : EmbebedFragment() {
    private var _binding: FragmentAddBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddBinding.inflate(inflater, container, false)
        binding.clAdd.setOnClickListener {
            navCoordinator?.onDialogEvent(DashboardAddFragmentEvent.OnClickAdd)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            AddFragment()
    }
}
