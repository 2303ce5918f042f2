/*
 * Shows the introduction screen for the card flow, with one button to activate a card and one to
 * ask for a card. The ask branch depends on the flow status received in the navigation arguments.
 * A waiting-list status opens a state picker, whose choice is confirmed in a second dialog before
 * a waiting-list request is posted to the view model. An already-waiting status posts that request
 * at once with an empty state, and the address and out-of-coverage statuses navigate straight on.
 * The view model answers through activateSwapCardEvents, which drives the loader and hands a
 * successful result to the navigation coordinator.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardRequestEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardResponseEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardViewModel
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.alerts.BaseAlertConfig
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentIntroductionSwapCardBinding
import com.valriza.pocketpay.dialog.ConfirmStateDialogFragment
import com.valriza.pocketpay.dialog.ListDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The two dialog listener interfaces connect the picker and confirmation dialogs back to this
 * fragment.
 */
class IntroductionSwapCardFragment : ToolbarFragment(), ListDialog.DismissListDialog,
    ConfirmStateDialogFragment.ConfirmStateListener {
    private var _binding: FragmentIntroductionSwapCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private val activeCardViewModel: ActivateSwapCardViewModel by viewModel()
    private var dialogState: ListDialog? = null
    private val args: IntroductionSwapCardFragmentArgs by navArgs()
    /**
     * Holds the last value picked in the list dialog until onConfirm posts it, and starts empty.
     */
    private var selectedState: String = ""

    override fun getScreen(): ScreenEvent = IntroductionSwapCardName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntroductionSwapCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.back_title), R.color.surface_color_700, R.color.white)
        setupData()
        setupViews()
    }

    private fun setupData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, while the
        // binding is null.
        activeCardViewModel.activateSwapCardEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActivateSwapCardResponseEvent.ShowLoading -> {
                    showLoader()
                }

                is ActivateSwapCardResponseEvent.AddedToWaitingListResponse -> {
                    (activity as BaseActivity).hideLoader()
                    // Requires the event's result to be non-null and of type
                    // AddToWaitingListResponse; any other value throws here instead of navigating.
                    navCoordinator?.onScreenEvent(
                        IntroductionSwapCardFragmentEvent.OnSelectedState(
                            event.result.result!! as AddToWaitingListResponse
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun setupViews() {
        setupButtons()
        // Only the ASK_ADDRESS status gets the alternative button label; every other status shows
        // the default text.
        if (args.dataFlow.status == CardFlowEnum.ASK_ADDRESS.value) {
            binding.btnWantSwapCard.text = getString(R.string.swap_card_want_my_card_status_selected)
        } else {
            binding.btnWantSwapCard.text = getString(R.string.swap_card_want_my_card)
        }
    }

    private fun setupButtons() {
        binding.btnActivateSwapCard.setOnClickListener { activeSwapCard() }
        binding.btnWantSwapCard.setOnClickListener { wantSwapCard() }
    }

    private fun activeSwapCard() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedActivateSwapCard)
        navCoordinator?.onScreenEvent(IntroductionSwapCardFragmentEvent.OnSelectedActivate)
    }

    private fun wantSwapCard() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedWantCard)
        // Any status not matched below only logs the analytics event and does nothing else.
        when (args.dataFlow.status) {
            CardFlowEnum.ADD_TO_WAITING_LIST.value -> {
                showStateDialog()
            }

            CardFlowEnum.IN_WAITING_LIST.value -> {
                // The request is sent with an empty state instead of asking the user to pick one.
                setState("")
            }

            CardFlowEnum.ASK_ADDRESS.value, CardFlowEnum.OUT_COVERAGE.value -> {
                navCoordinator?.onScreenEvent(IntroductionSwapCardFragmentEvent.AskForAddress)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setState(state: String) {
        val event = ActivateSwapCardRequestEvent.AddToWaitingListEvent(state)
        activeCardViewModel.postEvent(event)
    }

    private fun showStateDialog() {
        val supportFragmentManager = parentFragmentManager
        // The states come from the state_array resource and are copied into an ArrayList for the
        // dialog.
        val stateList = this.resources.getStringArray(R.array.state_array).toList()
        dialogState = ListDialog.newInstance(
            BaseAlertConfig(getString(R.string.select_an_option), "\uD83C\uDDF2\uD83C\uDDFD"),
            ArrayList(stateList)
        )
        // This fragment is registered as the dialog's target, using -1 as the request code.
        dialogState?.setTargetFragment(this, -1)
        val dialog = supportFragmentManager.beginTransaction()
        dialogState?.show(dialog, "ListDialog")
    }

    /**
     * Posts whatever onSelectedValue stored, so a confirmation before any pick would send the
     * initial empty value.
     */
    override fun onConfirm() {
        setState(selectedState)
    }

    /**
     * Reopens the picker, and the next pick overwrites selectedState before it is confirmed again.
     */
    override fun onChangeState() {
        showStateDialog()
    }

    override fun onSelectedValue(value: String) {
        selectedState = value
        // The confirmation dialog gets this fragment as its listener together with the picked
        // value, and its answer returns through onConfirm or onChangeState.
        ConfirmStateDialogFragment.getInstance(this, selectedState)
            .show(parentFragmentManager, "introduction")
    }

    override fun onDismissDialog(tag: String?) = Unit
}
