/*
 * Shows one group's dashboard: its name, balance and most recent movement, plus buttons that pass
 * option and deposit actions to the navigation coordinator. Each time the fragment resumes, it
 * asks the swap-group view model for the group and the transaction-history view model for the
 * group's transactions. Both answer through LiveData events observed for the view's lifetime. A
 * successful group result fills the header and wires the buttons. A non-empty history result shows
 * its first transaction and then requests the group transaction list, which a tap on the
 * last-movement area opens in a bottom sheet.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.databinding.FragmentGroupBinding
import com.valriza.pocketpay.swapgroup.model.GroupChatData
import com.valriza.pocketpay.swapgroup.presentation.ui.GroupTransactionsBottomSheetDialog
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.GroupChatEventResponse
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.SwapGroupViewModel
import com.valriza.pocketpay.transaction.GroupTransaction
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryEventResponse
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryViewModel
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal

class GroupFragment : EmbebedFragment() {
    private var _binding: FragmentGroupBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    private val transactionsviewModel: TransactionHistoryViewModel by viewModel()
    private val swapGroupInfoViewModel: SwapGroupViewModel by viewModel()

    /**
     * Set in onCreate from the arguments and read in onResume, so the fragment must be built with
     * PARAM_GROUP in its arguments, as newInstance does.
     */
    private lateinit var groupId: String
    /**
     * Assigned only by a successful GetSwapGroup event; setupViews and showTransactions both read
     * it.
     */
    private lateinit var group: GroupChatData
    private var hasMoreGroups = false
    /**
     * Stays empty until a successful GetGroupTransactions event replaces it; whatever it holds
     * when the last movement is tapped goes to the bottom sheet.
     */
    private var groupTransactions: ArrayList<GroupTransaction> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if the arguments carry no string under PARAM_GROUP.
            groupId = it.getString(PARAM_GROUP)!!
            hasMoreGroups = it.getBoolean(PARAM_HAS_MORE_GROUP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupBinding.inflate(inflater, container, false)

        // Observed with viewLifecycleOwner so the observer ends with the view, and binding is
        // never touched after onDestroyView nulls it.
        transactionsviewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                TransactionHistoryEventResponse.DoNothing -> {}
                TransactionHistoryEventResponse.ShowLoader -> showMovementLoadingState()
                is TransactionHistoryEventResponse.GetLastTransactionResult -> processTransactionHistoryResult(
                    it.result
                )
                else -> {}
            }
        }

        swapGroupInfoViewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                GroupChatEventResponse.ShowLoading -> {
                    showLoaderState()
                }
                is GroupChatEventResponse.GetSwapGroup -> {
                    hideLoaderState()
                    // On failure the loader is still hidden, but the header keeps its previous
                    // content and no click listeners are attached.
                    if(it.result.isSuccess) {
                        group = it.result.result!!
                        setupViews()
                    }
                }
                is GroupChatEventResponse.GetGroupTransactions -> {
                    if(it.result.isSuccess) {
                        // Only replaces the list on success; a failed fetch leaves the previously
                        // loaded transactions in place.
                        groupTransactions = it.result.result!!
                    }
                }
                else -> { /* DO NOTHING */
                }
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both requests run again on every resume, so coming back from the deposit or options
        // screens reloads the balance and the last movement.
        swapGroupInfoViewModel.getSwapGroup(groupId)
        transactionsviewModel.getLastTransaction(
            "group",
            "all",
            groupId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private fun setupViews() {
        binding.tvGroupName.text = group.name
        binding.tvBalanceValue.text = FormatUtils.formatMoneyWithCentsSuperscriptOption(group.balance!!, false)

        binding.btnOptions.setOnClickListener {
            navCoordinator?.onDialogEvent(DashboardGroupFragmentEvent.OnClicOptions(hasMoreGroups, groupId))
        }
        binding.btnDeposit.setOnClickListener {
            navCoordinator?.onScreenEvent(DashboardGroupFragmentEvent.OnClicDeposit(group))
        }

        binding.clLastMovement.setOnClickListener {
            showTransactions()
        }
    }

    private fun processTransactionHistoryResult(result: Result<ArrayList<UserTransaction>>) {
        if (result.isSuccess) {
            val transactions = result.result!!
            // An empty history leaves the last-movement area gone.
            if (result.result!!.isEmpty()) {
                binding.clLastMovement.visible()
                binding.clLastMovement.gone()
            } else {
                binding.clLastMovement.gone()
                binding.clLastMovement.visible()
                loadData(transactions.first())
                // The bottom-sheet list is fetched only when at least one movement exists.
                swapGroupInfoViewModel.getSwapGroupTransactions(groupId)
            }
            hideMovementLoadingState()
        } else {
            // Failures are only logged, and the movement shimmer stays visible in that case.
            val error = result.error
            Timber.e(error?.exception)
        }
        transactionsviewModel.doNothing()
    }

    private fun loadData(userTransaction: UserTransaction) {
        binding.layoutLastMovement.tvLastMovementLabel.text = getString(R.string.group_last_movement_label)

        val profileColor = userTransaction.userImage
        // The image is loaded only when userImage matches a web URL; otherwise the view keeps its
        // current drawable.
        if (Patterns.WEB_URL.matcher(profileColor).matches()) {
            Picasso.get()
                .load(profileColor)
                .placeholder(R.drawable.ic_user_single_bg)
                .transform(ImageUtils.RoundTransformation)
                .resize(48, 48)
                .centerCrop()
                .into(binding.layoutLastMovement.rivProfilePic)
        }

        binding.layoutLastMovement.tvLastMovementName.text = userTransaction.message
        binding.layoutLastMovement.tvLastMovementMessage.text = userTransaction.comments
        val amount = BigDecimal(userTransaction.amount!!)
        // Only transactionType "sent" flips the sign. For example, an amount of 25.50 sent becomes
        // 25.50 × -1 = -25.50, while any other type stays at 25.50.
        val sign = BigDecimal.valueOf(if (userTransaction.transactionType == "sent") -1 else 1)
        val balance: BigDecimal = amount.multiply(sign)
        binding.layoutLastMovement.tvLastMovementBalance.text =
            FormatUtils.formatMoneyWithCentsSuperscript(balance)
        // colorStat is passed to getColor, so it must be a color resource id.
        binding.layoutLastMovement.ivStatus.setColorFilter(
            requireContext().resources.getColor(
                userTransaction.colorStat
            )
        )
    }

    private fun showTransactions() {
        GroupTransactionsBottomSheetDialog.newInstance(
            groupTransactions,
            group.balance!!,
            group.id,
            tabSelected = "groupDashInfo"
        ).let {
            // Links the dialog to this fragment as its target, with request code -1.
            it.setTargetFragment(this, -1)
            it.show(parentFragmentManager.beginTransaction(), "")
        }
    }

    private fun showLoaderState() {
        binding.loader.visible()
        binding.loader.startShimmerAnimation()
    }

    private fun hideLoaderState() {
        binding.loader.gone()
        binding.loader.stopShimmerAnimation()
    }

    private fun showMovementLoadingState() {
        binding.layoutLastMovement.slLastMovement.visible()
        binding.layoutLastMovement.slLastMovement.startShimmerAnimation()
    }

    private fun hideMovementLoadingState() {
        binding.layoutLastMovement.slLastMovement.gone()
        binding.layoutLastMovement.slLastMovement.stopShimmerAnimation()
    }

    companion object {
        /**
         * The keys that newInstance writes and onCreate reads; both sides must use the same
         * strings.
         */
        val PARAM_GROUP = "PARAM_GROUP"
        val PARAM_HAS_MORE_GROUP = "PARAM_HAS_MORE_GROUP"

        @JvmStatic
        fun newInstance(groupId: String, hasMoreGroups: Boolean) =
            GroupFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_GROUP, groupId)
                    putBoolean(PARAM_HAS_MORE_GROUP, hasMoreGroups)
                }
            }
    }
}
