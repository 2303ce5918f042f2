/*
 * Shows the account statement months the user can request, and sends a request for one month or
 * for all of them. Both request paths fill selectedList and then call checkAuthorization. Once
 * authorizePayment hands back a token, the token and that list go to the view model as a request
 * event. The view model answers through LiveData: a loader event, then a Result that the fragment
 * shows as a message or an error. A token error gets exactly one retry with a forced new token.
 */
package com.valriza.pocketpay.accountstatement.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.accountstatement.AccountStatementHelper
import com.valriza.pocketpay.accountstatement.adapter.AccountStatementListAdapter
import com.valriza.pocketpay.accountstatement.adapter.AccountStatementListListener
import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListEventRequest
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListEventResponse
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListViewModel
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.PaymentAuthorizationCallback
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAccountStatementListBinding
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class AccountStatementListFragment: ToolbarFragment(),
    AccountStatementListListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws outside that window.
     */
    private var _binding: FragmentAccountStatementListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: AccountStatementListViewModel by viewModel()
    private val authorizationManager: IAuthorizationManager by inject()
    /**
     * Never reset, so each fragment instance retries with a forced token at most once.
     */
    private var haveAlreadyForcedNewToken: Boolean = false
    /**
     * Shared by the click handlers and the token callback, and the callback posts this same list
     * object. Whatever it holds when the token arrives is what gets requested.
     */
    private val selectedList: ArrayList<AccountStatementListItem> = arrayListOf()
    /**
     * Can hold rows that are not months, which is why "send me all" filters on viewType.
     */
    private var allMonths: ArrayList<AccountStatementListItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountStatementListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so events stop reaching the binding once the view is
        // destroyed.
        viewModel.getLiveData().observe(viewLifecycleOwner) {
            when (it) {
                AccountStatementListEventResponse.ShowLoader -> {
                    showLoader()
                }
                is AccountStatementListEventResponse.RequestAccountStatementResponse -> {
                    processRequestAccountStatementResult(it.result)
                }
            }
        }

        val title = getString(R.string.account_statement_list_title)
        val subtitle = getString(R.string.account_statement_list_subtitle)
        setupHeader(title, subtitle)
        setupAccountStatementList()
        binding.tvSendMeAll.setOnClickListener {
            selectedList.clear()
            // Only MONTH rows are sent, so any other row types in allMonths are never requested.
            selectedList.addAll(allMonths.filter { it.viewType == AccountStatementListItem.ViewType.MONTH })
            // False reuses the current token, and the forced path is kept for the token-error
            // retry.
            checkAuthorization(false)
        }

        binding.tvSupport.setOnClickListener {
            navCoordinator?.showSupport(getScreen().toString())
        }
    }

    private fun setupAccountStatementList() {
        // With no createdAt the current date is used, so the helper builds the list from today.
        val accountCreatedAt = accountManager.currentUser.createdAt ?: Date()
        allMonths = AccountStatementHelper.getAccountStatementList(accountCreatedAt)
        // When the helper returns an empty list, no adapter is set and the visibility changes are
        // skipped.
        if (allMonths.isNotEmpty()) {
            val adapter = AccountStatementListAdapter(allMonths, this@AccountStatementListFragment)
            binding.rvAccountStatements.adapter = adapter
            showListAndHideEmptyMessage()
        }
    }

    private fun showListAndHideEmptyMessage() {
        binding.tvEmptyListMessage.gone()
        binding.tvSendMeAll.visible()
        binding.rvAccountStatements.visible()
        binding.clFooter.visible()
    }

    private fun processRequestAccountStatementResult(result: Result<String>) {
        hideLoader()
        if (result.isSuccess) {
            val title = getString(R.string.request_account_statement_success_title)
            // Assumes that a successful Result always carries a non-null result string.
            showMessage(title, result.result!!)
        } else {
            // Retry once with a freshly generated token when the current one was rejected
            if (!haveAlreadyForcedNewToken && result.error!!.isTokenError()) {
                // The flag is set before retrying, so a second token error falls to showError
                // instead of looping. For example, the first token error triggers a forced retry,
                // and a second one shows the error.
                haveAlreadyForcedNewToken = true
                checkAuthorization(true)
            } else {
                val title = getString(R.string.ups_with_out_emoji)
                showError(title, result.error!!.errorMessage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun getScreen(): ScreenEvent = AccountStatementListFragmentName

    /**
     * Replaces any earlier selection, so a single month is requested per tap.
     */
    override fun onAccountStatementMonthSelected(item: AccountStatementListItem) {
        selectedList.clear()
        selectedList.add(item)
        checkAuthorization(false)
    }

    private fun checkAuthorization(forceNewToken: Boolean) {
        // The token reaches the request only through onTokenGenerated, and nothing is posted from
        // onError.
        authorizationManager.authorizePayment(this, forceNewToken, object: PaymentAuthorizationCallback {
            override fun onTokenGenerated(token: String) {
                viewModel.postEvent(AccountStatementListEventRequest.RequestAccountStatementRequest(token, selectedList))
            }

            override fun onError() { }
        })
    }
}
