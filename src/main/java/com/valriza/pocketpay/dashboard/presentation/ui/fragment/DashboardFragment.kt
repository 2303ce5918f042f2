/*
 * Hosts the dashboard screen. It inflates the layout and asks the view model for dashboard data
 * once the view is created. A successful result goes to a DashboardSectionConfigurator, which
 * fills the sections container using this fragment's child fragment manager. Results come through
 * an observer bound to viewLifecycleOwner, so they are handled only while the view exists.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse
import com.valriza.pocketpay.dashboard.presentation.DashboardSectionConfigurator
import com.valriza.pocketpay.dashboard.presentation.viewmodel.DashboardResponseEvent
import com.valriza.pocketpay.dashboard.presentation.viewmodel.DashboardViewModel
import com.valriza.pocketpay.databinding.FragmentDashboardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : EmbebedFragment() {

    private var _binding: FragmentDashboardBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = DashboardFragment()
    }

    var configurator: DashboardSectionConfigurator? = null
    private var paintView = true
    private val dashboardViewModel: DashboardViewModel by viewModel()

    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dashboardViewModel.getResponseEvents().observe(viewLifecycleOwner){screenEvent ->
            when(screenEvent){
                is DashboardResponseEvent.GetDashboardResponse -> {processResult(screenEvent.result)}
                is DashboardResponseEvent.LoadingDashboard -> {}
            }
        }
        // Requested after the observer is registered, so the response is not missed; it runs again
        // each time the view is recreated.
        dashboardViewModel.getDashboard()
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first display.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Dashboard)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released and makes later reads
        // of binding fail.
        _binding = null
    }

    private fun processResult(res: Result<List<DashboardResponse>>) {
        // On failure nothing changes and any earlier configurator is kept; on success with a null
        // result, a new configurator is built but never configured.
        if (res.isSuccess) {
            configurator = DashboardSectionConfigurator(
                requireContext(), binding.llDashboardSections,
                childFragmentManager
            )
            res.result?.let {
                configurator?.configure(it)
            }
        }
    }

    override fun getScreen(): ScreenEvent = DashboardFragmentName

    fun setPaintView(paint: Boolean){
        paintView = paint
    }

}
