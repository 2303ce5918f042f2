/*
 * Drives the card-validation navigation flow. Screens report ScreenEvents to consumeEvent, which
 * picks a handler by event type. Each handler either moves the NavController between the start,
 * address, explanation and random-charge screens, or ends the flow through the INavCoordinator.
 * The start and address screens hand over the card's ValidateCardInfo, which is cached in data so
 * that later screens' events can build navigation arguments from it. Explanation events therefore
 * need a start or address event to have run first. Random-charge outcomes go through
 * processValidateCardFlowResponse, which maps the returned card state to a dialog whose OK button
 * ends the flow, while the dialogs' cancel and dismiss callbacks do nothing.
 */
package com.valriza.pocketpay.validatecards.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.ErrorCode
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.ValidateCardState
import com.valriza.pocketpay.validatecards.model.ImageCardConfig
import com.valriza.pocketpay.validatecards.screen.ValidCardExplanationFragmentDirections
import com.valriza.pocketpay.validatecards.screen.ValidCardExplanationFragmentEvent
import com.valriza.pocketpay.validatecards.screen.ValidateCardAddAddressFragmentDirections
import com.valriza.pocketpay.validatecards.screen.ValidateCardAddAddressFragmentEvent
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentEvent
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName
import com.valriza.pocketpay.validatecards.screen.ValidateCardStartDestinationFragmentDirections
import com.valriza.pocketpay.validatecards.screen.ValidateCardStartDestinationFragmentEvent

class ValidateCardGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
    private val accountManager: IAccountManager
) : FlowGraph {

    private var graph: NavGraph? = null
    /**
     * Card info from the most recent ShowExplanation, ShowRandomCharge or ShowAddAddress event,
     * from either the start or the address screen. It is null until one of those arrives, and each
     * one replaces it. The explanation handler reads it with !!, so an OnClickValidate before any
     * of those events throws.
     */
    private var data: ValidateCardInfo? = null
    private var imageCardConfig: ImageCardConfig? = null
    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        this.startDestination = screenName
    }

    /**
     * Dispatch runs by runtime type in the order written. An event matching none of these types is
     * ignored, and an event that is an instance of more than one listed type goes only to the
     * first match.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        if (screenEvent is ValidateCardStartDestinationFragmentEvent) {
            navigationStartDestination(screenEvent)
        } else if (screenEvent is ValidCardExplanationFragmentEvent) {
            navigationExplanation(screenEvent)
        } else if (screenEvent is ValidateCardRandomChargeFragmentEvent) {
            navigationRandomCharge(screenEvent)
        } else if (screenEvent is ValidateCardGraphEventResult) {
            navigationGeneralEvents(screenEvent)
        } else if (screenEvent is ValidateCardAddAddressFragmentEvent) {
            navigationStartDestinationAddress(screenEvent)
        }
    }

    /**
     * Back from any screen ends the whole flow and forwards the back event itself as the result,
     * rather than popping one screen.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        navCoordinator.onFinishFlow(screenEvent)
    }

    /**
     * Navigation results delivered to this graph are accepted and ignored.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {
    }

    private fun navigationExplanation(
        event: ValidCardExplanationFragmentEvent
    ) {
        when (event) {
            // Requires data from an earlier start or address event. Unlike the ShowRandomCharge
            // paths, there is no fallback here: data.flowResponse must be non-null or the !!
            // throws.
            ValidCardExplanationFragmentEvent.OnClickValidate -> {
                val directions = ValidCardExplanationFragmentDirections
                    .actionValidCardExplanationFragmentToValidateCardRandomChargeFragment(
                        token = data!!.cardId,
                        canRecharge = data!!.flowResponse!!.canRecharge,
                        firstCharge = data!!.flowResponse!!.firstCharge
                    )
                navController.navigate(directions)
            }
        }
    }

    private fun navigationGeneralEvents(
        event: ValidateCardGraphEventResult
    ) {
        // Result events raised directly by a screen are forwarded unchanged as the flow's outcome.
        navCoordinator.onFinishFlow(event)
    }

    private fun navigationStartDestination(
        event: ValidateCardStartDestinationFragmentEvent
    ) {
        // Terminal card states end the flow at once without navigating, and CardIsInReview always
        // carries false here. The Show* events cache the event's data and image before navigating,
        // because later handlers read the cached data.
        when (event) {
            is ValidateCardStartDestinationFragmentEvent.ValidateCardInReview -> {
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.CardIsInReview(false))
            }
            is ValidateCardStartDestinationFragmentEvent.ValidateCardInvalid -> {
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.CardIsInvalid)
            }
            is ValidateCardStartDestinationFragmentEvent.ValidateCardValid -> {
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.ValidateCardSuccessful(event.cardId))
            }
            is ValidateCardStartDestinationFragmentEvent.ValidateCardErrorResponse -> {
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.ValidateErrorResponse)
            }

            is ValidateCardStartDestinationFragmentEvent.ShowExplanation -> {
                // Cache first: the explanation screen's later OnClickValidate reads cardId and
                // flowResponse from this field, not from its navigation arguments.
                this.data = event.data
                this.imageCardConfig = event.image
                val directions =
                    ValidateCardStartDestinationFragmentDirections
                        .actionValidateCardStartDestinationFragmentToValidCardExplanationFragment(
                            token = data!!.cardId,
                            cardNumber = data!!.cardNumber
                        )
                navController.navigate(directions)
            }

            is ValidateCardStartDestinationFragmentEvent.ShowRandomCharge -> {
                this.data = event.data
                this.imageCardConfig = event.image

                // A missing flowResponse falls back to false for both flags. For example, data
                // with flowResponse null navigates with canRecharge=false and firstCharge=false.
                val directions =
                    ValidateCardStartDestinationFragmentDirections
                        .actionValidateCardStartDestinationFragmentToValidateCardRandomChargeFragment(
                            token = data!!.cardId,
                            canRecharge = data!!.flowResponse?.canRecharge ?: false,
                            firstCharge = data!!.flowResponse?.firstCharge ?: false
                        )
                navController.navigate(directions)
            }
            is ValidateCardStartDestinationFragmentEvent.ShowAddAddress -> {
                this.data = event.data
                this.imageCardConfig = event.image
                // The address screen receives the whole ValidateCardInfo rather than just the
                // token. Its own ShowExplanation and ShowRandomCharge events carry data back,
                // which then replaces the cached value.
                val directions =
                    ValidateCardStartDestinationFragmentDirections
                        .actionValidateCardStartDestinationFragmentToValidateCardAddAddressFragment(
                            data = data!!
                        )
                navController.navigate(directions)
            }
            else -> {}
        }
    }

    private fun navigationStartDestinationAddress(
        event: ValidateCardAddAddressFragmentEvent
    ) {
        // Mirrors the start-destination Show* branches but uses the address screen's directions,
        // so the same event names reach the same explanation and random-charge screens from a
        // different origin. Other address events are ignored.
        when (event) {
            is ValidateCardAddAddressFragmentEvent.ShowExplanation -> {
                this.data = event.data
                this.imageCardConfig = event.image
                val directions = ValidateCardAddAddressFragmentDirections
                    .actionValidateCardAddAddressFragmentToValidCardExplanationFragment(
                        token = data!!.cardId,
                        cardNumber = data!!.cardNumber
                    )
                navController.navigate(directions)
            }
            is ValidateCardAddAddressFragmentEvent.ShowRandomCharge -> {
                this.data = event.data
                this.imageCardConfig = event.image
                val directions =
                    ValidateCardAddAddressFragmentDirections
                        .actionValidateCardAddAddressFragmentToValidateCardRandomChargeFragment(
                            token = data!!.cardId,
                            canRecharge = data!!.flowResponse?.canRecharge ?: false,
                            firstCharge = data!!.flowResponse?.firstCharge ?: false
                        )
                navController.navigate(directions)
            }
            else -> {}
        }
    }

    private fun navigationRandomCharge(
        event: ValidateCardRandomChargeFragmentEvent
    ) {
        when (event) {
            is ValidateCardRandomChargeFragmentEvent.OnValidateRandomCharge -> {
                // A failed validation result is not handled here. The flow ends only when the user
                // taps OK on the success dialog, and cancel or dismiss do nothing.
                if (event.res.isSuccess) {
                    navCoordinator.showMessage(
                        title = "¡Felicidades!",
                        body = "Tú tarjeta ya se encuentra validada",
                        emoji = "🎊",
                        listener = object :
                            MessageDialog.MessageDialogListener {
                            override fun onOkClicked() {
                                // Finishes as ValidateCardSuccessful with the event's cardId. A
                                // VERIFIED state reached through OnNewCharge instead finishes as
                                // CardIsVerified, with no id.
                                navCoordinator.onFinishFlow(
                                    ValidateCardGraphEventResult.ValidateCardSuccessful(
                                        event.cardId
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
            }
            is ValidateCardRandomChargeFragmentEvent.OnNewCharge -> {
                // The response to a new charge request is routed through the shared state mapper
                // instead of being handled inline.
                processValidateCardFlowResponse(event.res)
            }
            is ValidateCardRandomChargeFragmentEvent.ValidateWithSupport -> {
                // Both the support option and validate-later end the flow with the same
                // ValidateLater result, so the receiver cannot tell them apart.
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.ValidateLater)
            }
            // Matched by equality rather than by is, so OnClickValidateLater has to be a single
            // object instance.
            ValidateCardRandomChargeFragmentEvent.OnClickValidateLater -> {
                navCoordinator.onFinishFlow(ValidateCardGraphEventResult.ValidateLater)
            }
            else -> {}
        }
    }

    /**
     * Maps a charge response. On success, the card's state picks a dialog or no action. On
     * failure, only the FAIL_CHARGE error code produces a dialog, and every other error is
     * dropped.
     */
    private fun processValidateCardFlowResponse(
        res: Result<ValidateCardFlowResponse>
    ) {
        if (res.isSuccess) {
            // A successful Result is assumed to carry a non-null result. RANDOM_CHARGE shows an
            // informational dialog with no listener, so the flow stays on the current screen for
            // the user to enter the new amount.
            if (res.result!!.state == ValidateCardState.RANDOM_CHARGE) {
                navCoordinator.showMessage(
                    title = "Listo",
                    body = "Hemos hecho otro cargo, por favor ingresa el monto.",
                    emoji = "🎊"
                )
            } else if (res.result?.state == ValidateCardState.RANDOM_CHARGE) {
                if (data != null) {
                    val currentFragmentId = navController.currentDestination?.id
                    if (currentFragmentId == R.id.validCardExplanationFragment) {
                        navController.navigate(
                            ValidCardExplanationFragmentDirections
                                .actionValidCardExplanationFragmentToValidateCardRandomChargeFragment(
                                    token = data!!.cardId,
                                    canRecharge = res.result!!.canRecharge,
                                    firstCharge = res.result!!.firstCharge
                                )
                        )
                    } else if (currentFragmentId == R.id.validateCardStartDestinationFragment) {
                        navController.navigate(
                            ValidateCardStartDestinationFragmentDirections
                                .actionValidateCardStartDestinationFragmentToValidateCardRandomChargeFragment(
                                    token = data!!.cardId,
                                    canRecharge = res.result!!.canRecharge,
                                    firstCharge = res.result!!.firstCharge
                                )
                        )
                    }
                }
            } else {
                // Each terminal state ends the flow only after the user taps OK on its dialog:
                // INVALID_CARD leads to CardIsInvalid, IN_REVIEW to CardIsInReview(false), and
                // VERIFIED to CardIsVerified.
                when (res.result?.state) {
                    ValidateCardState.INVALID_CARD -> {
                        navCoordinator.showMessage(
                            title = "¡Ups!",
                            body = "No puedes ocupar esta tarjeta",
                            emoji = "🙊",
                            listener = object :
                                MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                    navCoordinator.onFinishFlow(ValidateCardGraphEventResult.CardIsInvalid)
                                }

                                override fun onCancelClicked() {
                                }

                                override fun onDismiss() {
                                }
                            }
                        )
                    }
                    ValidateCardState.IN_REVIEW -> {
                        navCoordinator.showMessage(
                            title = "En Revisión",
                            body = "Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
                            emoji = "☝",
                            listener = object :
                                MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                    navCoordinator.onFinishFlow(
                                        ValidateCardGraphEventResult.CardIsInReview(
                                            false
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
                    ValidateCardState.VERIFIED -> {
                        navCoordinator.showMessage(
                            title = "¡Felicidades!",
                            body = "Tú tarjeta ya se encuentra validada",
                            emoji = "🎊",
                            listener = object :
                                MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                    navCoordinator.onFinishFlow(
                                        ValidateCardGraphEventResult.CardIsVerified
                                    )
                                }

                                override fun onCancelClicked() {

                                }

                                override fun onDismiss() {
                                }
                            }
                        )
                    }
                    // UNHANDlER shows an error but does not end the flow. PHOTO_VALIDATION, any
                    // other state and a null result do nothing.
                    ValidateCardState.UNHANDlER -> {
                        navCoordinator.showError(
                            "Ocurrió un error en la información, por favor comunícate con soporte."
                        )
                    }
                    ValidateCardState.PHOTO_VALIDATION -> {}
                    else -> {}
                }
            }
        } else {
            // A failed Result is assumed to carry a non-null error, whose errorCode is compared
            // with the numeric code of ErrorCode.FAIL_CHARGE.
            if (res.error!!.errorCode == ErrorCode.FAIL_CHARGE.code) {
                showChargeError(res.error!!.errorMessage)
            }
        }
    }

    /**
     * Shows the server's error message as the dialog body. OK ends the whole flow and passes
     * ValidateCardRandomChargeFragmentName as the finishing event rather than a
     * ValidateCardGraphEventResult.
     */
    private fun showChargeError(errorMessage: String) {
        navCoordinator.showMessage(
            title = "Ups",
            body = errorMessage,
            emoji = "🙊",
            listener = object :
                MessageDialog.MessageDialogListener {
                override fun onOkClicked() {
                    navCoordinator.onFinishFlow(ValidateCardRandomChargeFragmentName)
                }

                override fun onCancelClicked() {
                }

                override fun onDismiss() {
                }
            },
            "Ok"
        )
    }

    private fun initData() {
    }
}
