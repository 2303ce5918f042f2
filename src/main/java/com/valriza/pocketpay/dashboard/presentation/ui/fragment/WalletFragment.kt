/*
 * Shows the wallet dashboard as a horizontal pager of pages with a tab indicator. newInstance puts
 * the wallet items into the argument bundle, and onCreate reads them back. onCreateView then calls
 * setupViewPager, which combines those items with the current user's swap-card flag and group
 * wallets to build the adapter. Padding with clipping turned off lets neighbouring pages show at
 * the edges. The binding is valid only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.dashboard.model.WalletDashboardItem
import com.valriza.pocketpay.dashboard.presentation.adapter.WalletViewPagerAdapter
import com.valriza.pocketpay.databinding.FragmentWalletBinding
import com.valriza.pocketpay.utils.ScreenUtils

class WalletFragment : EmbebedFragment() {
    private var _binding: FragmentWalletBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Set only from the arguments in onCreate, so the fragment must be built by newInstance or
     * setupViewPager fails on the uninitialized property.
     */
    lateinit var walletItems : List<WalletDashboardItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            walletItems = it.getSerializable(PARAM_WALLET_ITEMS) as ArrayList<WalletDashboardItem>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)

        setupViewPager()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewPager() {
        val hasSwapCard = accountManager.currentUser.hasSwapCard
        // Only wallets whose type is exactly "GROUP" go to the adapter as groups; all other wallet
        // types are left out.
        val wallets = accountManager.currentUser.wallet.filter {
            it.type == "GROUP"
        }
        // childFragmentManager keeps the page fragments owned by this fragment, so they live and
        // die with it.
        binding.vpWallet.adapter = WalletViewPagerAdapter(
            hasSwapCard = hasSwapCard,
            groups = wallets,
            walletItems = walletItems,
            manager = childFragmentManager
        )

        // Because page will be side by the side, we need offscreenPageLimit > 1
        binding.vpWallet.offscreenPageLimit = 2
        // prevent being clipped by parent container instead of by padding
        binding.vpWallet.clipChildren = false
        binding.vpWallet.clipToPadding = false
        // Used for both side paddings and, halved, for the page gap: if dp16 comes out as 32 px,
        // each side gets 32 px and pageMargin is 16 px.
        val dp16 = ScreenUtils.convertDpToPixel(16f, requireContext()).toInt()
        binding.vpWallet.setPadding(
            dp16, 0,
            dp16, 0
        )

        // page margin, in pixels, between adjacent pages in the ViewPager
        binding.vpWallet.pageMargin = dp16 / 2

        // Set TabLayout to display indicator and handle ViewPager state changes
        binding.tlWallet.setupWithViewPager(binding.vpWallet)
    }

    companion object {
        private const val PARAM_WALLET_ITEMS = "walletItems"

        @JvmStatic
        fun newInstance(arrayList: ArrayList<WalletDashboardItem>): WalletFragment {
            val fragment = WalletFragment()
            val args = Bundle()
            args.putSerializable(
                PARAM_WALLET_ITEMS, arrayList
            )
            fragment.arguments = args
            return fragment
        }
    }
}
