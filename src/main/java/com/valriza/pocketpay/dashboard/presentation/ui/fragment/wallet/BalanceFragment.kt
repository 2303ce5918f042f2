/*
 * Shows a wallet balance card and the user's most recent transaction. The label comes from the
 * optional serialized item passed through newInstance. The balance and the last movement come from
 * two Koin view models whose LiveData are observed with the view's lifecycle. Shimmer placeholders
 * turn on while loading and off when results arrive. Both are requested again on every resume. The
 * deposit and more-options buttons send events to the navigation coordinator, and tapping the last
 * movement opens the history section through MainActivity.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.balance.BalanceViewModel
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.LoadingState
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.WalletDashboardItem
import com.valriza.pocketpay.databinding.BalanceFragmentBinding
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryEventResponse
import com.valriza.pocketpay.transactionhistory.viewmodel.TransactionHistoryViewModel
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.math.BigDecimal

import timber.log.Timber

class BalanceFragment : EmbebedFragment() {
    private var _binding: BalanceFragmentBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the fragment is created without an item, and the label then falls back to
     * the default balance string.
     */
    private var item: WalletDashboardItem? = null

    private val balanceViewModel: BalanceViewModel by viewModel()
    private val transactionsviewModel: TransactionHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, or without a balance item, item stays null.
            item = it.getSerializable(PARAM_ITEM) as WalletDashboardItem?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BalanceFragmentBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is rebuilt. LoadingState starts the shimmer, and any Result is
        // treated as a balance amount.
        balanceViewModel.balanceLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    showLoadingState()
                }
                is Result<*> -> {
                    checkState(it as Result<BigDecimal>)
                }
            }
        }
        // Together with the call in onResume, this asks for the balance twice when the fragment
        // first appears.
        balanceViewModel.loadData()

        // Only the last-transaction result and ShowLoader change the screen. DoNothing and any
        // other event are ignored.
        transactionsviewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionHistoryEventResponse.GetLastTransactionResult -> {
                    processTransactionHistoryResult(it.result)
                }
                is TransactionHistoryEventResponse.ShowLoader -> {
                    showMovementLoadingState()
                }
                TransactionHistoryEventResponse.DoNothing -> {
                }
                else -> {}
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        balanceViewModel.loadData()
        // The reply arrives through the events observer set up in onCreateView, not as a return
        // value.
        transactionsviewModel.getLastTransaction("balance", "all")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.btnDeposit.setOnClickListener {
            showPickCashOut()
        }
        binding.btnOptions.setOnClickListener {
            showPickMoreOptios()
        }
        binding.layoutLastMovement.clMovement.setOnClickListener {
            (requireActivity() as MainActivity).navigationCoordinator?.homeFragment?.goToHistorySection()
        }
        binding.tvBalanceLabel.text = item?.title ?: getString(R.string.swap_balance_text)
    }

    private fun showPickCashOut() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowBalanceActions)
        navCoordinator?.onDialogEvent(DashboardBalanceFragmentEvent.OnClickDeposit)
    }

    private fun showPickMoreOptios() {
        navCoordinator?.onDialogEvent(DashboardBalanceFragmentEvent.OnClickMoreOptions)
    }

    private fun checkState(result: Result<BigDecimal>) {
        // A result that is neither a success nor an error leaves the balance shimmer running.
        if (result.isSuccess) {
            showBalance(result.result!!)
        } else if (result.hasError) {
            manageError(result.error!!)
        }
    }

    private fun manageError(error: Error) {
        Timber.e(error.exception)
        // A failed load stops the shimmer; the balance is requested again on the next resume.
        hideLoadingState()
    }

    private fun showBalance(balanceInSwap: BigDecimal) {
        binding.tvBalanceValue.text = FormatUtils.formatMoneyWithCentsSuperscriptOption(
            balanceInSwap, false)
        hideLoadingState()
    }

    /**
     * An empty list shows the no-movement layout. Otherwise only the first element is shown, so
     * the list's order decides which transaction counts as the last.
     */
    private fun processTransactionHistoryResult(res: Result<ArrayList<UserTransaction>>) {
        if (res.isSuccess) {
            val list = res.result!!

            if (list.isEmpty()) {
                binding.layoutLastMovement.clNoMovement.visible()
                binding.layoutLastMovement.clMovement.gone()
            } else {
                binding.layoutLastMovement.clNoMovement.gone()
                binding.layoutLastMovement.clMovement.visible()

                val lastTransaction = list.first()
                loadData(lastTransaction)
            }
            hideMovementLoadingState()
        } else {
            Timber.e(res.error?.exception)
        }
        // Runs after both the success and failure branches, once each result has been handled.
        transactionsviewModel.doNothing()
    }

    private fun showLoadingState() {
        binding.slBalance.visible()
        binding.slBalance.startShimmerAnimation()
    }

    private fun hideLoadingState() {
        binding.slBalance.gone()
        binding.slBalance.stopShimmerAnimation()
    }

    private fun showMovementLoadingState() {
        binding.layoutLastMovement.slLastMovement.visible()
        binding.layoutLastMovement.slLastMovement.startShimmerAnimation()
    }

    private fun hideMovementLoadingState() {
        binding.layoutLastMovement.slLastMovement.gone()
        binding.layoutLastMovement.slLastMovement.stopShimmerAnimation()
    }

    private fun loadData(userTransaction: UserTransaction) {
        val userImage = userTransaction.userImage
        // The picture loads only when userImage matches the web URL pattern. Otherwise the image
        // view keeps whatever it last showed. A loaded image is resized to 48 by 48,
        // center-cropped and rounded.
        if (Patterns.WEB_URL.matcher(userImage).matches()) {
            Picasso.get()
                .load(userImage)
                .placeholder(R.drawable.ic_user_single_bg)
                .transform(ImageUtils.RoundTransformation)
                .resize(
                    48,
                    48
                )
                .centerCrop()
                .into(binding.layoutLastMovement.rivProfilePic)
        }

        binding.layoutLastMovement.tvLastMovementName.text = userTransaction.message

        binding.layoutLastMovement.tvLastMovementMessage.text = userTransaction.comments

        // Sent transactions are shown as negative amounts
        val transactionSign = BigDecimal.valueOf(
            if (userTransaction.transactionType == "sent") {
                -1L
            } else {
                1L
            }
        )

        binding.layoutLastMovement.tvLastMovementBalance
            .text = FormatUtils.formatMoneyWithCentsSuperscript(
            BigDecimal(userTransaction.amount!!)
                .multiply(
                    transactionSign
                )
        )
        // colorStat is used as a color resource id to tint the status icon.
        binding.layoutLastMovement.ivStatus
            .setColorFilter(requireContext().resources.getColor(userTransaction.colorStat))

    }

    override fun getScreen(): ScreenEvent {
        // Identifies this screen to the navigation layer.
        return DashboardBalanceFragmentName
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the item, and onCreate, which reads it.
         */
        private const val PARAM_ITEM = "item"

        @JvmStatic
        fun newInstance(item: WalletDashboardItem?) =
            BalanceFragment().apply {
                // A null item is stored as null, and onCreate then reads it back as null.
                arguments = Bundle().apply {
                    putSerializable(PARAM_ITEM, item)
                }
            }
    }
}
