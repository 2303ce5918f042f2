/*
 * Hosts a two-tab cards screen whose content area swaps between child fragments: a swap card tab
 * and an accounts tab. Startup and tab taps call showFragmentByPosition, which picks a cached
 * child through getItem, commits it at once, restyles the tab bar and records currentPosition.
 * Four view models are observed against the view lifecycle; their loading events show the loader,
 * and each result hides it and is passed to one of three listener properties, which must be set
 * before such results arrive because they are dereferenced with !!. The userHasSwapCard flag,
 * refreshed from the account manager or a reload result, decides which page the swap card tab
 * shows.
 */
package com.valriza.pocketpay.mycardssection.screen

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardGraphEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardResponseEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardViewModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentMyCardsSectionBinding
import com.valriza.pocketpay.home.HomeFragmentEvent
import com.valriza.pocketpay.mycardssection.viewmodel.MyCardsMainResponseEvent
import com.valriza.pocketpay.mycardssection.viewmodel.MyCardsMainViewModel
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoRequestEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoResponseEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoResponseUIEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoViewModel
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.showToast
import com.valriza.pocketpay.wallet.viewmodel.CardsAccountResponse
import com.valriza.pocketpay.wallet.viewmodel.CardsAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class MyCardsSectionFragment : EmbebedFragment() {
    /**
     * Only onGetInfoCard is abstract, so a lambda can implement this interface; the other
     * callbacks default to doing nothing.
     */
    fun interface SectionSwapCardListener {
        fun onGetInfoCard(res: Result<GetInfoCardResponse>)
        fun onBlockedCard() {}
        fun onSetDefaultCard(res: Result<String>) {}
        fun onCopyClabe() {}
        fun onHideClabeCopySuccessful() {}
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the results it
     * cares about.
     */
    interface SectionCardAccountsListener {
        fun onDeleteCard(response: Result<Boolean>) {}
        fun onDeleteClabe(res: Result<Boolean>) {}
        fun onReloadUserInfo() {}
        fun onFinishReloadCards() {}
    }

    /**
     * Both callbacks are abstract, so an implementer must handle the card flow result and the
     * waiting list result.
     */
    interface SectionActivateSwapCardListener {
        fun onGetCardFlow(result: Result<CardFlowResponse>)
        fun onAddedToWaitingList(result: Result<AddToWaitingListResponse>)
    }

    /**
     * Each view model is created lazily by Koin on first access and is scoped to this fragment;
     * only this one is private.
     */
    private val viewModel: MyCardsMainViewModel by viewModel()
    val swapCardInfoViewModel: SwapCardInfoViewModel by viewModel()
    val cardsAccountViewModel: CardsAccountViewModel by viewModel()
    val activeCardViewModel: ActivateSwapCardViewModel by viewModel()

    /**
     * Holds the last tab that was shown, so screenForHasSwapCard can rebuild that same tab after
     * the user state changes.
     */
    private var currentPosition = PAGE_SWAP_CARD
    /**
     * Read by getItem and checkMulticard; set in onViewCreated, in onFragmentResult and on a
     * successful ReloadUserInfo event.
     */
    private var userHasSwapCard = false

    /**
     * Each child page is built once, on first request, and then reused on every later switch to
     * its tab.
     */
    private var accountsAccountsFragment: MyCardsSectionAccountsFragment? = null
    private var myCardsSectionAccountInReviewFragment: MyCardsSectionAccountInReviewFragment? =
        null
    private var activateCardActivateSwapCardFragment: MyCardsSectionActivateSwapCardFragment? =
        null
    private var swapCardSwapCardFragment: MyCardsSectionSwapCardFragment? = null

    private var _binding: FragmentMyCardsSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    var sectionSwapCardListener: SectionSwapCardListener? = null
    var sectionCardAccountsListener: SectionCardAccountsListener? = null
    var sectionActivateSwapCardListener: SectionActivateSwapCardListener? = null

    /**
     * Only an ActivateSwapCardGraphEvent is handled. The user is reloaded, and only on success is
     * hasSwapCard re-read and the current tab rebuilt, so a newly activated card replaces the
     * activation page; if the load fails, the screen stays as it is.
     */
    override fun onFragmentResult(result: ScreenEvent) {
        //Si todo el flujo termina y se registró que tiene SwapCard se actualiza la UI
        if (result is ActivateSwapCardGraphEvent) {
            if (accountManager.loadUser().isSuccess) {
                userHasSwapCard =  accountManager.currentUser.hasSwapCard
                screenForHasSwapCard()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyCardsSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are attached again for each new view.
        addViewModelObserver()

        userHasSwapCard = accountManager.currentUser.hasSwapCard
        // The first call shows PAGE_SWAP_CARD, because currentPosition starts there.
        screenForHasSwapCard()
        setupButtons()



        // When home navigated here with GoToCardsSection, a second transaction replaces the swap
        // card page that was just committed with the accounts page.
        if (GlobalNavigationResult.result is HomeFragmentEvent.GoToCardsSection) {
            screenForCards()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun getScreen(): ScreenEvent {
        return MyCardsSectionFragmentName
    }

    private fun addViewModelObserver() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when {
                event == MyCardsMainResponseEvent.Loading -> showLoader()
                event is MyCardsMainResponseEvent.ReloadUserInfo -> {
                    hideLoader()
                    // A null result counts as having no swap card. On failure the flag and the
                    // screen are left unchanged.
                    if (event.res.isSuccess) {
                        userHasSwapCard = event.res.result?.hasSwapCard ?: false
                        screenForHasSwapCard()
                    }
                }
            }
        }
        // UI-only events from the swap card view model go straight to sectionSwapCardListener; no
        // loader is involved.
        swapCardInfoViewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SwapCardInfoResponseUIEvent.CopyClabe -> sectionSwapCardListener!!.onCopyClabe()
                is SwapCardInfoResponseUIEvent.HideClabeCopySuccessful -> sectionSwapCardListener!!.onHideClabeCopySuccessful()
            }
        }
        swapCardInfoViewModel.events.observe(viewLifecycleOwner) { event ->
            when {
                event is SwapCardInfoResponseEvent.Loading -> showLoader()
                event is SwapCardInfoResponseEvent.BlockedCardEvent -> {
                    hideLoader()
                    sectionSwapCardListener!!.onBlockedCard()
                }
                event is SwapCardInfoResponseEvent.SetDefaultCardEvent -> {
                    hideLoader()
                    sectionSwapCardListener!!.onSetDefaultCard(event.res)
                }
                // A successful result goes to the listener. A failure shows an error dialog built
                // from the error's message, which is assumed to be non-null.
                event is SwapCardInfoResponseEvent.GetInfoCardEvent -> {
                    hideLoader()
                    if (event.res.isSuccess) {
                        sectionSwapCardListener!!.onGetInfoCard(event.res)
                    } else {
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            event.res.error!!.errorMessage
                        )
                    }
                }
            }
        }
        cardsAccountViewModel.events.observe(viewLifecycleOwner) { response ->
            when {
                response is CardsAccountResponse.Loading -> showLoader()
                response is CardsAccountResponse.FinishReloadCards -> {
                    hideLoader()
                    sectionCardAccountsListener!!.onFinishReloadCards()
                }
                // The listener is told about the deletion first. Only after a successful delete is
                // the deleted card's id checked against the multicard default.
                response is CardsAccountResponse.DeleteCard -> {
                    hideLoader()
                    sectionCardAccountsListener!!.onDeleteCard(response.res)
                    if (response.res.isSuccess) {
                        checkMulticard(response.cardId)
                    }
                }
                response is CardsAccountResponse.DeleteClabe -> {
                    hideLoader()
                    sectionCardAccountsListener!!.onDeleteClabe(response.res)
                }
                // Shows the updated-cards toast before notifying the listener.
                response is CardsAccountResponse.ReloadUserInfo -> {
                    hideLoader()
                    showToast(getString(R.string.updated_cards))
                    sectionCardAccountsListener!!.onReloadUserInfo()
                }
            }
        }
        activeCardViewModel.activateSwapCardEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActivateSwapCardResponseEvent.ShowLoading -> showLoader()
                is ActivateSwapCardResponseEvent.AddedToWaitingListResponse -> {
                    hideLoader()
                    sectionActivateSwapCardListener!!.onAddedToWaitingList(event.result)
                }
                is ActivateSwapCardResponseEvent.GetCardFlowResponse -> {
                    hideLoader()
                    sectionActivateSwapCardListener!!.onGetCardFlow(event.result)
                }
                else -> {
                    hideLoader()
                }
            }
        }
    }

    /*
    * Si la tarjeta eliminada es la misma que se toma en cuenta para la comisión de multicard
    * se vuelve a poner el saldo Swap como tarjeta por defecto.
    * */
    private fun checkMulticard(cardId: String) {
        // These checks are required because getMulticardId casts the swap card page. The swap card
        // page is only returned when the user is not in review and userHasSwapCard is true.
        if (userHasSwapCard && !accountManager.currentUser.isInReview() && accountManager.currentUser.hasMulticard) {
            // For example, if the deleted card id is "A" and the swap card page's idDefault is
            // also "A", the default source is reset below; any other id leaves it alone.
            val multicardId = getMulticardId()
            if (multicardId == cardId) {
                // Posts a SetDefaultCardEvent with the swap balance source's id and type and the
                // flag false; the result comes back through the SetDefaultCardEvent branch in
                // addViewModelObserver.
                val default = CardSource.getSwapBalanceSource()
                swapCardInfoViewModel.postEvent(
                    SwapCardInfoRequestEvent.SetDefaultCardEvent(
                        default.id,
                        default.type,
                        false
                    )
                )
            }
        }
    }

    private fun screenForCards() {
        showFragmentByPosition(PAGE_ACCOUNTS)
    }

    /**
     * Re-shows currentPosition rather than a fixed tab, and getItem checks the review and swap
     * card state again, so the page shown matches the current user.
     */
    private fun screenForHasSwapCard() {
        binding.accountsContainer.gone()
        showFragmentByPosition(currentPosition)
    }

    /*
     * Define callback para cada tab en función de que nav_button se selecciona
     */
    private fun setupButtons() {
        // A tap on the tab that is already active still commits a new replace transaction and
        // restarts the indicator animation.
        binding.llSwapCardOption.setOnClickListener {
            showFragmentByPosition(PAGE_SWAP_CARD)
        }
        binding.llAccountsOption.setOnClickListener {
            showFragmentByPosition(PAGE_ACCOUNTS)
        }
    }

    /*
     * Se orquestan las animaciones y cambios de estilo cuando se cambia de tab
     */
    private fun updateScreenForPosition(position: Int) {
        // The indicator animation starts before the icon and text styles change, and both depend
        // on the same position value.
        animMovTabIndicator(position)
        when (position) {
            PAGE_SWAP_CARD -> {
                binding.tvOptionSwapCard.isSelected = true
                binding.ivOptionSwapCard.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_credit_card
                    )
                )
                binding.tvAccountsOption.isSelected = false
                binding.ivAccountOption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_inactive
                    )
                )
            }
            PAGE_ACCOUNTS -> {
                binding.tvOptionSwapCard.isSelected = false
                binding.ivOptionSwapCard.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_credit_card_inactive
                    )
                )
                binding.tvAccountsOption.isSelected = true
                binding.ivAccountOption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet
                    )
                )
            }
        }
    }

    /*
     * Position 0 -> Mueve indicador al inicio de tab_bar
     * Position 1 -> Mueve indicador a la posición x de horizontalCenter en pantalla
     */
    private fun animMovTabIndicator(moveTo: Int) {
        // Stays 0 for PAGE_SWAP_CARD; any position other than the two known pages also leaves it
        // at 0.
        var locNewPosition = 0
        //binding.horizontalCenter -> ya dibujado o no
        if (ViewCompat.isLaidOut(binding.horizontalCenter) && !binding.horizontalCenter.isLayoutRequested) {
            // The target is the screen x of horizontalCenter. For example, if that view sits at x
            // = 540, choosing PAGE_ACCOUNTS moves the indicator's translationX to 540.
            val drawingLocation = IntArray(2)
            binding.horizontalCenter.getLocationOnScreen(drawingLocation)
            when (moveTo) {
                PAGE_SWAP_CARD -> {
                    locNewPosition = 0
                }
                PAGE_ACCOUNTS -> {
                    locNewPosition = drawingLocation[0]
                }
            }
            // With a single value, ObjectAnimator animates from the indicator's current
            // translationX to the target in 150 ms, so going back to PAGE_SWAP_CARD slides it to
            // 0.
            val animation =
                ObjectAnimator.ofFloat(
                    binding.tabIndicator,
                    "translationX",
                    abs(locNewPosition.toFloat())
                )
            animation.duration = 150
            animation.start()
        } else {
            // Before horizontalCenter has been laid out, its screen location is not yet valid, so
            // the same calculation is put off until its next layout pass.
            binding.horizontalCenter.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs for only one layout pass and
                    // listeners do not pile up across tab switches.
                    view.removeOnLayoutChangeListener(this)
                    val drawingLocation = IntArray(2)
                    binding.horizontalCenter.getLocationOnScreen(drawingLocation)
                    when (moveTo) {
                        PAGE_SWAP_CARD -> {
                            locNewPosition = 0
                        }
                        PAGE_ACCOUNTS -> {
                            locNewPosition = drawingLocation[0]
                        }
                    }
                    val animation =
                        ObjectAnimator.ofFloat(
                            binding.tabIndicator,
                            "translationX",
                            abs(locNewPosition.toFloat())
                        )
                    animation.duration = 150
                    animation.start()
                }
            })
        }
    }

    /**
     * commitNow runs the replace synchronously, so the new child is attached before the tab
     * styling changes and currentPosition is updated. replace also removes the previous child from
     * fl_container.
     */
    private fun showFragmentByPosition(position: Int) {
        val fragment = getItem(position)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNow()

        updateScreenForPosition(position)
        currentPosition = position
    }

    /**
     * For the swap card tab, the order of checks sets the priority: in review wins over having a
     * swap card, and the activation page is used only when neither applies. An unknown position
     * throws IllegalStateException.
     */
    fun getItem(position: Int): Fragment {
        return when (position) {
            PAGE_SWAP_CARD -> {
                when {
                    accountManager.currentUser.isInReview() -> {
                        if (myCardsSectionAccountInReviewFragment == null) {
                            myCardsSectionAccountInReviewFragment =
                                MyCardsSectionAccountInReviewFragment.newInstance()
                        }
                        myCardsSectionAccountInReviewFragment as MyCardsSectionAccountInReviewFragment
                    }
                    userHasSwapCard -> {
                        if (swapCardSwapCardFragment == null) {
                            swapCardSwapCardFragment =
                                MyCardsSectionSwapCardFragment.newInstance()
                        }
                        swapCardSwapCardFragment as MyCardsSectionSwapCardFragment
                    }
                    else -> {
                        if (activateCardActivateSwapCardFragment == null) {
                            activateCardActivateSwapCardFragment =
                                MyCardsSectionActivateSwapCardFragment.newInstance()
                        }
                        activateCardActivateSwapCardFragment as MyCardsSectionActivateSwapCardFragment
                    }
                }
            }
            PAGE_ACCOUNTS -> {
                if (accountsAccountsFragment == null) {
                    accountsAccountsFragment = MyCardsSectionAccountsFragment.newInstance()
                }
                accountsAccountsFragment as MyCardsSectionAccountsFragment
            }
            else -> {
                throw IllegalStateException("CardsOptionsAdapter Unknown position = $position")
            }
        }
    }

    /**
     * The cast succeeds only when getItem returns the card page, meaning the user is not in review
     * and userHasSwapCard is true; otherwise it throws ClassCastException.
     */
    fun getMulticardId(): String? {
        val fragment = getItem(PAGE_SWAP_CARD)
        return (fragment as MyCardsSectionSwapCardFragment).idDefault
    }

    companion object {
        /**
         * These values are the tab indices accepted by getItem and showFragmentByPosition.
         */
        const val PAGE_SWAP_CARD = 0
        const val PAGE_ACCOUNTS = 1

        /**
         * Takes no arguments, so the fragment starts with currentPosition at PAGE_SWAP_CARD and no
         * cached children.
         */
        @JvmStatic
        fun newInstance(): MyCardsSectionFragment {
            return MyCardsSectionFragment()
        }
    }
}
