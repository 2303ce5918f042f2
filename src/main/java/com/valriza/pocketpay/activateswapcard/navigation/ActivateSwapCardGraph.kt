/*
 * Turns the screen events of the card activation flow into NavController moves, and tells the
 * coordinator when the flow ends. Fragments hand ScreenEvents to consumeEvent, which passes each
 * event family to its own private handler. Each handler picks a generated Directions action or a
 * raw action id and navigates. The entry dispatcher's events record in startDestination which
 * screen counts as the first of this run, and onBack checks it to choose between navigateUp and
 * onFinishFlow. When the mandatory CURP screens must come first, the intended entry step is kept
 * in nextStepAfterMandatoryCurp and replayed once the CURP is saved.
 */
package com.valriza.pocketpay.activateswapcard.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardConfirmNIPFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardFinishFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardFinishFragmentEvent.OnClickAction
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardFinishFragmentEvent.OnClickBackToHome
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent.ShowActivateCard
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent.ShowActivateCardFinishFlow
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent.ShowAskForAddress
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent.ShowIntroduction
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardStartDestinationFragmentEvent.ShowMandatoryCurp
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardAskForAddressFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardAskForAddressFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardAskForAddressFragmentEvent.OnSaveAddress
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardAskForAddressFragmentName
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFinishName
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragmentEvent.CardWasActivated
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragmentEvent.OnErrorCardNumber
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardFragmentName
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardPinFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.ActivateSwapCardPinFragmentEvent.OnSuccess
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardFragmentDirections
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardFragmentEvent
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardFragmentEvent.AskForAddress
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardFragmentEvent.OnSelectedActivate
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardFragmentEvent.OnSelectedState
import com.valriza.pocketpay.activateswapcard.screen.IntroductionSwapCardName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent

/**
 * Holds state across events: the recorded start screen and the deferred CURP step. A new instance
 * starts with neither, so both are set only by events this same instance consumes.
 */
class ActivateSwapCardGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
) : FlowGraph {

    /**
     * Screen marker that onBack treats as the first screen of the current run. The dispatcher
     * branches set it, and so does the replay after the CURP step. It is null until one of them
     * runs.
     */
    private var startDestination: ScreenEvent? = null

    /**
     * Entry event held back behind the CURP screens. It is written only by ShowMandatoryCurp and
     * read only when OnCurpSaved arrives.
     */
    private var nextStepAfterMandatoryCurp: ScreenEvent? = null

    private var uriHandler: ActivateSwapCardUriHandler? = null

    private var data: CardFlowResponse? = null

    init {
        initData()
    }

    /**
     * The dispatcher handlers also call this before their forward navigation. Later calls
     * overwrite the earlier value, so onBack compares against the most recent entry branch taken.
     */
    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Events whose type matches none of these families are ignored. Both CURP event families go to
     * the same handler, which is the one that reads nextStepAfterMandatoryCurp.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is ActivateCardStartDestinationFragmentEvent -> {
                navigationStartDestination(screenEvent)
            }
            is IntroductionSwapCardFragmentEvent -> {
                navigationIntroduction(screenEvent)
            }
            is ActivateSwapCardAskForAddressFragmentEvent -> {
                navigationAskForAddress(screenEvent)
            }
            is ActivateSwapCardFragmentEvent -> {
                navigationActivateSwapCard(screenEvent)
            }
            is ActivateSwapCardPinFragmentEvent -> {
                navigationNip(screenEvent)
            }
            is ActivateCardFinishFragmentEvent -> {
                navigationFinish(screenEvent)
            }
            is MandatoryCurpFragmentEvent -> {
                navigationMandatoryCurp(screenEvent)
            }
            is MandatoryCurpInformationFragmentEvent -> {
                navigationMandatoryCurp(screenEvent)
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Pressing back on the finish screen, the introduction or the recorded start screen ends
        // the whole flow instead of popping one screen. For example, after ShowActivateCard the
        // start is ActivateSwapCardFragmentName, so back there calls onFinishFlow rather than
        // returning to the dispatcher fragment. The finish name is matched by type, the other two
        // by equality.
        if (screenEvent is ActivateSwapCardFinishName || screenEvent == IntroductionSwapCardName || screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else navController.navigateUp()
    }

    private fun initData() {
        uriHandler = ActivateSwapCardUriHandler()
    }

    private fun navigationStartDestination(event: ActivateCardStartDestinationFragmentEvent) {
        // Every Show* branch except ShowMandatoryCurp records the start screen before leaving the
        // dispatcher fragment. That way onBack on that screen closes the flow.
        when (event) {
            is ShowIntroduction -> {
                setStartDestination(IntroductionSwapCardName)
                val action = ActivateCardStartDestinationFragmentDirections
                    .actionActivateCardStartDestinationFragmentToIntroductionSwapCardFragment(
                        event.data
                    )
                navController.navigate(action)
            }
            is ShowActivateCardFinishFlow -> {
                setStartDestination(ActivateSwapCardFinishName)
                val action = ActivateCardStartDestinationFragmentDirections
                    .actionActivateCardStartDestinationFragmentToActiveCardFinishFragment(event.title,
                        event.subtitle,
                        event.image,
                        event.icon,
                        event.action)
                navController.navigate(action)
            }
            is ShowActivateCard -> {
                setStartDestination(ActivateSwapCardFragmentName)
                val action = ActivateCardStartDestinationFragmentDirections
                    .actionActivateCardStartDestinationFragmentToActivateSwapCardFragment()
                navController.navigate(action)
            }
            is ShowAskForAddress -> {
                setStartDestination(ActivateSwapCardAskForAddressFragmentName)
                val action = ActivateCardStartDestinationFragmentDirections
                    .actionActivateCardStartDestinationFragmentToAskForAddressFragment()
                navController.navigate(action)
            }
            is ShowMandatoryCurp -> {
                // Leaves startDestination untouched and stores nextStep, so the real entry screen
                // is chosen only after the CURP is saved.
                data = event.data
                nextStepAfterMandatoryCurp = event.nextStep
                val action =
                    ActivateCardStartDestinationFragmentDirections.actionActivateCardStartDestinationFragmentToMandatoryCurpFragment2()
                navController.navigate(action)
            }
        }
    }

    private fun navigationIntroduction(screenEvent: IntroductionSwapCardFragmentEvent) {
        when (screenEvent) {
            is OnSelectedActivate -> {
                val action =
                    IntroductionSwapCardFragmentDirections.actionIntroductionSwapCardFragmentToActivateSwapCardFragment()
                navController.navigate(action)
            }
            is OnSelectedState -> {
                // Waiting-list outcome. The text comes from addToWaitingListResponse, while the
                // image and icon are looked up by a fixed status key. NO_ACTION means that an
                // OnClickAction from this finish screen goes nowhere (see navigationFinish).
                val action =
                    IntroductionSwapCardFragmentDirections.actionIntroductionSwapCardFragmentToActiveCardFinishFragment(
                        title = screenEvent.addToWaitingListResponse.title,
                        subtitle = screenEvent.addToWaitingListResponse.subtitle,
                        image = CardFlowResponse.getStatusImage("in_waiting_list"),
                        icon = CardFlowResponse.getStatusIcon("in_waiting_list"),
                        action = ActiveCardFinishFragment.Actions.NO_ACTION
                    )
                navController.navigate(action)
            }
            is AskForAddress -> {
                val action =
                    IntroductionSwapCardFragmentDirections.actionIntroductionSwapCardFragmentToAskForAddressFragment()
                navController.navigate(action)
            }
        }
    }

    private fun navigationAskForAddress(screenEvent: ActivateSwapCardAskForAddressFragmentEvent) {
        when (screenEvent) {
            is OnSaveAddress -> {
                // Inside with, title and subtitle resolve to the response's own properties. Only
                // the image and icon differ between the two coverage branches.
                with(screenEvent.response) {
                    // An address with coverage gets fixed card and input drawables. Otherwise the
                    // OUT_COVERAGE status image and icon are shown.
                    if (screenEvent.response.hasCoverage) {
                        val action =
                            ActivateSwapCardAskForAddressFragmentDirections.actionAskForAddressFragmentToActiveCardFinishFragment(
                                title = title,
                                subtitle = subtitle,
                                image = R.drawable.ic_swap_card_visa,
                                icon = R.drawable.ic_input,
                                action = ActiveCardFinishFragment.Actions.NO_ACTION
                            )
                        navController.navigate(action)
                    } else {
                        val action =
                            ActivateSwapCardAskForAddressFragmentDirections.actionAskForAddressFragmentToActiveCardFinishFragment(
                                title = title,
                                subtitle = subtitle,
                                image = CardFlowResponse.getStatusImage(CardFlowEnum.OUT_COVERAGE.value),
                                icon = CardFlowResponse.getStatusIcon(CardFlowEnum.OUT_COVERAGE.value),
                                action = ActiveCardFinishFragment.Actions.NO_ACTION
                            )
                        navController.navigate(action)
                    }
                }

            }
        }

    }

    private fun navigationActivateSwapCard(event: ActivateSwapCardFragmentEvent) {
        when (event) {
            is CardWasActivated -> {
                // Passes CARD_ACTIVATED, which navigationFinish maps to no destination. So an
                // OnClickAction raised from this finish screen causes no navigation.
                val action =
                    ActivateSwapCardFragmentDirections.actionActivateSwapCardFragmentToActiveCardFinishFragment(
                        title = event.activateSwapCardResponse.title,
                        subtitle = event.activateSwapCardResponse.subtitle,
                        image = CardFlowResponse.getStatusImage(CardFlowEnum.ACTIVATED.value),
                        icon = CardFlowResponse.getStatusIcon(CardFlowEnum.ACTIVATED.value),
                        action = ActiveCardFinishFragment.Actions.CARD_ACTIVATED
                    )
                navController.navigate(action)
            }
            // A card number error triggers no navigation from the graph.
            OnErrorCardNumber -> Unit
        }
    }

    private fun navigationNip(event: ActivateSwapCardPinFragmentEvent) {
        when (event) {
            is OnSuccess -> {
                // Success after the PIN step shows the same ACTIVATED image and icon as direct
                // activation, but passes NO_ACTION.
                val action =
                    ActivateCardConfirmNIPFragmentDirections.actionActivateCardConfirmNIPFragmentToActiveCardFinishFragment(
                        title = event.activateSwapCardResponse.title,
                        subtitle = event.activateSwapCardResponse.subtitle,
                        image = CardFlowResponse.getStatusImage(CardFlowEnum.ACTIVATED.value),
                        icon = CardFlowResponse.getStatusIcon(CardFlowEnum.ACTIVATED.value),
                        action = ActiveCardFinishFragment.Actions.NO_ACTION
                    )
                navController.navigate(action)
            }
        }
    }

    private fun navigationFinish(event: ActivateCardFinishFragmentEvent) {
        when (event) {
            is OnClickBackToHome -> navCoordinator.onFinishFlow(event)
            is OnClickAction -> {
                // Only ACTIVATE_CARD and CHANGE_ADDRESS lead to a screen. NO_ACTION,
                // CARD_ACTIVATED and any other value give null, and the let below then skips
                // navigation.
                val action: NavDirections? = when (event.action) {
                    ActiveCardFinishFragment.Actions.ACTIVATE_CARD -> ActiveCardFinishFragmentDirections.actionActiveCardFinishFragmentToActivateSwapCardFragment()
                    ActiveCardFinishFragment.Actions.CHANGE_ADDRESS -> ActiveCardFinishFragmentDirections.actionActiveCardFinishFragmentToAskForAddressFragment()
                    else -> null
                }
                action?.let {
                    navController.navigate(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Results coming back from other screens have no effect on this flow.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) = Unit

    /**
     * Covers both CURP screens. OnContinue moves from CURP entry to the information screen,
     * OnClickNotMyData steps back to entry, and OnCurpSaved replays the stored entry step. These
     * moves use raw action ids and bundles, so each bundle key must match the argument name
     * declared for its destination; unlike with the Directions calls elsewhere, the compiler does
     * not check this.
     */
    private fun navigationMandatoryCurp(event: ScreenEvent) {
        when (event) {
            is MandatoryCurpInformationFragmentEvent.OnClickNotMyData -> {
                navController.navigateUp()
            }
            is MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                // If no step was stored, no branch matches and nothing happens. Each branch
                // mirrors the matching branch of navigationStartDestination, including the
                // setStartDestination call, but starts from the CURP information screen.
                when (val nextStep = nextStepAfterMandatoryCurp) {
                    is ShowIntroduction -> {
                        setStartDestination(IntroductionSwapCardName)
                        // The introduction receives nextStep.data under the key curpInformation,
                        // the same key OnContinue uses below.
                        navController.navigate(
                            R.id.action_mandatoryCurpInformationFragment2_to_introductionSwapCardFragment,
                            bundleOf("curpInformation" to nextStep.data)
                        )
                    }
                    is ShowActivateCardFinishFlow -> {
                        setStartDestination(ActivateSwapCardFinishName)
                        // Finish-screen arguments are copied one by one from the stored event,
                        // under keys that must match that destination's argument names.
                        navController.navigate(
                            R.id.action_mandatoryCurpInformationFragment2_to_activeCardFinishFragment,
                            bundleOf(
                                "title" to nextStep.title,
                                "subtitle" to nextStep.subtitle,
                                "image" to nextStep.image,
                                "icon" to nextStep.icon,
                                "action" to nextStep.action
                            )
                        )
                    }
                    is ShowActivateCard -> {
                        setStartDestination(ActivateSwapCardFragmentName)
                        navController.navigate(
                            R.id.action_mandatoryCurpInformationFragment2_to_activateSwapCardFragment
                        )
                    }
                    is ShowAskForAddress -> {
                        setStartDestination(ActivateSwapCardAskForAddressFragmentName)
                        navController.navigate(
                            R.id.action_mandatoryCurpInformationFragment2_to_askForAddressFragment
                        )
                    }
                    is ShowMandatoryCurp -> {
                        // A stored ShowMandatoryCurp has no follow-up screen here, so the flow
                        // ends.
                        navCoordinator.onFinishFlow(event)
                    }
                }
            }
            is MandatoryCurpFragmentEvent.OnClickClose -> {
                // Closing the CURP entry screen ends the whole flow rather than stepping back.
                navCoordinator.onFinishFlow(event)
            }
            is MandatoryCurpFragmentEvent.OnContinue -> {
                // Forwards the CURP information entered on the first screen to the information
                // screen under the key curpInformation.
                navController.navigate(
                    R.id.action_mandatoryCurpFragment2_to_mandatoryCurpInformationFragment2,
                    bundleOf("curpInformation" to event.curpInformation)
                )
            }
        }
    }
}
