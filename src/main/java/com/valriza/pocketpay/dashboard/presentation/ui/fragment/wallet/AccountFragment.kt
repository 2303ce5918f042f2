/*
 * Shows the user's card panel. Once the view exists, it asks the view model for card info and
 * fills the views from the response events. Multicard users see their default source and can
 * choose another in a bottom sheet. The sheet's selection posts a set-default request, and its
 * result updates idDefault, the label and the source list. Other users see the card's last four
 * digits. The on/off switch posts a block request, and a shimmer layout stands in for the content
 * while loading.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.FragmentNavigatorExtras

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAccountBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.mycardssection.screen.SwapCardMainSectionFragmentEvent
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoRequestEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoResponseEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoViewModel
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : EmbebedFragment(), CardSelectorBottomSheet.CardSelectorListener , OnDismissListener {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Non-null accessor that throws outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * Options shown in the card selector; rebuilt from the current user's wallet whenever
     * idDefault changes.
     */
    private var sourceList : ArrayList<CardSource>? = null

    private var idDefault : String? = null

    /**
     * Selection waiting for the set-default response; processSetDefaultCardResult reads it with
     * !!, so it must be set by onSelectedSource before that response arrives.
     */
    private var cardSource : CardSource? = null

    private lateinit var fragmentTitle: String

    private var info: GetInfoCardResponse? = null

    private val viewmodel : SwapCardInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no title argument (newInstance got null), the my_card string is used.
        fragmentTitle = arguments?.getString(FRAGMENT_TITLE) ?: getString(R.string.my_card)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel.postEvent(SwapCardInfoRequestEvent.GetInfoCard)

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so handlers never
        // touch a null binding.
        viewmodel.events.observe(viewLifecycleOwner) { event: SwapCardInfoResponseEvent ->
            when(event) {

                SwapCardInfoResponseEvent.Loading -> showLoadingState()

                is SwapCardInfoResponseEvent.GetInfoCardEvent -> {
                    if (event.res.isSuccess) {
                        info = event.res.result!!
                        // cardId wins over groupId: with cardId null and groupId "g1", idDefault
                        // becomes "g1".
                        idDefault = info?.cardId ?: info?.groupId
                        setupViews()
                        hideLoadingState()
                    } else {
                        showError(getString(R.string.ups_with_out_emoji), event.res.error!!.errorMessage)
                    }
                }

                is SwapCardInfoResponseEvent.BlockedCardEvent -> {
                    hideLoadingState()
                    // Relabels and sets the switch to the opposite of its current checked value.
                    setActive(!binding.ssCardOnOff.checked)
                }

                is SwapCardInfoResponseEvent.SetDefaultCardEvent -> processSetDefaultCardResult(event.res)

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // info is non-null here because setupViews is only called after a successful
        // GetInfoCardEvent.
        setActive(info!!.isActive)
        setMulticard()

        binding.tvAccountLabel.text = fragmentTitle

        binding.ssCardOnOff.setOnClickListener {
            // Sends the switch's checked state as it is at click time.
            viewmodel.postEvent(SwapCardInfoRequestEvent.BlockedCardEvent(binding.ssCardOnOff.checked))
        }

        binding.tvNip.setOnClickListener {
            // Pairs each view with a shared-element transition name for the PIN screen navigation.
            val extras = FragmentNavigatorExtras(
                binding.tvNip to "tvPrueba",
                binding.clAccount to "mainContainer",
                binding.slAccount to "infoContainer",
            )
            navCoordinator?.onScreenEvent(SwapCardMainSectionFragmentEvent.OnClickOptionPin(info!!, extras))
        }
    }

    private fun setMulticard() {
        if (accountManager.currentUser.hasMulticard) {
            binding.tvValue.text = info!!.source

            binding.clMulticard.visibility = View.VISIBLE
            binding.clSwapCard.visibility = View.GONE

            // Built with the idDefault current at setup. A later default change updates idDefault
            // and the label and rebuilds this list.
            sourceList = CardSource.fromWallet(
                list = AccountManager.currentUser.wallet,
                idDefault = idDefault,
                isForCharge = true,
                withBalance = true
            )

            binding.clMulticard.setOnClickListener {
                // The sheet gets the current sourceList and targets this fragment, so its picks
                // come back through the CardSelectorListener methods below.
                val dialog = CardSelectorBottomSheet.newInstance(sourceList!!, getString(R.string.card_source_list_title), null, "")
                dialog.setTargetFragment(this, -1)
                dialog.show(parentFragmentManager.beginTransaction(), "")
            }

        } else {
            binding.clMulticard.visibility = View.GONE
            binding.clSwapCard.visibility = View.VISIBLE

            binding.tvCardLast4.text = getString(R.string.last_four_dots, info!!.last4)
        }
    }

    private fun setActive(active: Boolean) {
        binding.ssCardOnOff.checked = active
        // The label follows the flag: true shows "Encendida", false shows "Apagada".
        binding.tvLabelCardOnOff.text = when (active) {
            true -> "Encendida"
            false -> "Apagada"
        }
    }

    /**
     * Returns the shimmer layout through apply, after showing it and starting its animation.
     */
    private fun showLoadingState() = binding.slAccount.apply {
        this.visible()
        this.startShimmerAnimation()
    }

    private fun hideLoadingState() = binding.slAccount.apply {
        this.gone()
        this.stopShimmerAnimation()
    }

    /**
     * On success, the default moves to the pending cardSource, and its display name and a rebuilt
     * sourceList follow. On failure, the error message is shown and the old default stays.
     */
    private fun processSetDefaultCardResult(res: Result<String>) {
        hideLoadingState()
        if (res.isSuccess) {
            idDefault = cardSource!!.id
            binding.tvValue.text = cardSource!!.dashDisplayName
            sourceList = CardSource.fromWallet(
                list = AccountManager.currentUser.wallet,
                idDefault = idDefault,
                isForCharge = true,
                withBalance = true
            )
        } else {
            showError(
                getString(R.string.ups_with_out_emoji),
                res.error!!.errorMessage
            )
        }
    }

    override fun onSelectAddCard() {
        postScreenEvent(SwapCardMainSectionFragmentEvent.OnSelectAddCard)
    }

    /**
     * Saves the choice first so the set-default result can apply it; the request carries the
     * source's id and type.
     */
    override fun onSelectedSource(selectedSource: CardSource) {
        cardSource = selectedSource
        viewmodel.postEvent(SwapCardInfoRequestEvent.SetDefaultCardEvent(selectedSource.id, selectedSource.type))
    }

    override fun onSelectVerifySource(source: CardSource) {
        postScreenEvent(SwapCardMainSectionFragmentEvent.OnSelectValidateCard(source))
    }

    /**
     * Empty: no refresh happens when the selector asks for one.
     */
    override fun needRefreshCards() {
    }

    /**
     * Identifies this screen to navigation by the AccountFragmentName singleton.
     */
    override fun getScreen(): ScreenEvent {
        return AccountFragmentName
    }

    override fun onDismissDialog(tag: String?) {
        // no-op
    }

    companion object {
        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"

        @JvmStatic
        fun newInstance(fragmentTitle: String?) =
            AccountFragment().apply {
                arguments = Bundle().apply {
                    // A null title leaves the key out of the bundle, which triggers the fallback
                    // in onCreate.
                    fragmentTitle?.let {
                        putString(FRAGMENT_TITLE, it)
                    }
                }
            }
    }
}
