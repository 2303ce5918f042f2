/*
 * Chooses where the card-activation flow starts, based on the navigation argument data, and sends
 * the matching screen event to the nav coordinator. onCreateView inflates the layout and runs
 * processData before returning the view, so routing happens while the view is being created. When
 * the current user needs a CURP, the coordinator's start destination becomes the mandatory CURP
 * screen and the chosen event is wrapped in ShowMandatoryCurp. Otherwise the event is sent as it
 * is, or nothing is sent when no known destination matched.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardUriHandler
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName

class ActivateCardStartDestinationFragment : BaseFragment() {
    private val args: ActivateCardStartDestinationFragmentArgs by navArgs()

    override fun getScreen(): ScreenEvent {
        return ActivateCardStartDestinationFragmentName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_activate_card_start_destination, container, false)
        processData()
        return view
    }

    private fun processData() {
        val data = args.data
        val flowEvent = when (ActivateSwapCardUriHandler.getStartDestination(data)) {
            R.id.introductionSwapCardFragment -> ActivateCardStartDestinationFragmentEvent.ShowIntroduction(data)
            R.id.activeCardFinishFragment -> {
                // Example: a status equal to CardFlowEnum.DELIVERED.value gives ACTIVATE_CARD,
                // OUT_COVERAGE.value gives CHANGE_ADDRESS, and any other status gives NO_ACTION.
                val action = when (data.status) {
                    CardFlowEnum.DELIVERED.value -> ActiveCardFinishFragment.Actions.ACTIVATE_CARD
                    CardFlowEnum.OUT_COVERAGE.value -> ActiveCardFinishFragment.Actions.CHANGE_ADDRESS
                    else -> ActiveCardFinishFragment.Actions.NO_ACTION
                }
                // A null title or subtitle becomes an empty string, because the finish directions
                // take non-null Strings.
                ActivateCardStartDestinationFragmentEvent.ShowActivateCardFinishFlow(
                    data.title ?: "",
                    data.subtitle ?: "",
                    data.image,
                    data.icon,
                    action
                )
            }
            R.id.activateSwapCardFragment -> ActivateCardStartDestinationFragmentEvent.ShowActivateCard
            R.id.askForAddressFragment -> ActivateCardStartDestinationFragmentEvent.ShowAskForAddress
            else -> null
        }
        // flowEvent can be null here; in the CURP branch it is still passed inside
        // ShowMandatoryCurp rather than dropped.
        if (accountManager.currentUser.needCURP) {
            // If navCoordinator is null, both calls are skipped without any error, and no
            // navigation happens.
            navCoordinator?.setStartDestination(MandatoryCurpFragmentName)
            navCoordinator?.onScreenEvent(ActivateCardStartDestinationFragmentEvent.ShowMandatoryCurp(args.data, flowEvent))
        } else if (flowEvent != null) {
            navCoordinator?.onScreenEvent(flowEvent)
        }
    }

}
