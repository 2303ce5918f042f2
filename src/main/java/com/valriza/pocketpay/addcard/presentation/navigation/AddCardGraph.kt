/*
 * Turns the add-card flow's screen events into navigation, and decides when back or completion
 * leaves the flow. consumeEvent sends each event to a handler for its screen, and the handler
 * either navigates with the NavController or hands control to the INavCoordinator to finish the
 * flow or open the card-validation graph. startDestionation is the shared state: it marks which
 * screen counts as the flow's first, so back from that screen ends the flow. Validation results
 * return through onNavigationResult, which goes back to the add-card screen and passes the result
 * on.
 */
package com.valriza.pocketpay.addcard.presentation.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragment
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentDirections
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentEvent
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardFragmentName
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardWarningFragmentDirections
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardWarningFragmentEvent
import com.valriza.pocketpay.addcard.presentation.ui.fragment.AddCardWarningFragmentName
import com.valriza.pocketpay.addcard.presentation.ui.fragment.SaveCardAddressFragmentEvent
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler

class AddCardGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
) : FlowGraph {

    /**
     * Holds the screen whose back press ends the flow, and onBack compares incoming events against
     * it.
     */
    private var startDestionation: ScreenEvent? = null

    /**
     * Sets the start to the warning screen by default, and a later setStartDestination call
     * replaces it.
     */
    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestionation = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is AddCardWarningFragmentEvent -> navigationAddCardWarning(screenEvent)
            is AddCardFragmentEvent -> navigationAddCard(screenEvent)
            is SaveCardAddressFragmentEvent -> navigationSaveCardAddress(screenEvent)
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Compares with equality, so only the screen currently marked as start finishes the flow
        // and any other screen pops one level.
        if (startDestionation == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // Pops down to the add-card screen and keeps it. A false return means that screen was not
        // on the back stack, and the result is dropped.
        val isPopped = navController.popBackStack(R.id.addCardFragment, false)
        if (isPopped) {
            navCoordinator.currentFragment?.let {
                // Delivers the result only when the top fragment after popping is an
                // AddCardFragment.
                if (it is AddCardFragment) {
                    it.processValidateCardResult(eventResult)
                }
            }
        }
    }

    private fun initData() {
        startDestionation = AddCardWarningFragmentName
    }

    private fun navigationAddCardWarning(event: AddCardWarningFragmentEvent) {
        when (event) {
            is AddCardWarningFragmentEvent.OnClickAddCardWithNameButton -> {
                val directions =
                    AddCardWarningFragmentDirections.actionAddCardWarningFragmentToAddCardFragment()
                navController.navigate(directions)
                // From here on, back from the add-card screen finishes the flow instead of
                // returning to the warning screen.
                startDestionation = AddCardFragmentName
            }
        }
    }

    private fun navigationAddCard(event: AddCardFragmentEvent) {
        when (event) {
            is AddCardFragmentEvent.OnClickContinueWithAddress -> {
                val directions = AddCardFragmentDirections
                    .actionAddCardFragmentToSaveCardAddressFragment(event.card, event.userInput)
                navController.navigate(directions)
            }
            is AddCardFragmentEvent.OnAddedCardSuccessful -> {}
            is AddCardFragmentEvent.OnAddCardAndValidate,
            AddCardFragmentEvent.OnAddCardAndIsInReview,
            AddCardFragmentEvent.OnAddCardAndNotValidate -> {
                // All three of these outcomes end the flow, passing the event to the coordinator.
                navCoordinator.onFinishFlow(event)
            }
        }
    }

    private fun navigationSaveCardAddress(event: SaveCardAddressFragmentEvent) {
        when (event) {
            is SaveCardAddressFragmentEvent.OnCardSaved -> {
                val uri = ValidateCardUriHandler.getUriFromId(
                    cardId = event.card.id,
                    cardNumber = event.card.cardNumber,
                    comesFromAddCard = true,
                )

                // Hands the validation URI, marked as coming from add card, to the coordinator
                // together with this graph.
                navCoordinator.navigateToGraph(uri, this)
            }
        }
    }
}
