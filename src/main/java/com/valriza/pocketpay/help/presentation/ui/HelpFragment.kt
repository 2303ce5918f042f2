/*
 * Shows the Help menu. When the view is created it logs a Help analytics event, sets the toolbar
 * title, fills in a version label and wires the rows. Ten rows each log a HelpSection event with
 * their own section string and then post the matching HelpFragmentEvent, which
 * HelpGraph.consumeEvent turns into navigation. The support row instead passes the screen's string
 * name to navCoordinator.showSupport. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valriza.pocketpay.help.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentHelpBinding

class HelpFragment : ToolbarFragment() {


    /**
     * This is cleared in onDestroyView so the fragment does not keep the view tree alive, and the
     * binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentHelpBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * HelpFragmentName is also HelpGraph's default start destination, so back from this screen
     * finishes the flow. Its toString gives the label used for support.
     */
    override fun getScreen(): ScreenEvent =
        HelpFragmentName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment's container attaches the returned root
        // itself.
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning to the fragment with a rebuilt view logs
        // Help again.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Help)
        setupToolbar(getString(R.string.help), R.color.black, null)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // The label is the swap string resource with the app's version name appended.
        binding.tvSecurityVersion.text = getString(R.string.swap) +
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        // If navCoordinator is null, the safe call means a tap on support does nothing.
        binding.tvSupport.setOnClickListener {
            navCoordinator?.showSupport(getScreen().toString())
        }
        binding.tvFaqs.setOnClickListener {
            // Each row logs first and then posts. The section string and the event must stay
            // paired, for example FAQ with ShowFaqs.
            sendEvent(FAQ_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowFaqs)
        }
        binding.tvTermsAndConditions.setOnClickListener {
            sendEvent(TYC_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowTerms)
        }
        binding.tvPrivacy.setOnClickListener {
            sendEvent(POLICY_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowPrivacy)
        }
        binding.tvRegulation.setOnClickListener {
            sendEvent(REGULATION_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowRegulation)
        }
        binding.tvBef.setOnClickListener {
            sendEvent(FEB_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowBEF)
        }
        binding.tvSecurity.setOnClickListener {
            sendEvent(SECURITY_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowSecurity)
        }
        binding.tvUne.setOnClickListener {
            sendEvent(UNE_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowUNE)
        }
        // The tvAdmin row reports DirectorsCouncil and opens the board of directors graph.
        binding.tvAdmin.setOnClickListener {
            sendEvent(DIRECTORS_COUNCIL_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowBoardOfDirectors)
        }
        binding.tvRisks.setOnClickListener {
            sendEvent(RISK_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowRisk)
        }
        binding.tvCosts.setOnClickListener {
            sendEvent(COST_PARAM)
            postScreenEvent(HelpFragmentEvent.ShowCost)
        }
    }

    /**
     * This builds a bundle with one key, so sendEvent(RISK_PARAM) logs HelpSection with section
     * set to Risk.
     */
    private fun sendEvent(section: String) {
        val data = Bundle().apply {
            putString(SECTION_NAME_PARAM, section)
        }
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.HelpSection, data)
    }

    /**
     * These strings are the values sent to analytics, so renaming one changes the reported section
     * name.
     */
    companion object {
        private const val SECTION_NAME_PARAM = "section"
        private const val FAQ_PARAM = "FAQ"
        private const val TYC_PARAM = "TermsAndConditions"
        private const val POLICY_PARAM = "Policy"
        private const val REGULATION_PARAM = "Regulation"
        /**
         * This is sent by the tvBef row, which posts ShowBEF.
         */
        private const val FEB_PARAM = "FinancialEntitiesBureau"
        private const val SECURITY_PARAM = "HelpSecurity"
        private const val UNE_PARAM = "UNE"
        private const val DIRECTORS_COUNCIL_PARAM = "DirectorsCouncil"
        private const val RISK_PARAM = "Risk"
        private const val COST_PARAM = "Cost"
    }

}
