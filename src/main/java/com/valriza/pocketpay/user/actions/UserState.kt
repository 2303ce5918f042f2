/*
 * Decides which screen a signed-in user goes to next by running ordered checks on the User and
 * stored preferences and returning the first matching UserAction. Only when every check passes
 * does it return a dynamic-link action or UserValidated. The UserAction hierarchy groups these
 * outcomes into sealed families that callers can match on.
 */
package com.valriza.pocketpay.user.actions

import android.content.Context
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.dynamiclink.DynamicLinkIntent
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.validateIdentity.UserValidationUtils

/**
 * Estado del usuario a nivel interno. Esta clase es la encargada de mandar al usuario a una pantalla
 * u otra (si está validado, a las multipantallas o a las pantallas de validación)
 */
object UserState {

    fun getNextAction(
        user: User,
        lastScreen: String,
        dynamicLinkIntent: DynamicLinkIntent,
        context: Context
    ): UserAction {

        // Must run before the getInstance() calls below, which take no context.
        SharedPreferencesManager.initialize(context)

        // The order of the checks is their priority, so earlier checks win: e.g. a PEP user with
        // no password gets UserIsPEP.
        if (user.isPEP) {
            return UserIsPEP
        }

        if (!user.userPasswordConfig.hasPassword) {
            return PasswordState.NeedToSetPassword
        }

        if (user.userPasswordConfig.shouldResetPassword) {
            return PasswordState.NeedToResetPassword
        }

        if (user.isBasic() && user.isExternalMerchant) {
            return UserValidationState.NeedToValidateExternalMerchant
        }

        // With optional terms, the prevent screen depends on a stored preference fed with
        // displayEveryDaysTerms; if that says no, checking continues.
        if (!user.hasConfirmedTerms) {

            if (user.isMandatoryTerms) {
                return UserLegalsState.ExpireAcceptTyC
            }

            val showPrevent: Boolean = SharedPreferencesManager
                .getInstance()
                .getShouldShowPreventExpiredTerms(user.displayEveryDaysTerms)

            if (showPrevent) {
                return UserLegalsState.PreventAcceptTyC
            }
        }

        if (!user.isEmailVerified) {
            return UserValidationState.NeedValidateEmail
        }

        if (user.userInfoIsIncomplete()) {
            return UserValidationState.NeedToCompleteProfile
        }

        if (!user.hasBeneficiaries) {
            return UserValidationState.NeedToSetBeneficiaries
        }

        // An expired password always stops here; the preventive notice below shows only when the
        // config flags it and the stored preference allows it.
        if (user.userPasswordConfig.passwordExpired) {
            return ExpiredPasswordState.NeedChangeExpiredPassword
        }

        val shouldShowPreventExpiredPassword = SharedPreferencesManager
            .getInstance()
            .getShouldShowPreventExpiredPassword()

        if (user.userPasswordConfig.preventExpiredPassword && shouldShowPreventExpiredPassword) {
            return ExpiredPasswordState.PreventExpiredPassword
        }

        // A visible but optional KYC notice behaves like the optional terms: it is shown only when
        // the preference allows, otherwise checking continues.
        if (user.kycVisible) {
            if (user.kycMandatory) {
                return ExpiredKYCState.ExpiredKYC
            }

            val shouldShowKYC = SharedPreferencesManager
                .getInstance()
                .getShouldShowPreventExpiredKYC()

            if (shouldShowKYC) {
                return ExpiredKYCState.PreventExpiredKYC
            }
        }

        val merchantLink = SharedPreferencesManager.getInstance(context).getMerchantLink()
        val hasMerchantLink = merchantLink != null

        // A stored merchant link skips identity validation even when displayValidationIdentity
        // asks for it.
        if (UserValidationUtils.displayValidationIdentity(user, lastScreen) && !hasMerchantLink) {
            return UserValidationState.NeedToValidate
        }

        // Any unverified card matches this check; an empty card list passes.
        if (user.cards.firstOrNull { !it.isVerified() } != null) {
            return PendingCardValidation
        }

        // Any intent other than EmptyOrUnknownIntent is passed on inside MainDynamicLink.
        return if (dynamicLinkIntent !is DynamicLinkIntent.EmptyOrUnknownIntent) {
            DynamicLinkActions.MainDynamicLink(dynamicLinkIntent)
        } else {
            UserValidationState.UserValidated
        }
    }

    /**
     * Open base class, so each sealed family and the standalone objects share one return type for
     * getNextAction.
     */
    open class UserAction

    data class ClipboardContainsPaymentData(val data: String) : UserAction()
    object UserIsPEP : UserAction()

    sealed class DynamicLinkActions : UserAction() {
        class MainDynamicLink(val dynamicLinkIntent: DynamicLinkIntent) : DynamicLinkActions()
    }

    sealed class PasswordState : UserAction() {
        object NeedToSetPassword : PasswordState()
        object NeedToResetPassword : PasswordState()
    }

    sealed class ExpiredPasswordState : UserAction() {
        object NeedChangeExpiredPassword : ExpiredPasswordState()
        object PreventExpiredPassword : ExpiredPasswordState()
    }

    sealed class ExpiredKYCState : UserAction() {
        object ExpiredKYC : ExpiredKYCState()
        object PreventExpiredKYC : ExpiredKYCState()
    }

    sealed class UserLegalsState : UserAction() {
        object PreventAcceptTyC : UserLegalsState()
        object ExpireAcceptTyC : UserLegalsState()
    }

    sealed class UserValidationState : UserAction() {

        object NeedValidateEmail : UserValidationState()
        object NeedToValidate : UserValidationState()
        object NeedToCompleteProfile : UserValidationState()
        object NeedToSetBeneficiaries : UserValidationState()
        object UserValidated : UserValidationState()
        object NeedToValidateExternalMerchant : UserValidationState()
    }

    object PendingCardValidation : UserAction()
}
