/*
 * Turns screen events from the identity-validation flow into navigation. consumeEvent dispatches
 * each event by its type to a private handler. The handler picks a destination from the event's
 * case and data, then calls navController (navigate, navigateUp or popBackStack) or hands the
 * event to navCoordinator to finish the flow or return a result. The only mutable state is
 * startDestination, set through setStartDestination; onBack compares against it to choose between
 * ending the whole flow and stepping back one screen. Any event case that no branch matches is
 * ignored.
 */
package com.valriza.pocketpay.validateIdentity.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.validateIdentity.domain.model.EValidateIdentityActions
import com.valriza.pocketpay.validateIdentity.screen.KYCConfirmUserDataFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.KYCConfirmUserDataFragmentEvents
import com.valriza.pocketpay.validateIdentity.screen.KYCElectoralIdFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.KYCElectoralIdFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.LevelUpYourAccountFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.LevelUpYourAccountFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.SignIdentityFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityAddressFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityAddressFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityExplanationFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityExplanationFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityFragmentName
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentitySignFragmentEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentitySingFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityStartDestinationEvent
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityStartDestinationFragmentDirections
import com.valriza.pocketpay.validateIdentity.screen.ValidateIdentityTutorialFragmentEvent

/**
 * Each instance holds its own NavController and coordinator and does nothing until consumeEvent,
 * onBack or onNavigationResult is called.
 */
class ValidateIdentityGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
) : FlowGraph {

    /**
     * Null until setStartDestination runs; while null, onBack never ends the flow and steps up for
     * every event except ValidateIdentityFragmentName.
     */
    private var startDestination: ScreenEvent? = null

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * The when has no else branch, so a ScreenEvent of any other type passes through with no
     * effect.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is ValidateIdentityStartDestinationEvent -> navigationStartDestination(screenEvent)
            is ValidateIdentityExplanationFragmentEvent -> navigationExplanation(screenEvent)
            is ValidateIdentityTutorialFragmentEvent -> navigationTutorial(screenEvent)
            is ValidateIdentityFragmentEvent -> navigationValidateIdentity(screenEvent)
            is ValidateIdentitySignFragmentEvent -> navigationValidateIdentitySign(screenEvent)
            is ValidateIdentityAddressFragmentEvent -> navigationAddress(screenEvent)
            is SignIdentityFragmentEvent -> navigationSignIdentity(screenEvent)
            is LevelUpYourAccountFragmentEvent -> navigationLevelUp(screenEvent)
            is KYCConfirmUserDataFragmentEvents -> navigationKYCConfirmUserData(screenEvent)
            is KYCElectoralIdFragmentEvent -> navigationKYCKYCElectoralId(screenEvent)
        }
    }

    private fun navigationKYCKYCElectoralId(screenEvent: KYCElectoralIdFragmentEvent) {
        // Only SaveSuccess navigates; every other case of this event is ignored.
        if (screenEvent == KYCElectoralIdFragmentEvent.SaveSuccess) {
            val directions =
                KYCElectoralIdFragmentDirections.actionKYCElectoralIdFragmentToValidateIdentityExplanationFragment(
                    false, true
                )
            navController.navigate(directions)
        }
    }

    private fun navigationKYCConfirmUserData(screenEvent: KYCConfirmUserDataFragmentEvents) {
        // Example: KYCDataConfirm with isBasic = false opens ValidateIdentityFragment with
        // "IS_KYC", while isBasic = true opens KycElectoralIdFragment with "DEFAULT"; other cases
        // do nothing.
        if (screenEvent is KYCConfirmUserDataFragmentEvents.KYCDataConfirm) {
            navController.navigate(
                when (screenEvent.isBasic) {
                    false -> KYCConfirmUserDataFragmentDirections.actionKYCConfirmUserDataFragmentToValidateIdentityFragment(
                        "IS_KYC"
                    )
                    true -> KYCConfirmUserDataFragmentDirections.actionKYCConfirmUserDataFragmentToKycElectoralIdFragment(
                        "DEFAULT"
                    )
                }
            )
        }
    }

    private fun navigationStartDestination(screenEvent: ValidateIdentityStartDestinationEvent) {
        // KYCFlow is matched as a single object, while ValidateIdentityFlow is matched by type
        // because it carries isForRequestSwapCard, which is passed on to
        // LevelUpYourAccountFragment; the else branch leaves any other case without navigation.
        when (screenEvent) {
            ValidateIdentityStartDestinationEvent.KYCFlow -> {
                val directions =
                    ValidateIdentityStartDestinationFragmentDirections.actionValidateIdentityStartDestinationFragmentToKYCConfirmUserDataFragment()
                navController.navigate(directions)
            }
            is ValidateIdentityStartDestinationEvent.ValidateIdentityFlow -> {
                val directions =
                    ValidateIdentityStartDestinationFragmentDirections.actionValidateIdentityStartDestinationFragmentToLevelUpYourAccountFragment(
                        isForRequestSwapCard = screenEvent.isForRequestSwapCard
                    )
                navController.navigate(directions)
            }
            else -> {}
        }
    }

    /**
     * Back on the screen recorded as startDestination ends the flow through navCoordinator; back
     * anywhere else pops one screen.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        // No back handling here for ValidateIdentityFragmentName; that screen's exits arrive
        // through consumeEvent as OnBack, OnBackMerchant or OnBackKYC.
        if (screenEvent == ValidateIdentityFragmentName) return
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else navController.navigateUp()
    }

    /**
     * eventResult is not read, so every result just pops one screen.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {
        navController.navigateUp()
    }

    private fun navigationExplanation(event: ValidateIdentityExplanationFragmentEvent) {
        // Close and Next both open ValidateIdentityFragment with "DEFAULT", FinishValidation ends
        // the flow, and any other case does nothing.
        if (event == ValidateIdentityExplanationFragmentEvent.Close ||
            event == ValidateIdentityExplanationFragmentEvent.Next
        ) {
            val directions =
                ValidateIdentityExplanationFragmentDirections.actionValidateIdentityExplanationFragmentToValidateIdentityFragment(
                    "DEFAULT"
                )
            navController.navigate(directions)
        } else if (event == ValidateIdentityExplanationFragmentEvent.FinishValidation) {
            navCoordinator.onFinishFlow(event)
        }
    }

    private fun navigationTutorial(event: ValidateIdentityTutorialFragmentEvent) {
        // Both buttons return to the screen below, which is ValidateIdentityFragment when the
        // tutorial was opened by ShowTutorial.
        if (event == ValidateIdentityTutorialFragmentEvent.OnClickContinue ||
            event == ValidateIdentityTutorialFragmentEvent.OnClickClose
        ) {
            navController.navigateUp()
        }
    }

    private fun navigationValidateIdentity(event: ValidateIdentityFragmentEvent) {
        // Branches are checked top to bottom and the first match wins; object cases are compared
        // with ==, and cases that carry data are matched with is.
        when {
            event == ValidateIdentityFragmentEvent.ShowTutorial -> navController.navigate(
                ValidateIdentityFragmentDirections.actionValidateIdentityFragmentToValidateIdentityTutorialFragment()
            )
            event is ValidateIdentityFragmentEvent.PhotosAreUploaded -> {
                // Enum valueOf throws IllegalArgumentException when action is not the exact name
                // of a constant. IS_KYC leads to the electoral-id screen with documentSelected,
                // and any other constant leads to the signing screen with electorKey and
                // documentSelected.
                val directions = when (
                    EValidateIdentityActions.valueOf(event.action)
                ) {
                    EValidateIdentityActions.IS_KYC -> ValidateIdentityFragmentDirections
                        .actionValidateIdentityFragmentToKYCElectoralIdFragment(
                            event.documentSelected
                        )
                    else -> ValidateIdentityFragmentDirections
                        .actionValidateIdentityFragmentToValidateIdentitySingFragment(
                            electorKey = event.electorKey,
                            documentSelected = event.documentSelected
                        )
                }
                navController.navigate(directions)
            }
            // Both plain back cases end the flow instead of popping, because this screen gets no
            // back handling in onBack.
            event == ValidateIdentityFragmentEvent.OnBack ||
                event == ValidateIdentityFragmentEvent.OnBackMerchant ->
                navCoordinator.onFinishFlow(event)
            // With inclusive = true, the pop also removes KYCConfirmUserDataFragment, so the KYC
            // screens are left in one step instead of one screen at a time.
            event == ValidateIdentityFragmentEvent.OnBackKYC ->
                navController.popBackStack(R.id.KYCConfirmUserDataFragment, true)
        }
    }

    private fun navigationValidateIdentitySign(event: ValidateIdentitySignFragmentEvent) {
        // SignHasUploaded moves on to the explanation screen with false, ClickSing opens the
        // signature screen, and other cases are ignored.
        if (event == ValidateIdentitySignFragmentEvent.SignHasUploaded) {
            val directions =
                ValidateIdentitySingFragmentDirections.actionValidateIdentitySingFragmentToValidateIdentityExplanationFragment(false)
            navController.navigate(directions)
        } else if (event == ValidateIdentitySignFragmentEvent.ClickSing) {
            val directions =
                ValidateIdentitySingFragmentDirections.actionValidateIdentitySingFragmentToSignIdentityFragment()
            navController.navigate(directions)
        }
    }

    private fun navigationSignIdentity(event: SignIdentityFragmentEvent) {
        // Logs LevelUpCompleted before passing the event back through navCoordinator with the sign
        // screen's id and ValidateIdentityFragmentName; other cases are ignored.
        if (event is SignIdentityFragmentEvent.SignHasBeenSaved) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpCompleted)
            navCoordinator.navigateBackWithResult(
                event,
                R.id.validateIdentitySingFragment,
                ValidateIdentityFragmentName
            )
        }
    }

    private fun navigationLevelUp(event: LevelUpYourAccountFragmentEvent) {
        when {
            event is LevelUpYourAccountFragmentEvent.OnClickLevelUp -> {
                // When userHasAddress is true, the address screen is skipped. When it is false,
                // the user goes to ValidateIdentityAddressFragment, whose OnAddressSaved then
                // continues to ValidateIdentityFragment with "DEFAULT".
                val directions = if (event.userHasAddress) {
                    LevelUpYourAccountFragmentDirections
                        .actionLevelUpYourAccountFragmentToValidateIdentityFragment(
                            "DEFAULT"
                        )
                } else {
                    LevelUpYourAccountFragmentDirections
                        .actionLevelUpYourAccountFragmentToValidateIdentityAddressFragment()
                }
                navController.navigate(directions)
            }
            // Choosing to level up later ends the flow at once rather than popping back.
            event == LevelUpYourAccountFragmentEvent.OnClickLevelUpYourAccountLater ->
                navCoordinator.onFinishFlow(event)
        }
    }

    private fun navigationAddress(event: ValidateIdentityAddressFragmentEvent) {
        // Only OnAddressSaved navigates; any other address event is ignored.
        if (event == ValidateIdentityAddressFragmentEvent.OnAddressSaved) {
            val directions =
                ValidateIdentityAddressFragmentDirections.actionValidateIdentityAddressFragmentToValidateIdentityFragment(
                    "DEFAULT"
                )
            navController.navigate(directions)
        }
    }
}
