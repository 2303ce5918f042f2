/*
 * Shows a paged list of the user's sent or received transactions and opens a ticket bottom sheet
 * when a row is tapped. The list type is passed in through newInstance. onCreate reads that type
 * from the arguments, and onViewCreated subscribes to the view model's events before setupViews
 * builds the list and starts the first fetch. Each fetch asks the view model for rows from a skip
 * offset; the reply arrives through handleResponse in processTransactionHistoryResult, which
 * replaces or appends adapter rows and advances page. A scroll listener, guarded by loading and
 * previousTotal, requests the next page, and pull-to-refresh starts again from page 0.
 */
package com.valriza.pocketpay.transactionhistory.screen

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSummaryBinding
import com.valriza.pocketpay.fragment.SummaryTransactionFragmentName
import com.valriza.pocketpay.transactionhistory.adapter.SummaryTypeAdapter
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryEventResponse
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryViewModel
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import com.valriza.pocketpay.utils.RecyclerItemMarginDecorator
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TransactionHistoryFragment :
    EmbebedFragment(),
    SummaryTypeAdapter.onItemClick,
    TransactionTicketBottomSheet.TransactionUpdateListener,
    TransactionTicketBottomSheet.DismissTicket {
    private var adapter: SummaryTypeAdapter? = null
    /**
     * Counts successful loads. At 0 the next result replaces the list; above 0 it is appended. An
     * empty follow-up page is decremented and then incremented, so page stays the same.
     */
    var page: Int = 0
    private var transactionalHistoryType: TransactionHistoryType? = null
    private val viewModel: TransactionHistoryViewModel by viewModel()

    private var _binding: FragmentSummaryBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun getScreen(): ScreenEvent = SummaryTransactionFragmentName

    /**
     * Called by the ticket sheet so the adapter can refresh the row for the changed transaction.
     */
    override fun onUpdatedTransaction(transaction: UserTransaction) {
        adapter?.updateTransaction(transaction)
    }

    private var lastClickTime: Long = 0

    override fun transactionClicked(transaction: UserTransaction) {
        // Ignores taps that come within 1000 ms of the last accepted tap. For example, a tap at
        // 5400 after one at 5000 is dropped, so a double tap does not open two sheets.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        if (activity != null) {
            transactionalHistoryType?.let {
                when (it) {
                    TransactionHistoryType.SENT -> {
                        // In the sent list, the transaction's own type picks the ticket kind, and
                        // "deposit" maps to CASH_OUT. Any other string opens nothing.
                        when (transaction.transactionType) {
                            "sent", "group" -> TransactionTicketBottomSheet.newInstace(
                                userTransaction = transaction,
                                fromTransaction = false,
                                type = TransactionTicketBottomSheet.TypeTicket.SENT,
                                listener = this,
                            ).show(childFragmentManager, "Sent")

                            "atm" -> TransactionTicketBottomSheet.newInstace(
                                userTransaction = transaction,
                                fromTransaction = false,
                                type = TransactionTicketBottomSheet.TypeTicket.ATM_CASH_OUT,
                                listener = this,
                            ).show(childFragmentManager, "ATM")

                            "deposit" -> TransactionTicketBottomSheet.newInstace(
                                userTransaction = transaction,
                                fromTransaction = false,
                                type = TransactionTicketBottomSheet.TypeTicket.CASH_OUT,
                                listener = this,
                            ).show(childFragmentManager, "Cash_out")
                        }
                    }
                    // In the received list, every row opens the RECEIVED ticket whatever its
                    // transactionType.
                    TransactionHistoryType.RECEIVED -> TransactionTicketBottomSheet.newInstace(
                        userTransaction = transaction,
                        fromTransaction = false,
                        type = TransactionTicketBottomSheet.TypeTicket.RECEIVED,
                        listener = this,
                    ).show(childFragmentManager, "Received")
                }
            }
        }
    }

    override fun onDismissTicket() {
    }

    /**
     * Scroll-paging state. visibleThreshold asks for more when five or fewer rows remain past the
     * visible window. previousTotal is the item count when the last load ended. loading blocks new
     * requests until the count grows or a result arrives.
     */
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0
    internal var firstVisibleItem: Int = 0
    private val visibleThreshold = 5
    private var previousTotal = 0
    private var loading = true
    private var linearLayoutManager: LinearLayoutManager? = null

    companion object {
        private const val KEY_SUMMARY = "com.valriza.pocketpay.fragment.summary.KEY_SUMMARY"
        /**
         * Stores the type under KEY_SUMMARY; onCreate throws if that key is missing.
         */
        fun newInstance(summaryType: TransactionHistoryType): TransactionHistoryFragment {
            val fragment = TransactionHistoryFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_SUMMARY, summaryType)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * description is the type filter sent to the view model.
     */
    enum class TransactionHistoryType(val description: String) {
        SENT("sent"), RECEIVED("received")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            if (containsKey(KEY_SUMMARY)) {
                // Logs one analytics event per type each time onCreate runs.
                val transactionType = getSerializable(KEY_SUMMARY) as TransactionHistoryType
                transactionalHistoryType = transactionType
                when (transactionType) {
                    TransactionHistoryType.SENT -> AnalyticsEvents.LogEvent(AnalyticsEvents.Event.TransactionsSent)
                    TransactionHistoryType.RECEIVED -> AnalyticsEvents.LogEvent(AnalyticsEvents.Event.TransactionsReceived)
                }
            } else {
                throw IllegalArgumentException("Instantiate fragment with key$KEY_SUMMARY")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes before setupViews, whose first fetch could otherwise reply before anyone
        // listens. viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { response ->
            handleResponse(response)
        }
        setupViews()
    }

    /**
     * Only GetTransactionsResult changes the screen; every other event, null included, is ignored.
     */
    private fun handleResponse(response: TransactionHistoryEventResponse?) {
        when (response) {
            is TransactionHistoryEventResponse.GetTransactionsResult -> processTransactionHistoryResult(
                response.result
            )
            TransactionHistoryEventResponse.DoNothing -> {
            }
            TransactionHistoryEventResponse.ShowLoader -> {
            }
            else -> {}
        }
    }

    /**
     * Both spinners and the refresh indicator are cleared on success and on failure. On failure,
     * loading is reset and page is left unchanged.
     */
    private fun processTransactionHistoryResult(res: Result<java.util.ArrayList<UserTransaction>>) {
        binding.pbSummaryBottom.gone()
        binding.pbSummaryCenter.gone()
        if (res.isSuccess) {
            binding.srTransaction.isRefreshing = false
            // Clearing loading lets the scroll listener ask for the next page again.
            loading = false
            res.result!!.let { list ->
                if (list.size == 0) {
                    if (page == 0) {
                        adapter!!.setmUserTransactions(list)
                        binding.llsumaryEmptyMessage.visible()
                        val (emptyTitle, emptyMessage) = when (transactionalHistoryType) {
                            TransactionHistoryType.SENT -> R.string.in_sends to R.string.empty_sends
                            TransactionHistoryType.RECEIVED -> R.string.in_collects to R.string.empty_collects
                            else -> R.string.in_cash_out to R.string.empty_cash_outs
                        }
                        // getString needs the fragment to be attached, so the text is set only
                        // while isAdded.
                        if (isAdded) {
                            binding.tvSummaryEmptyMessage.text = getString(emptyMessage)
                            binding.tvSummaryEmptyTitle.text = getString(emptyTitle)
                        }
                    } else {
                        page--
                    }
                } else {
                    if (page == 0) {
                        adapter!!.setmUserTransactions(list)
                    } else {
                        adapter!!.addUserTransactions(list)
                    }
                    // Rows exist, so the empty message is hidden, including any shown after an
                    // earlier empty refresh.
                    binding.llsumaryEmptyMessage.invisible()
                }
                page++
            }
        } else {
            binding.srTransaction.isRefreshing = false
            Timber.e(res.error?.exception)
            loading = false
        }
        // Runs after every result, whether it succeeded or failed.
        viewModel.doNothing()
    }

    /**
     * The centre spinner appears only on the first page of the initial load; a refresh relies on
     * the swipe indicator, and later pages show the bottom spinner. skip is the current row count,
     * so with 20 rows loaded the next request starts at 20.
     */
    fun fetchMovements(firstFetch: Boolean = false) {
        if (page == 0) {
            if (firstFetch) {
                binding.pbSummaryCenter.visible()
            }
        } else {
            binding.pbSummaryBottom.visible()
        }
        viewModel.getTransactionsHistory(
            type = transactionalHistoryType!!.description,
            skip = if (page == 0) 0 else adapter!!.itemCount
        )
    }

    private fun setupViews() {
        // Resetting page makes the next result replace the list rather than append to it.
        binding.srTransaction.setOnRefreshListener {
            page = 0
            fetchMovements(false)
        }
        binding.pbSummaryBottom.gone()
        binding.pbSummaryCenter.gone()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        when (transactionalHistoryType) {
            // Gives the list a type-specific view id; any other type keeps the layout's id.
            TransactionHistoryType.SENT -> binding.recyclerView.id = R.id.recycler_send
            TransactionHistoryType.RECEIVED -> binding.recyclerView.id = R.id.recycler_received
            else -> {
            }
        }

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Worked case: with 20 items, 8 visible and the first visible at 7, 20 − 8 = 12 ≤
                // 7 + 5 = 12, so the next page is requested.
                visibleItemCount = binding.recyclerView.childCount
                totalItemCount = linearLayoutManager!!.itemCount
                firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                // While a load is pending, growth past previousTotal shows the rows have arrived
                // and reopens paging.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                    // End has been reached
                    fetchMovements()
                    // Set after fetching so later scroll events do not fire duplicate requests
                    // before the result comes back.
                    loading = true
                }
            }
        })
        // Must exist before fetchMovements and processTransactionHistoryResult run, since both
        // dereference adapter with !!.
        adapter = SummaryTypeAdapter(this, transactionalHistoryType!!)
        val itemDecorator = RecyclerItemMarginDecorator(
            topMargin = resources.getDimension(R.dimen.spacing_xxxs).toInt(),
            bottomMargin = resources.getDimension(R.dimen.spacing_xxxs).toInt()
        )
        binding.recyclerView.addItemDecoration(itemDecorator)

        binding.recyclerView.adapter = adapter
        // Starts from a clean page count so the first result replaces the list, with the centre
        // spinner shown.
        page = 0
        fetchMovements(true)
    }
}
