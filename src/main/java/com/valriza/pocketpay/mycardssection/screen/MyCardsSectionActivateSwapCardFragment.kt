/*
 * Embedded child screen of MyCardsSectionFragment that shows the swap-card state and sends the
 * user to activation, the waiting list, address entry or support. On creation it registers itself
 * with the parent as listener. Once its view exists, it asks the parent's activeCardViewModel for
 * the card flow. The answer returns through onGetCardFlow, which stores it and switches the
 * visible panel and button labels. The two buttons read the current user and the stored flow
 * status to pick an action, and choosing a state goes list dialog, confirm dialog, then
 * AddToWaitingListEvent, answered through onAddedToWaitingList.
 */
package com.valriza.pocketpay.mycardssection.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardRequestEvent
import com.valriza.pocketpay.alerts.BaseAlertConfig
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentActivateSwapCardMainSectionBinding
import com.valriza.pocketpay.dialog.ConfirmStateDialogFragment
import com.valriza.pocketpay.dialog.ListDialog
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import timber.log.Timber

class MyCardsSectionActivateSwapCardFragment : EmbebedFragment(),
    ListDialog.DismissListDialog,
    ConfirmStateDialogFragment.ConfirmStateListener,
    MyCardsSectionFragment.SectionActivateSwapCardListener {

    /**
     * Holds the list dialog from showSelectStateDialog; each call replaces it.
     */
    private var dialogState: ListDialog? = null
    /**
     * Last flow stored by onGetCardFlow; while null, mainAction matches no status branch and
     * secondaryAction falls through to activation.
     */
    private var cardFlow: CardFlowResponse? = null
    lateinit var parentFragment: MyCardsSectionFragment

    /**
     * Written by onSelectedValue and read by onConfirm; empty until the user picks a list entry.
     */
    private var selectedState: String = ""
    private var _binding: FragmentActivateSwapCardMainSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = MyCardsSectionActivateSwapCardFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment must be a child of MyCardsSectionFragment, or the cast throws
        // ClassCastException; registering here, before the view exists, lets the parent deliver
        // results to the listener methods below.
        parentFragment = requireParentFragment() as MyCardsSectionFragment
        parentFragment.sectionActivateSwapCardListener = this
    }

    override fun getScreen(): ScreenEvent = MyCardsSectionActivateSwapCardFragmentName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    )
            : View {
        _binding =
            FragmentActivateSwapCardMainSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // The flow arrives asynchronously through onGetCardFlow, so the buttons may be pressed
        // before cardFlow is set.
        parentFragment.activeCardViewModel
            .postEvent(ActivateSwapCardRequestEvent.GetCardFlow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding access throws, which is why onGetCardFlow checks view before
        // drawing.
        _binding = null
    }

    /**
     * ASK_ADDRESS shows the activation panel, WAITING_PICKUP or ON_ITS_WAY shows the
     * requested-card panel, and any other status, null included, only relabels the main button and
     * leaves both panels as inflated.
     */
    private fun processCardFlowStatus(status: String?) {
        if (status == CardFlowEnum.ASK_ADDRESS.value)
            setupScreenForWantSwapCard()
        else if (status == CardFlowEnum.WAITING_PICKUP.value ||
            status == CardFlowEnum.ON_ITS_WAY.value
        )
            setupScreenForRequestedSwapCard()
        else {
            binding.btnMainAction.setText(R.string.swap_card_want_my_card)
        }
    }

    private fun setupScreenForWantSwapCard() {
        binding.svRequestedSwapCard.gone()
        binding.svActivateSwapCard.visible()
        binding.btnMainAction.setText(R.string.activate_swap_card_address_button_text)
        binding.btnSecondaryAction.setText(R.string.swap_card_activate_my_card)
    }

    private fun setupScreenForRequestedSwapCard() {
        binding.svActivateSwapCard.gone()
        binding.svRequestedSwapCard.visible()
        // Reached only from onGetCardFlow after cardFlow is assigned, so the non-null assertions
        // hold.
        binding.tvRequestedSwapCardTitle.setText(cardFlow!!.title)
        binding.tvRequestedSwapCardMessage.setText(cardFlow!!.subtitle)
        binding.btnMainAction.setText(R.string.swap_card_activate_my_card)
        binding.btnSecondaryAction.setText(R.string.activate_swap_card_chat_with_support)
    }

    private fun setupButtons() {
        binding.btnMainAction.setOnClickListener { mainAction() }
        binding.btnSecondaryAction.setOnClickListener { secondaryAction() }
    }

    /**
     * User checks win over the flow status: a basic user goes to identity validation and a
     * fraudulent one gets a message. Otherwise ClickedWantCard is logged and the status picks the
     * action; a status matching no branch does nothing beyond that log.
     */
    private fun mainAction() {
        if (accountManager.currentUser.isBasic()) {
            postScreenEvent(ActivateSwapCardMainSectionFragmentEvent.GoToValidateIdentity)
        } else if (accountManager.currentUser.isFraudulent()) {
            showFraudulentMessage()
        } else {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedWantCard)
            if (cardFlow?.status == CardFlowEnum.WAITING_PICKUP.value ||
                cardFlow?.status == CardFlowEnum.ON_ITS_WAY.value
            ) {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedActivateSwapCard)
                postScreenEvent(ActivateSwapCardMainSectionFragmentEvent.OnSelectedActivate)
            } else if (cardFlow?.status == CardFlowEnum.ADD_TO_WAITING_LIST.value) {
                showSelectStateDialog()
            } else if (cardFlow?.status == CardFlowEnum.IN_WAITING_LIST.value) {
                // No state is picked here; the request goes out with an empty state.
                this.sendSelectedStateToServer("")
            } else if (cardFlow?.status == CardFlowEnum.ASK_ADDRESS.value ||
                cardFlow?.status == CardFlowEnum.OUT_COVERAGE.value
            ) {
                navCoordinator?.onScreenEvent(
                    ActivateSwapCardMainSectionFragmentEvent.AskForAddress
                )
            }
        }
    }

    /**
     * Support chat is offered to fraudulent users and to cards already requested (WAITING_PICKUP
     * or ON_ITS_WAY); every other status, including a null cardFlow, goes to activation.
     */
    private fun secondaryAction() {
        if (accountManager.currentUser.isBasic()) {
            postScreenEvent(ActivateSwapCardMainSectionFragmentEvent.GoToValidateIdentity)
        } else if (accountManager.currentUser.isFraudulent()) {
            // getScreen().toString() yields the fixed display name from
            // MyCardsSectionActivateSwapCardFragmentName.
            navCoordinator?.showSupport(getScreen().toString())
        } else {
            if (cardFlow?.status == CardFlowEnum.WAITING_PICKUP.value ||
                cardFlow?.status == CardFlowEnum.ON_ITS_WAY.value
            ) {
                navCoordinator?.showSupport(getScreen().toString())
            } else {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedActivateSwapCard)
                postScreenEvent(ActivateSwapCardMainSectionFragmentEvent.OnSelectedActivate)
            }
        }
    }

    private fun showFraudulentMessage() {
        showMessage(
            getString(R.string.ups_with_out_emoji),
            getString(R.string.activate_swap_card_fraudulent_message)
        )
    }

    private fun sendSelectedStateToServer(state: String) {
        parentFragment.activeCardViewModel.postEvent(
            ActivateSwapCardRequestEvent.AddToWaitingListEvent(state)
        )
    }

    /**
     * Entries come from R.array.state_array, and the target fragment is set so the dialog calls
     * back into this fragment's listener methods.
     */
    private fun showSelectStateDialog() {
        val fm: FragmentManager = parentFragmentManager
        val title = getString(R.string.select_an_option)
        val stateArray = resources.getStringArray(R.array.state_array)
        val baseAlertConfig =
            BaseAlertConfig(title, "\uD83C\uDDF2\uD83C\uDDFD")
        dialogState = ListDialog.newInstance(baseAlertConfig, ArrayList(listOf(*stateArray)))
        dialogState?.setTargetFragment(this@MyCardsSectionActivateSwapCardFragment, -1)
        dialogState?.show(fm.beginTransaction(), "ListDialog")
    }

    override fun onDismissDialog(tag: String?) {
    }

    /**
     * Sends the state saved by onSelectedValue, not a value passed by the confirm dialog.
     */
    override fun onConfirm() {
        this.sendSelectedStateToServer(this.selectedState)
    }

    /**
     * Reopens the list, restarting the pick-then-confirm cycle.
     */
    override fun onChangeState() {
        this.showSelectStateDialog()
    }

    /**
     * The pick is stored first because onConfirm reads it from selectedState.
     */
    override fun onSelectedValue(value: String) {
        this.selectedState = value

        ConfirmStateDialogFragment
            .getInstance(this@MyCardsSectionActivateSwapCardFragment, selectedState)
            .show(parentFragmentManager, "introduction")
    }

    /**
     * On failure an error is shown and nothing is posted; the error branch assumes result.error is
     * non-null whenever isSuccess is false.
     */
    override fun onAddedToWaitingList(result: Result<AddToWaitingListResponse>) {
        if (!result.isSuccess) {
            showError(getString(R.string.ups_with_out_emoji), result.error!!.errorMessage)
            return
        }
        val response = result.result as AddToWaitingListResponse
        postScreenEvent(
            ActivateSwapCardMainSectionFragmentEvent.OnSelectedState(response)
        )
    }

    /**
     * The flow is stored first, then drawn only once the view is laid out: at once if layout is
     * done and none is pending, otherwise on the next layout pass. If the view is already gone,
     * the flow is kept but nothing is drawn.
     */
    override fun onGetCardFlow(result: Result<CardFlowResponse>) {
        if (result.isSuccess) {
            this.cardFlow = result.result as CardFlowResponse
            try {
                if (view != null) {
                    if (view?.let { ViewCompat.isLaidOut(it) } == true &&
                        !view!!.isLayoutRequested
                    ) {
                        processCardFlowStatus(cardFlow!!.status)
                    } else {
                        // Update the screen once the view has been laid out
                        view!!.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed on its first call, so the status is applied once rather
                                // than on every later layout change.
                                v.removeOnLayoutChangeListener(this)
                                processCardFlowStatus(cardFlow!!.status)
                            }
                        })
                    }
                }
            } catch (ex: Exception) {
                // Failures while drawing are logged and swallowed, so the Nothing event below
                // still posts.
                Timber.e(ex)
            }
        } else {
            showError(getString(R.string.ups_with_out_emoji), result.error!!.errorMessage)
        }

        // Runs after both success and failure, posting Nothing to the view model once the result
        // has been handled.
        parentFragment.activeCardViewModel
            .postEvent(ActivateSwapCardRequestEvent.Nothing)
    }
}
