/*
 * Decides which screen opens first in the card-validation flow. onCreateView passes the navigation
 * argument straight to processData. If that data has no flowResponse, processData asks the view
 * model for it. The GetValidateCardFlow reply, observed from onViewCreated, then goes back into
 * processData. Once a flow is present, the card is looked up in the current user's wallet to build
 * an ImageCardConfig. The code then either sets a start destination on navCoordinator and posts a
 * screen event, or shows a message dialog whose OK button posts the event.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateCardStartDestinationBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.utils.extension.toNetwork
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.ValidateCardState
import com.valriza.pocketpay.validatecards.model.ImageCardConfig
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardStartDestinationRequestEvent
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardStartDestinationResponseEvent
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardStartDestinationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This fragment gets the card data from its arguments and, when needed, gets the flow to know
 * which screen will be the start destination for the navigation.
 */
class ValidateCardStartDestinationFragment : BaseFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentValidateCardStartDestinationBinding? = null
    /**
     * Asserts _binding is non-null, so reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: ValidateCardStartDestinationViewModel by viewModel<ValidateCardStartDestinationViewModel>()

    /**
     * Built by navArgs from the fragment's arguments through
     * ValidateCardStartDestinationFragmentArgs.fromBundle, which throws if "data" is missing or
     * null.
     */
    private val args: ValidateCardStartDestinationFragmentArgs by navArgs()

    override fun getScreen(): ScreenEvent = ValidateCardStartDestinationFragmentName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentValidateCardStartDestinationBinding.inflate(inflater, container, false)
        // Routing starts before the view is returned; processData uses args, accountManager and
        // the view model, never the binding.
        processData(args.data)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not register a second one.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is ValidateCardStartDestinationResponseEvent.GetValidateCardFlow -> {
                    processResponse(it.response)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Feeds a successful flow lookup back into processData for a second routing pass; the code
     * asserts result non-null on success and error non-null otherwise.
     */
    private fun processResponse(response: Result<ValidateCardInfo>) {
        when {
            response.isSuccess -> processData(response.result!!)
            else -> {
                // Error dialog with no title; the lambda passed as its callback posts
                // ValidateCardErrorResponse.
                showError(
                    null,
                    response.error!!.errorMessage,
                    {
                        postScreenEvent(
                            ValidateCardStartDestinationFragmentEvent.ValidateCardErrorResponse
                        )
                    }
                )
            }
        }
    }

    /**
     * Routing runs in two passes. Data without flowResponse only triggers a GetValidateCardFlow
     * request. Data with a flowResponse is routed. For example, args with flowResponse null send a
     * request, and a successful reply carrying a flowResponse comes back here and reaches the
     * inner when.
     */
    private fun processData(data: ValidateCardInfo) {
        when {
            data.flowResponse != null -> {
                // Finds the wallet item with the same id as data.cardId and converts it into a
                // Card, whose brand, last four digits, bank and holder fill the config.
                val card = accountManager.currentUser.wallet.find { it.id == data.cardId }
                    .let {
                        Card.fromWalletItem(it)
                    }

                // Second lookup of the same wallet item; a missing item and hasAddress false both
                // count as no address.
                val addressAdded = accountManager.currentUser.wallet.find { it.id == data.cardId }?.hasAddress ?: false

                // The same config goes with the ShowAddAddress, ShowExplanation and
                // ShowRandomCharge events.
                val config = ImageCardConfig(
                    network = card.brand.toNetwork(),
                    lastfour = card.last4,
                    bankName = card.bank,
                    cardId = data.cardId,
                    name = card.cardHolder
                )

                // The address check comes first, so a card without an address goes to the
                // add-address screen whatever its flow state. With an address, state UNHANDlER
                // posts nothing and shows nothing.
                when {
                    !addressAdded -> {
                        // The start destination is set before the event is posted; if
                        // navCoordinator is null, only the posting happens.
                        navCoordinator?.setStartDestination(ValidateCardAddAddressFragmentName)
                        postScreenEvent(ValidateCardStartDestinationFragmentEvent.ShowAddAddress(data, config))
                    }
                    data.flowResponse?.state != ValidateCardState.UNHANDlER -> {
                        val resId =
                            ValidateCardUriHandler.getStartDestination(data = data)
                        // The result is matched against three negative codes, which show dialogs,
                        // and two destination ids, which navigate; any other value does nothing.
                        when (resId) {
                            // Card is in review
                            -10 -> {
                                // Only onOkClicked posts an event; cancelling or dismissing this
                                // dialog posts nothing.
                                showMessage(
                                    title = "En Revisión",
                                    body = "Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
                                    emoji = "☝",
                                    listener = object : MessageDialog.MessageDialogListener {
                                        override fun onOkClicked() {
                                            postScreenEvent(ValidateCardStartDestinationFragmentEvent.ValidateCardInReview)
                                        }

                                        override fun onCancelClicked() {

                                        }

                                        override fun onDismiss() {

                                        }
                                    }
                                )
                            }
                            // Card is not allowed
                            -11 -> {
                                showMessage(
                                    title = "¡Ups!",
                                    body = "No puedes ocupar esta tarjeta",
                                    emoji = "\uD83D\uDE4A",
                                    listener = object : MessageDialog.MessageDialogListener {
                                        override fun onOkClicked() {
                                            // Same pattern as the review dialog: only OK moves the
                                            // flow on, here with ValidateCardInvalid.
                                            postScreenEvent(ValidateCardStartDestinationFragmentEvent.ValidateCardInvalid)

                                        }

                                        override fun onCancelClicked() {

                                        }

                                        override fun onDismiss() {

                                        }
                                    }
                                )
                            }
                            // Card is already validated
                            -12 -> {
                                showMessage(
                                    title = "¡Felicidades!",
                                    body = "Tú tarjeta ya se encuentra validada",
                                    emoji = "\uD83C\uDF8A",
                                    listener = object : MessageDialog.MessageDialogListener {
                                        override fun onOkClicked() {
                                            // Carries the card id so whatever handles
                                            // ValidateCardValid knows which card is already
                                            // validated.
                                            postScreenEvent(
                                                ValidateCardStartDestinationFragmentEvent.ValidateCardValid(
                                                    cardId = data.cardId
                                                )
                                            )
                                        }

                                        override fun onCancelClicked() {

                                        }

                                        override fun onDismiss() {

                                        }
                                    }
                                )
                            }
                            R.id.validCardExplanationFragment -> {
                                // Each destination id is paired with its screen name for the
                                // coordinator, and its event carries both data and config.
                                navCoordinator?.setStartDestination(ValidCardExplanationFragmenName)
                                postScreenEvent(
                                    ValidateCardStartDestinationFragmentEvent.ShowExplanation(data, config)
                                )
                            }
                            R.id.validateCardRandomChargeFragment -> {
                                navCoordinator?.setStartDestination(ValidateCardRandomChargeFragmentName)
                                postScreenEvent(
                                    ValidateCardStartDestinationFragmentEvent.ShowRandomCharge(data, config)
                                )
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }

            }
            else -> {
                // No flowResponse yet, so the card id and number are sent to the view model; the
                // reply comes back through processResponse.
                val cardId = data.cardId
                val cardNumber = data.cardNumber
                viewModel.postEvent(
                    ValidateCardStartDestinationRequestEvent.GetValidateCardFlow(cardId = cardId, cardNumber = cardNumber)
                )
            }
        }
    }
}
