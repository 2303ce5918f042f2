/*
 * Entry fragment of the swap group flow that only picks the first real screen. From the optional
 * groupId argument it sends SwapGroupInfo or SwapGroupList to the navigation coordinator, which
 * does the navigating.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.databinding.FragmentSwapGroupStartDestinationBinding

class SwapGroupStartDestinationFragment : BaseFragment() {

  private var _binding: FragmentSwapGroupStartDestinationBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
   */
  private val binding get() = _binding!!

  private val args by navArgs<SwapGroupStartDestinationFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This runs in onCreate, before any view exists. If navCoordinator is null, no event is sent
    // and the fragment stays on its empty layout.
    if (args.groupId != null) {
      navCoordinator?.onScreenEvent(SwapGroupStartDestinationEvent.SwapGroupInfo(args.groupId!!))
    } else {
      navCoordinator?.onScreenEvent(SwapGroupStartDestinationEvent.SwapGroupList)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSwapGroupStartDestinationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun getScreen(): SwapGroupStartDestinationName {
    return SwapGroupStartDestinationName
  }
}
