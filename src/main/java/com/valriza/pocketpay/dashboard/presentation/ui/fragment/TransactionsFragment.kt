/*
 * Shows a titled vertical list of dashboard transactions passed in through fragment arguments and
 * turns a tap on one into a navigation event for its feature. onCreate reads the title, the
 * transactions and a Features value from the arguments. onViewCreated restores any saved width and
 * then calls setupViews, which either binds the list to a TransactionsAdapter or hides the list
 * when it is empty. After layout, a width for transactions is derived from the module width and
 * kept across recreation through onSaveInstanceState. Clicks come back from the adapter through
 * onTransactionClick, which logs analytics and then asks the navigation coordinator to open the
 * feature's start URI.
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
import com.valriza.pocketpay.dashboard.model.TransactionDashboard
import com.valriza.pocketpay.dashboard.presentation.adapter.TransactionsAdapter
import com.valriza.pocketpay.databinding.FragmentTransactionsDashboardBinding
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import java.util.ArrayList

class TransactionsFragment : EmbebedFragment(), TransactionsAdapter.ListenerTransactionsAdapter {
    private var _binding: FragmentTransactionsDashboardBinding? = null
    private val binding get() = _binding!!
    lateinit var title: String
    lateinit var adapter: TransactionsAdapter
    lateinit var feat: Features
    lateinit var transactions: List<TransactionDashboard>
    /**
     * Null until the first layout pass computes it or saved state restores it; onSaveInstanceState
     * writes it only when it is non-null.
     */
    private var widthTransactions: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(PARAM_TITLE, getString(R.string.transactions_fragment_title))
            transactions = it.getSerializable(PARAM_TRANSACTIONS) as ArrayList<TransactionDashboard>
            feat = it.getSerializable(PARAM_FEAT) as Features
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTransactionsDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring before setupViews matters because the posted width calculation keeps an
        // existing value and recomputes only while this is still null.
        savedInstanceState?.let {
            if(it.containsKey(WIDTH_TRANSACTIONS_KEY)){
                widthTransactions = it.getInt(WIDTH_TRANSACTIONS_KEY)
            }
        }
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        widthTransactions?.let {
            outState.putInt(WIDTH_TRANSACTIONS_KEY, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setupViews() {

        if(transactions.isNotEmpty()){
            val moduleView = requireView()
            // post defers the work until after layout, when moduleView.width holds the measured
            // width rather than zero.
            moduleView.post {
                val widthModule = moduleView.width
                // Subtracts ScreenUtils.convertDpToPixel(20f) from the module width, divides by
                // 1.75 and truncates. For example, a 1080 px module with a conversion result of 60
                // gives 1020 / 1.75 ≈ 582.86, which is stored as 582.
                widthTransactions = widthTransactions ?:
                        ((widthModule - ScreenUtils.convertDpToPixel(20f, moduleView.context))/1.75).toInt()
            }
            adapter = TransactionsAdapter(transactions, this, AdapterListMode.READY)
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            binding.rvTransactions.adapter = adapter
            binding.rvTransactions.layoutManager = mLayoutManager
            binding.rvTransactions.visible()
        } else {
            // requestLayout asks for a new layout pass now that the list takes no space.
            binding.rvTransactions.gone()
            requireView().requestLayout()
        }
    }

    override fun getScreen(): ScreenEvent = DashboardTransactionsFragmentName

    /**
     * The general click event is always logged first; only the activate-card and pay-services
     * features add a second, specific event.
     */
    override fun onTransactionClick(feature: Features) {
        AnalyticsEvents.LogEvent(Event.ClickedTransactionCard)
        when(feature) {
            Features.ACTIVATE_CARD -> AnalyticsEvents.LogEvent(Event.ClickedCardTarjetaSwap)
            Features.PAY_SERVICES -> AnalyticsEvents.LogEvent(Event.ClickedServices)
            else -> {}
        }
        navCoordinator?.onScreenEvent(DashboardTransactionsFragmentEvent.FeatureSelected(feature.startUri))
    }

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_TRANSACTIONS = "PARAM_TRANSACTIONS"
        const val PARAM_FEAT = "PARAM_FEAT"
        const val WIDTH_TRANSACTIONS_KEY = "WIDTH_TRANSACTIONS_KEY"

        @JvmStatic
        fun newInstance(title: String, feat: Features, transactions: ArrayList<TransactionDashboard>?) =
            TransactionsFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putSerializable(PARAM_FEAT, feat)
                    // A null list is stored as an empty ArrayList, so the cast in onCreate
                    // succeeds and setupViews takes the hidden-list branch.
                    putSerializable(PARAM_TRANSACTIONS, transactions ?: arrayListOf<TransactionDashboard>())
                }
            }
    }
}
