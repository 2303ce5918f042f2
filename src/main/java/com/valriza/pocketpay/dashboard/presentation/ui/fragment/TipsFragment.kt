/*
 * Shows a titled vertical list of dashboard tips passed in through fragment arguments, leaving out
 * any tip whose id is already stored as marked in shared preferences. onCreate reads the arguments
 * and filters the list. onViewCreated then binds the filtered list to a TipsAdapter, and this
 * fragment receives that adapter's tip clicks. Clicking a tip flagged hide stores its id, removes
 * it from the list and tells the adapter which row went, so the tip stays filtered out the next
 * time the fragment is created. A tip with a feature then asks the navigation coordinator to open
 * it and logs a feature-specific analytics event.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.AdapterListMode
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.firebase.AnalyticsEvents.Event
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.model.TipDashboard
import com.valriza.pocketpay.dashboard.presentation.adapter.TipsAdapter
import com.valriza.pocketpay.databinding.FragmentTipsBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.extension.visible
import java.util.ArrayList

class TipsFragment : EmbebedFragment(), TipsAdapter.ListenerTipAdapter {
    private var _binding: FragmentTipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var title: String
    lateinit var adapter: TipsAdapter
    lateinit var tipsList: MutableList<TipDashboard>
    lateinit var mSharedPreferences: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string resource is used only when the arguments hold no title.
            title = it.getString(PARAM_TITLE, getString(R.string.tips_fragment_title))
            tipsList = (it.getSerializable(PARAM_TIPS) as ArrayList<TipDashboard>)
        }
        mSharedPreferences = SharedPreferencesManager.getInstance(requireContext())
        // Must run after tipsList is read from the arguments, because it filters that list in
        // place before setupViews hands it to an adapter.
        removeMarkedTips()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setupViews() {
        binding.tvTitle.text = title
        // With no tips left, the adapter is never created and the list is not made visible here.
        if(tipsList.isNotEmpty()){
            binding.rvTipsDashboard.visible()
            adapter = TipsAdapter(requireContext(), tipsList, this, AdapterListMode.READY)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.rvTipsDashboard.adapter = adapter
            binding.rvTipsDashboard.layoutManager = layoutManager
        }
    }

    // Drops the tips the user already dismissed
    private fun removeMarkedTips() {
        // markTip stores ids as strings, so each tipId is converted with toString before the
        // lookup; for example, a marked entry "7" removes the tip whose tipId is 7.
        mSharedPreferences.getTipsMarked().also {
            if (it.isNotEmpty()) {
                tipsList.removeAll { list ->
                    it.contains(list.tipId.toString())
                }
            }
        }
    }

    override fun onTipClick(tip: TipDashboard) {
        AnalyticsEvents.LogEvent(Event.ClickedTipCard)
        if(tip.hide){
            mSharedPreferences.markTip(tip.tipId.toString())
            // The index is taken before removal because indexOf can no longer find the tip
            // afterwards, and notifyItemRemoved needs its old position.
            val currentPosition = tipsList.indexOf(tip)
            tipsList.remove(tip)
            adapter.notifyItemRemoved(currentPosition)
        }
        // A tip without a feature is only logged and removed if flagged, with no navigation.
        tip.feature?.let {
            navCoordinator?.onScreenEvent(DashboardTipsFragmentEvent.OnClickTip(it))
        }
        when(tip.feature){
            Features.SWAP_KEY -> AnalyticsEvents.LogEvent(Event.TipWhatsApp)
            Features.SWAP_CREDIT -> AnalyticsEvents.LogEvent(Event.TipCredit)
            Features.SENT_TO_ACCOUNT -> AnalyticsEvents.LogEvent(Event.TipSPEI)
            else -> {}
        }
    }

    override fun getScreen(): ScreenEvent = DashboardTipsFragmentName

    companion object {
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_TIPS = "PARAM_TIPS"

        @JvmStatic
        fun newInstance(title: String, tips: ArrayList<TipDashboard>) =
            TipsFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putSerializable(PARAM_TIPS, tips)
                }
            }
    }
}
