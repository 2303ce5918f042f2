/*
 * Chooses where the identity-validation flow starts, based on the nextAction navigation argument,
 * and then shows this fragment's own layout. An IS_KYC action routes to one of two KYC
 * data-confirmation screens, depending on whether the current user's kycMandatory flag is set.
 * Every other action routes to LevelUpYourAccount. Each branch also posts a screen event
 * describing the chosen flow.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.databinding.FragmentValidateIdentityStartDestinationBinding
import com.valriza.pocketpay.validateIdentity.domain.model.EValidateIdentityActions

class ValidateIdentityStartDestinationFragment : BaseFragment() {
    private val args: ValidateIdentityStartDestinationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // valueOf throws IllegalArgumentException when nextAction is not the exact name of an enum
        // constant, so any string placed in the arguments must match a constant name.
        when (EValidateIdentityActions.valueOf(args.nextAction)) {
            EValidateIdentityActions.IS_KYC -> {
                // When navCoordinator is null, no start destination is set, but the event below is
                // still posted.
                navCoordinator?.setStartDestination(
                    if (accountManager.currentUser.kycMandatory) {
                        KYCConfirmUserDataMandatoryFragmentName
                    } else {
                        KYCConfirmUserDataFragmentName
                    }
                )
                postScreenEvent(ValidateIdentityStartDestinationEvent.KYCFlow)
            }
            else -> {
                navCoordinator?.setStartDestination(LevelUpYourAccount)
                // The flag is true only for IS_FOR_SWAP_CARD; for example, "IS_FOR_SWAP_CARD"
                // gives LevelUpYourAccount with true, while any other non-KYC action gives false.
                postScreenEvent(ValidateIdentityStartDestinationEvent.ValidateIdentityFlow(
                    isForRequestSwapCard = EValidateIdentityActions.valueOf(args.nextAction) ==
                            EValidateIdentityActions.IS_FOR_SWAP_CARD
                ))
            }
        }

        // attachToParent is false because the fragment container attaches the returned root view
        // itself.
        val binding = FragmentValidateIdentityStartDestinationBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }
}
