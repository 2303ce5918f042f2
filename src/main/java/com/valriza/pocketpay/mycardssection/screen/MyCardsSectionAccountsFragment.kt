/*
 * Lists the current user's cards and CLABE accounts from their wallet and routes taps to address
 * completion, validation, deletion or adding a card. In onCreate the fragment registers itself on
 * its parent MyCardsSectionFragment, then sends requests such as reloads and deletions to the
 * parent's cardsAccountViewModel. The parent answers through SectionCardAccountsListener
 * callbacks, which redraw the list. Each redraw builds a fresh adapter from the wallet. Callbacks
 * that touch views return early once the binding is gone, so a reply arriving while no view exists
 * does nothing.
 */
package com.valriza.pocketpay.mycardssection.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.valriza.pocketpay.R
import com.valriza.pocketpay.address.screen.SaveCardAddressBottomSheet
import com.valriza.pocketpay.address.screen.SaveCardAddressListener
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAccountsMainSectionBinding
import com.valriza.pocketpay.mycardssection.adapter.MyAccountsAdapter
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.utils.extension.showToast
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.wallet.viewmodel.CardsAccountRequest

import kotlin.jvm.JvmStatic

class MyCardsSectionAccountsFragment : EmbebedFragment(),
    MyAccountsAdapter.MyAccountsListener,
    SaveCardAddressListener,
    MyCardsSectionFragment.SectionCardAccountsListener {

    private var _binding: FragmentAccountsMainSectionBinding? = null
    private var comesFromAddCard: Boolean = false

    // Renamed getter so it does not clash with Fragment.getParentFragment()
    @get:JvmName("getParentFragment_2")
    lateinit var parentFragment: MyCardsSectionFragment

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no parent fragment or if it is not a MyCardsSectionFragment. The cast
        // is required because later steps use the parent's cardsAccountViewModel.
        parentFragment = requireParentFragment() as MyCardsSectionFragment
        // Registers this fragment so the parent's result callbacks reach the overrides below.
        parentFragment.sectionCardAccountsListener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountsMainSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When user data must be loaded first, the views are set up only if loading succeeds. On
        // failure the list and pull-to-refresh stay unset, but click listeners are still attached.
        if (accountManager.needToInitUser()) {
            val res = accountManager.loadUser()
            if (res.isSuccess) {
                setupViews()
            }
        } else {
            setupViews()
        }
        setOnClickListeners()
        // Runs on each view creation, so a pending successful card-validation result triggers the
        // review prompt when the list is next shown.
        checkHappyMoment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setOnClickListeners() {
        binding.llAddCard.setOnClickListener {
            comesFromAddCard = true
            postScreenEvent(AccountsMainSectionFragmentEvent.OnClickAddCard)
        }
    }

    private fun setupViews() {
        showCards()
        // Pull-to-refresh asks the parent's view model to reload user info. onReloadUserInfo later
        // stops the spinner and redraws.
        binding.refreshCards.setOnRefreshListener {
            parentFragment.cardsAccountViewModel.postEvent(
                CardsAccountRequest.ReloadUserInfo
            )
        }
    }

    private fun showCards() {
        // The comparison ignores case: "Basic" and "BASIC" both lowercase to "basic" and set
        // isBasicTier for the adapter.
        val tier = accountManager.currentUser.account.lowercase()
        val isBasicTier = tier == "basic"

        val listAccounts = CardSource.fromWalletToCard(accountManager.currentUser.wallet)

        // An empty wallet hides the refresh layout in favour of the no-cards view, so
        // pull-to-refresh is not available until cards exist.
        if (listAccounts.isEmpty()) {
            binding.svNoCards.isVisible = true
            binding.refreshCards.isVisible = false
        } else {
            binding.svNoCards.isVisible = false
            binding.refreshCards.isVisible = true
        }

        // A new adapter is built on every call, with this fragment as the listener for selection
        // and delete taps.
        binding.rvAccounts.adapter = MyAccountsAdapter(
            requireContext(),
            listAccounts,
            this,
            isBasicTier
        )
    }

    /**
     * Only posts the request. Redrawing is left to the parent's later callbacks.
     */
    private fun reloadCards() {
        parentFragment.cardsAccountViewModel.postEvent(CardsAccountRequest.ReloadCards)
    }

    override fun getScreen(): ScreenEvent {
        return MyCardsSectionAccountsFragmentName
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyCardsSectionAccountsFragment()
    }

    /**
     * The whole list is redrawn whatever cardId is passed, and nothing happens while the view is
     * destroyed.
     */
    override fun needRefreshCards(cardId: String) {
        if (_binding == null) return
        setupViews()
    }

    override fun onAccountSelected(source: CardSource, position: Int) {
        // There are three cases. A verified card with no address opens the address sheet, for the
        // basic tier only. Any unverified source logs analytics and navigates to validation.
        // Verified sources that have an address or are not cards do nothing.
        if (source.isVerified && !source.hasAddress && source.type == CardSourceType.CARD) {
            val tier = accountManager.currentUser.account.lowercase()
            if (tier == "basic") {
                val bundle = Bundle()
                bundle.putString("status", "Complete")
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
                SaveCardAddressBottomSheet.createInstance(
                    cardId = source.id,
                    listener = this
                ).apply {
                    // Setting this fragment as the target with request code 487 lets the sheet
                    // deliver its result back here.
                    setTargetFragment(this@MyCardsSectionAccountsFragment, 487)
                    show(parentFragmentManager, "")
                }
            }
        } else if (!source.isVerified) {
            // The analytics status records what is missing: "Validate" when the address exists,
            // otherwise "Complete&Validate".
            if (source.hasAddress) {
                val bundle = Bundle()
                bundle.putString("status", "Validate")
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("status", "Complete&Validate")
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
            }
            // Keeps only the last four digits, e.g. last4 "1234" gives "************1234", which
            // is twelve asterisks followed by the digits.
            val cardNumber = "************${source.last4}"
            // Unlike the add-card tap, which goes through postScreenEvent, this calls the
            // coordinator directly. If navCoordinator is null, nothing happens.
            navCoordinator?.onScreenEvent(
                AccountsMainSectionFragmentEvent.OnValidateCard(source.id, cardNumber)
            )
        }
    }

    override fun onFinishReloadCards() {
        if (_binding == null) return
        setupViews()
    }

    private fun checkHappyMoment() {
        // The shared result is cleared after use, so one successful validation prompts for a
        // review only once.
        if (GlobalNavigationResult.result is ValidateCardGraphEventResult.ValidateCardSuccessful) {
            navCoordinator?.tryToShowAppReviewAlert()
            GlobalNavigationResult.result = null
        }
    }

    /**
     * On success the list is reloaded through the parent rather than by removing the row locally.
     * On failure a generic error toast is shown.
     */
    override fun onDeleteCard(res: Result<Boolean>) {
        if (res.isSuccess) {
            reloadCards()
        } else {
            showToast(getString(R.string.uh_something_were_wrong))
        }
    }

    /**
     * CLABE deletions are handled the same way as card deletions.
     */
    override fun onDeleteClabe(res: Result<Boolean>) {
        if (res.isSuccess) {
            reloadCards()
        } else {
            showToast(getString(R.string.uh_something_were_wrong))
        }
    }

    override fun onReloadUserInfo() {
        if (_binding == null) return
        // Stops the spinner started by the pull-to-refresh listener before redrawing.
        binding.refreshCards.isRefreshing = false
        showCards()
    }

    /**
     * Nothing is deleted until the user confirms. isCard decides whether the parent's view model
     * receives DeleteCard or DeleteClabe, keyed by source.id.
     */
    override fun onSelectDeleteAccount(source: CardSource, position: Int, isCard: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.reject))

        builder.setMessage(
            getString(
                R.string.confirmation_delete_account,
                getString(R.string.card_bank, source.extraInfo)
            )
        )
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                if (isCard) {
                    parentFragment.cardsAccountViewModel.postEvent(
                        CardsAccountRequest.DeleteCard(source.id)
                    )
                } else {
                    parentFragment.cardsAccountViewModel.postEvent(
                        CardsAccountRequest.DeleteClabe(source.id)
                    )
                }
            }
            .setNegativeButton(getString(R.string.No)) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        // The button colours are set in the show listener because getButton returns null until the
        // dialog has been created, which happens when it is shown.
        alert.setOnShowListener {
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_color)
            )
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black)
            )
        }
        alert.show()
    }

}
