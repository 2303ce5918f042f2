/*
 * Shows the user's balance and turns button taps into screen events. The view model's
 * balanceLiveData drives the display: a LoadingState hides the amount behind a shimmer loader, a
 * successful Result shows the formatted BigDecimal, and an error is logged and only stops the
 * loader. Balance is requested when the view is created and again on every resume. Button taps,
 * and a user flagged with needCURP, are reported through postScreenEvent rather than by navigating
 * here.
 */
package com.valriza.pocketpay.managebalance.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.balance.BalanceViewModel
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.LoadingState
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentManageBalanceBinding
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal

class ManageBalanceFragment : ToolbarFragment() {

    override fun getScreen(): ScreenEvent = ManageBalanceFragmentName

    private var _binding: FragmentManageBalanceBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val balanceViewModel: BalanceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it is added once per instance
        // rather than each time the view is rebuilt.
        balanceViewModel.balanceLiveData.observe(this) {
            when (it) {
                is LoadingState -> showLoadingState()
                is Result<*> -> checkState(it as Result<BigDecimal>)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balanceViewModel.loadData()
        setupViews()
        // Checked on every view creation, so the event is posted again each time the view is
        // rebuilt while the flag stays set.
        if (accountManager.currentUser.needCURP){
            postScreenEvent(ManageBalanceFragmentEvent.ShowMandatoryCurp)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the foreground, so the amount reflects changes made while
        // another screen was shown.
        balanceViewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.btnCashOutToBank.setOnClickListener(::cashOutToBank)
        binding.btnCashInToBalance.setOnClickListener(::cashInToBalance)
        binding.btnSpeiToBalance.setOnClickListener(::speiToBalance)
    }

    private fun checkState(result: Result<BigDecimal>) {
        if (result.isSuccess) {
            showBalance(result.result!!)
        } else if (result.hasError) {
            manageError(result.error!!)
        }
    }


    private fun manageError(error: Error) {
        Timber.e(error.exception)
        // An error stops the loader; the next resume requests the balance again.
        hideShimmer()
    }

    private fun showBalance(balanceInSwap: BigDecimal) {
        hideShimmer()
        binding.tvBalanceAmount.text = FormatUtils.formatMoneyWithCentsSuperscript(balanceInSwap)
    }

    private fun showLoadingState() {
        // Invisible rather than gone, so the amount keeps its layout space while loading.
        binding.tvBalanceAmount.invisible()
        binding.loader.visible()
        binding.loader.startShimmerAnimation()
    }

    private fun hideShimmer() {
        binding.loader.gone()
        binding.loader.stopShimmerAnimation()
        binding.tvBalanceAmount.visible()
    }

    /**
     * The View parameter is unused; it is there so the method matches the click listener signature
     * used by the function reference.
     */
    private fun cashOutToBank(view: View) {
        postScreenEvent(ManageBalanceFragmentEvent.ClickOnCashOut)
    }

    fun cashInToBalance(view: View) {
        postScreenEvent(ManageBalanceFragmentEvent.ClickOnCashInWithCard)
    }

    fun speiToBalance(view: View) {
        postScreenEvent(ManageBalanceFragmentEvent.ClickOnCashInWithSpei)
    }

}
