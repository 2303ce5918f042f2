/*
 * Turns the screen events of one payment flow into navigation actions and keeps a single
 * PaymentData for the flow, which collects the chosen recipient. consumeEvent sends each event, by
 * its type, to a handler for that screen. The handler then does one of three things: it moves
 * within the NavController graph, it hands off to another graph through the coordinator cast to
 * INavCoordinator, or it ends the flow. The start destination, which the CURP step resets, decides
 * whether back ends the flow or only pops a screen. The CURP-saved event can resume the flow only
 * if an earlier start or selection event has already filled data; otherwise it ends the flow.
 */
package com.valriza.pocketpay.payment.navigation

import android.os.Bundle

import androidx.navigation.NavController

import com.valriza.pocketpay.R
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentEvent
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent
import com.valriza.pocketpay.payment.screen.PaymentFragment
import com.valriza.pocketpay.payment.screen.PaymentFragmentDirections
import com.valriza.pocketpay.payment.screen.PaymentFragmentEvent
import com.valriza.pocketpay.payment.screen.PaymentFragmentName
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragmentEvent
import com.valriza.pocketpay.payment.screen.PaymentStartDestinationFragmentDirections
import com.valriza.pocketpay.payment.screen.PaymentStartDestinationFragmentEvent
import com.valriza.pocketpay.receivers.navigation.ReceiverUriHandler
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentDirections
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentEvent
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentName
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler

/**
 * Holds the state of one flow: the PaymentData built up so far and the event that counts as its
 * start screen.
 */
class PayToAnyGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController
) : FlowGraph {
    /**
     * Null until a start event or a selection fills it. Later selections change this same object
     * in place, so values set earlier, such as paymentMethod, can carry over to the payment
     * screen.
     */
    private var data: PaymentData? = null

    init {
        initData()
    }

    /**
     * Compared by equality in onBack. While it is null, no event matches it, so back always pops a
     * screen instead of ending the flow.
     */
    private var startDestination: ScreenEvent? = null

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * The when is a statement, not an expression, so an event of any other type is ignored without
     * error.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is PaymentStartDestinationFragmentEvent -> navigationStartDestination(screenEvent)
            is PaymentFragmentEvent -> navigationPayment(screenEvent)
            is PickContactsFragmentEvent -> navigationPickContact(screenEvent)
            is PaymentPreviewFragmentEvent -> navigationPaymentPreview(screenEvent)
            is ReceiverListFragmentEvent -> navigationReceiverList(screenEvent)
            is MandatoryCurpFragmentEvent -> navigationMandatoryCurp(screenEvent)
            is MandatoryCurpInformationFragmentEvent -> navigationMandatoryCurp(screenEvent)
        }
    }

    /**
     * Back on the start screen ends the whole flow. For example, after OnCurpSaved sets
     * PaymentFragmentName as the start, back from the payment screen ends the flow instead of
     * returning to the CURP screens.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // Pops one destination before reading currentFragment, so the lookup sees the screen that
        // was under the one on top.
        navController.navigateUp()
        val currentFragment = navCoordinator.currentFragment

        if (currentFragment != null) {
            val payment = currentFragment as? PaymentFragment
            payment?.run {
            }
        }
    }

    /**
     * Every branch stores event.data before it navigates, so the contact, receiver and CURP
     * handlers can later merge into it or resume from it.
     */
    private fun navigationStartDestination(event: PaymentStartDestinationFragmentEvent) {
        when (event) {
            is PaymentStartDestinationFragmentEvent.ShowSelectContact -> {
                data = event.data

                // isRequest = false marks the pay side of the contact picker; hasPickedClabe is
                // passed through unchanged.
                navController.navigate(
                    PaymentStartDestinationFragmentDirections
                        .actionPaymentStartDestinationFragmentToPickContactsFragment2(
                            isRequest = false,
                            hasPickedClabe = event.hasPickedClabe
                        )
                )
            }

            is PaymentStartDestinationFragmentEvent.ShowPayment -> {
                data = event.data
                navController.navigate(
                    PaymentStartDestinationFragmentDirections.actionPaymentStartDestinationFragmentToPaymentFragment2(
                        event.data
                    )
                )
            }

            is PaymentStartDestinationFragmentEvent.ShowSelectReceiver -> {
                data = event.data

                // The receiver list receives only the identifier; the rest of the data stays in
                // the field until a receiver is picked.
                navController.navigate(
                    PaymentStartDestinationFragmentDirections.actionPaymentStartDestinationFragmentToReceiverListFragment(
                        event.data.identifier
                    )
                )
            }

            is PaymentStartDestinationFragmentEvent.ShowMandatoryCurp -> {
                data = event.data
                // No arguments are passed; OnCurpSaved later reads the stored data to decide where
                // to resume.
                navController.navigate(
                    PaymentStartDestinationFragmentDirections.actionPaymentStartDestinationFragmentToMandatoryCurpFragment()
                )
            }
        }
    }

    private fun navigationPayment(event: PaymentFragmentEvent) {
        when (event) {
            is PaymentFragmentEvent.PaymentFailed -> {
                navCoordinator.onFinishFlow(event)
            }

            // The as cast throws ClassCastException if the coordinator is not an INavCoordinator.
            // Passing this names the graph to come back to.
            PaymentFragmentEvent.ShowAddCard -> {
                (navCoordinator as INavCoordinator).navigateToGraph(
                    Features.ADD_CARD.startUri,
                    this
                )
            }

            is PaymentFragmentEvent.ShowValidateCard -> {
                (navCoordinator as INavCoordinator).navigateToGraph(
                    ValidateCardUriHandler.Companion.getUriFromId(
                        event.cardId,
                        event.last4,
                        false,
                        false
                    ),
                    this
                )
            }

            is PaymentFragmentEvent.ShowPaymentPreview -> {
                // The preview receives transactionInfo and isPhone directly from the event, not
                // from the stored data.
                navController.navigate(
                    PaymentFragmentDirections.actionPaymentFragment2ToPaymentPreviewFragment(
                        event.transactionInfo,
                        event.isPhone
                    )
                )
            }
        }
    }

    private fun navigationPickContact(event: PickContactsFragmentEvent) {
        when (event) {
            is PickContactsFragmentEvent.ContactHasBeenSelected -> {
                // With data already present, the contact fields overwrite it but type stays as it
                // was. paymentMethod changes only if it is still null, so a method set at the
                // start survives a contact that has another one. With no data, a new PaymentData
                // is made with type "PAY_TO_CONTACT".
                data?.apply {
                    identifier = event.userThird.Identifier
                    displayName = event.userThird.DisplayName
                    description = event.userThird.Description
                    imageIdentifier = event.userThird.ImageLink
                    if (paymentMethod == null) {
                        paymentMethod = event.userThird.PaymentMethod
                    }
                    sourceType = event.userThird.SourceType
                } ?: run {
                    data = PaymentData(
                        identifier = event.userThird.Identifier,
                        displayName = event.userThird.DisplayName,
                        description = event.userThird.Description,
                        imageIdentifier = event.userThird.ImageLink,
                        paymentMethod = event.userThird.PaymentMethod,
                        type = "PAY_TO_CONTACT",
                        sourceType = event.userThird.SourceType
                    )
                }

                // Navigates by action id with a hand-built Bundle, putting data under the key
                // "data" instead of going through the generated Directions.
                val bundle = Bundle()
                bundle.putParcelable("data", data)
                navController.navigate(
                    R.id.action_pickContactsFragment2_to_paymentFragment2, bundle
                )
            }

            // Without contact permission the flow cannot go on, so it ends.
            PickContactsFragmentEvent.PermissionDenied -> navCoordinator.onFinishFlow(event)
        }
    }

    private fun navigationPaymentPreview(event: PaymentPreviewFragmentEvent) {
        when (event) {
            // A failed payment goes one screen up, leaving the flow open, while a success ends it.
            PaymentPreviewFragmentEvent.OnPaymentError -> {
                navController.navigateUp()
            }

            is PaymentPreviewFragmentEvent.PaymentSuccess -> navCoordinator.onFinishFlow(event)
        }
    }

    private fun navigationReceiverList(event: ReceiverListFragmentEvent) {
        when (event) {
            is ReceiverListFragmentEvent.OnSelectReceiver -> {
                // A receiver without id is a bare account, paid through SPEI
                val paymentType = if (event.receiver.id == null) {
                    PaymentType.PAY_TO_ACCOUNT
                } else {
                    PaymentType.PAY_TO_RECEIVER
                }
                // sourceType is always assigned, so it becomes null for a receiver that has an id
                // and replaces any earlier value.
                val source =
                    if (event.receiver.id == null) "spei" else null

                // Unlike the contact branches, this merge sets type from the receiver and leaves
                // description and paymentMethod as they were. For example, a receiver whose id is
                // null gets identifier = hiddenPan, type PAY_TO_ACCOUNT and sourceType "spei".
                data?.apply {
                    identifier = event.receiver.id ?: event.receiver.hiddenPan
                    displayName = event.receiver.displayName
                    imageIdentifier = event.receiver.imageUrl
                    type = paymentType.name
                    sourceType = source
                } ?: run {
                    data = PaymentData(
                        identifier = event.receiver.id ?: event.receiver.hiddenPan,
                        displayName = event.receiver.displayName,
                        imageIdentifier = event.receiver.imageUrl,
                        type = paymentType.name,
                        sourceType = source
                    )
                }

                // data!! cannot fail here, because both branches above leave data non-null.
                navController.navigate(
                    ReceiverListFragmentDirections.actionReceiverListFragmentToPaymentFragment2(
                        data!!
                    )
                )
            }

            is ReceiverListFragmentEvent.OnSelectEditReceiver -> {
                // Editing hands off to the receiver graph, using a URI built from the selected
                // receiver.
                val getFromUri = ReceiverUriHandler.getUriFromData(event.receiver)
                (navCoordinator as INavCoordinator).navigateToGraph(getFromUri, this)
            }

            is ReceiverListFragmentEvent.OnSelectNewReceiver -> {
                // A given pan goes into the URI so the new receiver starts with it; without one,
                // the plain start URI of the feature is used.
                val uri = if (event.pan != null) {
                    ReceiverUriHandler.getUriFromPan(event.pan)
                } else {
                    Features.CREATE_EDIT_RECEIVER.startUri
                }
                (navCoordinator as INavCoordinator).navigateToGraph(uri, this)
            }

            is ReceiverListFragmentEvent.OnSelectUserThird -> {
                // The same merge as a contact selection, plus isCashIn from isSwapBalance. On
                // existing data, type is again left unchanged.
                data?.apply {
                    isCashIn = event.isSwapBalance
                    identifier = event.userThird.Identifier
                    displayName = event.userThird.DisplayName
                    description = event.userThird.Description
                    imageIdentifier = event.userThird.ImageLink
                    if (paymentMethod == null) {
                        paymentMethod = event.userThird.PaymentMethod
                    }
                    sourceType = event.userThird.SourceType
                } ?: run {
                    data = PaymentData(
                        identifier = event.userThird.Identifier,
                        displayName = event.userThird.DisplayName,
                        description = event.userThird.Description,
                        imageIdentifier = event.userThird.ImageLink,
                        paymentMethod = event.userThird.PaymentMethod,
                        type = "PAY_TO_CONTACT",
                        sourceType = event.userThird.SourceType
                    ).apply { isCashIn = event.isSwapBalance }
                }

                navController.navigate(
                    ReceiverListFragmentDirections.actionReceiverListFragmentToPaymentFragment2(
                        data!!
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Takes a plain ScreenEvent because it handles both CURP event families, matching them by
     * value or by type.
     */
    private fun navigationMandatoryCurp(event: ScreenEvent) {
        when (event) {
            MandatoryCurpFragmentEvent.OnClickClose -> navCoordinator.onFinishFlow(event)

            is MandatoryCurpFragmentEvent.OnContinue -> {
                // Passes curpInformation under the key "curpInformation" to the information
                // screen.
                navController.navigate(
                    R.id.action_mandatoryCurpFragment_to_mandatoryCurpInformationFragment,
                    Bundle().apply {
                        putParcelable("curpInformation", event.curpInformation)
                    }
                )
            }

            // Returns to the CURP form so the user can enter the data again.
            MandatoryCurpInformationFragmentEvent.OnClickNotMyData -> navController.navigateUp()

            is MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                // Without stored data there is no screen to resume on, so saving the CURP ends the
                // flow.
                if (data != null) {
                    // Resume the flow where it would have started without the CURP step
                    val destinationId = PaymentUriHandler.getStartDestination(data!!)

                    // Each branch calls setStartDestination before navigating, so back from the
                    // resumed screen ends the flow instead of going back into the CURP screens. An
                    // id that matches no branch causes no navigation.
                    when (destinationId) {
                        R.id.paymentFragment2 -> {
                            setStartDestination(PaymentFragmentName)
                            navController.navigate(
                                R.id.action_mandatoryCurpInformationFragment_to_paymentFragment2,
                                Bundle().apply { putParcelable("data", data) }
                            )
                        }

                        R.id.pickContactsFragment2 -> {
                            // Account payments resume on the receiver list, with the stored
                            // identifier passed as "pan". Any other type goes to the contact
                            // picker with both flags false.
                            if (data!!.type == PaymentType.PAY_TO_ACCOUNT.toString()) {
                                setStartDestination(ReceiverListFragmentName)
                                navController.navigate(
                                    R.id.action_mandatoryCurpInformationFragment_to_receiverListFragment,
                                    Bundle().apply { putString("pan", data!!.identifier) }
                                )
                            } else {
                                setStartDestination(PickContactsFragmentName)
                                navController.navigate(
                                    R.id.action_mandatoryCurpInformationFragment_to_pickContactsFragment2,
                                    Bundle().apply {
                                        putBoolean("isRequest", false)
                                        putBoolean("hasPickedClabe", false)
                                    }
                                )
                            }
                        }

                        // A start on the receiver editor resumes on the receiver list instead of
                        // the editor, again with the identifier passed as "pan".
                        R.id.createEditReceiverFragment -> {
                            setStartDestination(ReceiverListFragmentName)
                            navController.navigate(
                                R.id.action_mandatoryCurpInformationFragment_to_receiverListFragment,
                                Bundle().apply { putString("pan", data!!.identifier) }
                            )
                        }
                    }
                } else {
                    navCoordinator.onFinishFlow(event)
                }
            }
        }
    }

    private fun initData() {}
}
