/*
 * Sends each analytics event to four SDKs in turn: AppsFlyer, Firebase Analytics, Amplitude and
 * the Facebook app-events logger. Each one gets the event's name and a single Bundle of
 * parameters. Every SDK call sits in its own try block, so an exception from one provider is
 * swallowed and the remaining providers are still called. The Event sealed class holds the fixed
 * set of event names as singleton objects. The private Bundle.toJson extension turns parameters
 * into the JSON form that Amplitude receives. Firebase and Facebook read
 * PocketPayApplication.instance with !!, so while it is null their share of each event is dropped
 * by the catch.
 */
package com.valriza.pocketpay.api.firebase

import android.os.Bundle
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.utils.MapBundleConverter
import org.json.JSONObject
import timber.log.Timber

/**
 * As a Kotlin object, one shared instance serves both the IAnalyticsEvent method and direct
 * LogEvent calls.
 */
object AnalyticsEvents : IAnalyticsEvent {

    /**
     * Interface entry point; it delegates unchanged to LogEvent, which does the fan-out.
     */
    override fun logEvent(event: Event, bundle: Bundle) {
        LogEvent(event, bundle)
    }

    /**
     * Logs event.name with the given bundle; callers without parameters get Bundle.EMPTY. The
     * provider order is fixed. Because each private helper catches its own exceptions, the outer
     * catch only guards what lies outside those helpers' try blocks.
     */
    fun LogEvent(event: Event, bundle: Bundle = Bundle.EMPTY) {
        try {
            LogEventAppsFlyer(event.name, bundle)
            LogFirebaseEvent(event.name, bundle)
            LogAmplitude(event.name, bundle)
            LogEventFacebook(event.name, bundle)
        } catch (ex: Exception) {
        }
    }

    private fun LogFirebaseEvent(event: String, bundle: Bundle) {
        try {
            // getInstance needs a Context. When the application instance is null, the !! throws
            // and the catch below skips the event for Firebase only.
            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(PocketPayApplication.instance!!)
            firebaseAnalytics.logEvent(event, bundle)
        } catch (e: Exception) {

        }
    }

    private fun LogEventFacebook(eventName: String, params: Bundle?) {
        try {
            // A new logger is created for every event from the application context. A null
            // instance makes !! throw, and the event is then skipped for Facebook only.
            val logger = AppEventsLogger.newLogger(PocketPayApplication.instance!!)
            logger.logEvent(eventName, params)
        } catch (e: Exception) {
        }
    }

    private fun LogAmplitude(event: String, params: Bundle?) {
        try {
            // Amplitude gets properties only when there are some. A null or empty bundle takes the
            // plain logEvent(event) branch; otherwise toJson turns each value into a string
            // property.
            if (params != null && !params.isEmpty) {
                Amplitude.getInstance().logEvent(event, params.toJson())
            } else {
                Amplitude.getInstance().logEvent(event)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds the signed-in user's identifier to the parameters and forwards them to AppsFlyer
     * together with the application context.
     */
    private fun LogEventAppsFlyer(event: String, bundle: Bundle) {
        try {
            // Works on a copy so that userId can be added without changing the caller's bundle,
            // which may be the shared Bundle.EMPTY default from LogEvent.
            var bundleCopy = Bundle()
            bundleCopy.putAll(bundle)
            // userId is added only when User.currentUser is non-null. When no user is signed
            // in, the event is still sent without it.
            if (User.currentUser != null) {
                bundleCopy.putString("userId", AccountManager.currentUser.userIdentifier)
            }
            // AppsFlyer takes a map rather than a Bundle, so the copy, including any userId, is
            // converted before sending.
            val map = MapBundleConverter.convert(bundleCopy)

            AppsFlyerLib.getInstance().logEvent(
                PocketPayApplication.instance,
                event,
                map
            )
        } catch (ex: Exception) {
            // AppsFlyer is the only provider whose failures are logged; failures from the other
            // three are swallowed silently.
            Timber.e("AppsFlyerError: " + ex.message)
        }
    }

    const val PARAM_ERROR = "error"
    const val PARAM_SUCCESS = "success"

    /**
     * Each subclass is a singleton object whose constructor string is the exact name every
     * provider receives. Renaming an object leaves the reported name unchanged, while editing the
     * string changes what all four SDKs record. Because the class is sealed, the full set of
     * events is fixed in this file.
     */
    sealed class Event(val name: String) {
        /**
         * This is a var on each singleton object, starting as the shared Bundle.EMPTY. A bundle
         * assigned here stays on that object for every later use of the event, across all callers,
         * until it is reassigned.
         */
        var params: Bundle = Bundle.EMPTY

        object AlertValidation : Event("AlertValidation")
        object ResendMailButton : Event("ResendMailButton")
        object ChangeEmailButton : Event("ChangeEmailButton")
        object ChangeEmailAddress : Event("ChangeEmailAddress")
        object ClickedForgotPassword : Event(" ClickedForgotPassword")
        object StartCreateAccount : Event("StartCreateAccount")
        object AtemToValidateWithCharge : Event("AtemToValidateWithCharge")
        object LinkMerchant : Event("LinkMerchant")
        object AtemToValidateWithPhoto : Event("AtemToValidateWithPhoto")

        object SwapkeyCreateNipAlert : Event("SwapkeyCreateNipAlert")
        object SwapKeyOpenSwapButton : Event("SwapKeyOpenSwapButton")
        object RegisteredAnnualKYC : Event("RegisteredAnnualKYC")
        object SMSCodeError : Event("SMSCodeError")

        object ClickedCreateAccount : Event("ClickedCreateAccount")
        object ClickedChangePhone : Event("ClickedChangePhone")
        object SwapCreditIntro : Event("SwapCreditIntro")
        object DeclineRequest : Event("DeclineRequest")
        object NIP : Event("NIP")
        object NewGroupButton : Event("NewGroupButton")
        object AddGroupName : Event("AddGroupName")

        object ViewGroupInfo : Event("ViewGroupInfo")
        object ViewGroupPayments : Event("ViewGroupPayments")

        object AppStart : Event("AppStart")
        object IntroScreen1 : Event("IntroScreen1")
        object IntroScreen2 : Event("IntroScreen2")
        object IntroScreen3 : Event("IntroScreen3")
        object IntroScreen4 : Event("IntroScreen4")
        object IntroScreen5 : Event("IntroScreen5")
        object StartLogin : Event("StartLogin")
        object FirstOpen : Event("FirstOpen")
        object SessionActive : Event("SessionActive")
        object RecipientAlert : Event("RecipientAlert")
        object OpenWithMagicLink : Event("OpenWithMagicLink")
        object JWETokenError : Event("JWETokenError")
        object Pin1Entered : Event("Pin1Entered")
        object Pin2Entered : Event("Pin2Entered")
        object VisitedScreen : Event("VisitedScreen")
        object InputMissingCurp : Event("InputMissingCurp")
        object SignOut : Event("SignOut")
        object APIError : Event("APIError")

        object CreateSwapkeyNipInputDigits : Event("CreateSwapkeyNipInputDigits")
        object CreateSwapkeyNipIntroButton : Event("CreateSwapkeyNipIntroButton")
        object CreateSwapkeyNip : Event("CreateSwapkeyNip")
        object ShowInputCellphone : Event("ShowInputCellphone")
        object RequestValidateSMSCode : Event("RequestValidateSMSCode")
        object ShowInputSmsCode : Event("ShowInputSmsCode")
        object ShowCompleteInfoAlert : Event("ShowCompleteInfoAlert")
        object ShowRegisterLocation : Event("ShowRegisterLocation")
        object ShowRegisterName : Event("ShowRegisterName")
        object ShowRegisterCurp : Event("ShowRegisterCurp")
        object GoCompleteInfo : Event("GoCompleteInfo")
        object HelpCompleteInfo : Event("HelpCompleteInfo")
        object ShowMissingCurpAlert : Event("ShowMissingCurpAlert")

        object ShowRegisterOccupation : Event("ShowRegisterOccupation")
        object ShowRegisterProfilePic : Event("ShowRegisterProfilePic")
        object ShowPromoCode : Event("ShowPromoCode")
        object ShowRegisterNIP : Event("ShowRegisterNIP")
        object ShowRegisterPassword : Event("ShowRegisterPassword")
        object ClickIncompleteCard : Event("ClickIncompleteCard")

        object UserCreated : Event("UserCreated")
        object RegisterAuthorizedWithPin : Event("RegisterAuthorizedWithPin")

        object Main : Event("Main")
        object ClickedDenyLocation : Event("ClickedDenyLocation")
        object ClickedSettingsLocation : Event("ClickedSettingsLocation")
        object ClickedAcceptLocation : Event("ClickedAcceptLocation")
        object OpenAppSettings : Event("OpenAppSettings")
        object ContactsPermissions : Event("ContactsPermissions")
        object Dashboard : Event("Dashboard")
        object CashInSPEI : Event("CashInSPEI")
        object CashInCash : Event("CashInCash")
        object PaymentMethods : Event("PaymentMethods")
        object CashOut : Event("CashOut")
        object ATMCashout : Event("ATMCashout")
        object Contacts : Event("Contacts")
        object Swapkey : Event("Swapkey")
        object SwapkeyNIP : Event("SwapkeyNIP")
        object SwapkeyHelp : Event("SwapkeyHelp")
        object SwapCredit : Event("SwapCredit")
        object Help : Event("Help")
        object RequestedSwapCard : Event("RequestedSwapCard")
        object ActivatedSwapCard : Event("ActivatedSwapCard")
        object ClickedActivateSwapCard : Event("ClickedActivateSwapCard")
        object ClickedCreateSwapkeyNip : Event("ClickedCreateSwapkeyNip")
        object ClickedShareSwap : Event("ClickedShareSwap")
        object ShowChangePassword : Event("ShowChangePassword")
        object ClickedWantCard : Event("ClickedWantCard")
        object ClickedOriginTarjetaSwap : Event("ClickedOriginTarjetaSwap")
        object ClickedCardTarjetaSwap : Event("ClickedCardTarjetaSwap")
        object PasswordChanged : Event("PasswordChanged")
        object TermsAndConditions : Event("TermsAndConditions")
        object Policy : Event("Policy")
        object Regulation : Event("Regulation")
        object Profile : Event("Profile")
        object EditProfile : Event("EditProfile")
        object ChangedName : Event("ChangedName")
        object HelpSection : Event("HelpSection")
        object ClickedTipCard : Event("ClickedTipCard")
        object TipWhatsApp : Event("TipWhatsApp")
        object TipCredit : Event("TipCredit")
        object TipSPEI : Event("TipSPEI")
        object ShowSupport : Event("ShowSupport")
        object SecurityAndPrivacy : Event("SecurityAndPrivacy")
        object ShowBalanceActions : Event("ShowBalanceActions")
        object ShowMyQR : Event("ShowMyQR")
        object ShowRecoverPassword : Event("ShowRecoverPassword")
        object ClickedTransactionCard : Event("ClickedTransactionCard")
        object ShowPassword : Event("ShowPassword")
        object PayRequest : Event("PayRequest")
        object ShowShareSwap : Event("ShowShareSwap")
        object ShowRecipient : Event("ShowRecipient")
        object ConfirmTransfer : Event("ConfirmTransfer")
        object ShowTransactionActions : Event("ShowTransactionActions")
        object Ticket : Event("Ticket")
        object ShowAlertKYC : Event("ShowAlertKYC")
        object ShowAlertPasswordChange6 : Event("ShowAlertPasswordChange6")
        object ShowAlertPasswordChange5 : Event("ShowAlertPasswordChange5")
        object ShowAlertValidateEmail : Event("ShowAlertValidateEmail")
        object ShowPrivacyStatement : Event("ShowPrivacyStatement")
        object ClickedShareTicket : Event("ClickedShareTicket")

        object Payment : Event("Payment")

        object PaymentScreen : Event("PaymentScreen")

        object ShowChangeEmail : Event("ShowChangeEmail")
        object ShowContacts : Event("ShowContacts")

        object EmailAddressChanged : Event("EmailAddressChanged")
        object Conversation : Event("Conversation")


        object ChatBtnRequestClicked : Event("ChatBtnRequestClicked")

        object ChatBtnSendClicked : Event("ChatBtnSendClicked")

        object MessageSent : Event("MessageSent")
        object MessageReceived : Event("MessageReceived")
        object Accounts : Event("Accounts")
        object AddAccount : Event("AddAccount")
        object ContactSelected : Event("ContactSelected")
        object TransactionsSent : Event("TransactionsSent")
        object TransactionsReceived : Event("TransactionsReceived")
        object CreateGroup : Event("CreateGroup")
        object AddGroupParticipants : Event("AddGroupParticipants")
        object CreateProfile : Event("CreateProfile")
        object ContactsToSent : Event("ContactsToSent")
        object ContactsToRequest : Event("ContactsToRequest")
        object ClickedSelfie : Event("ClickedSelfie")
        object ClickedId : Event("ClickedId")
        object ValidateINE : Event("ValidateINE")
        object ValidateSelfie : Event("ValidateSelfie")
        object LevelUpErrorNPE : Event("LevelUpErrorNPE")
        object LevelUpClickUploadSelfie : Event("LevelUpClickUploadSelfie")
        object LevelUpTookSelfie : Event("LevelUpTookSelfie")
        object LevelUpSelectID : Event("LevelUpSelectID")
        object LevelUpPhotoInstructions : Event("LevelUpPhotoInstructions")
        object LevelUpSelfie : Event("LevelUpSelfie")
        object LevelUpIdFront : Event("LevelUpIdFront")
        object LevelUpSignature : Event("LevelUpSignature")
        object LevelUpIdBack : Event("LevelUpIdBack")
        object LevelUpAddress : Event("LevelUpAddress")
        object LevelUpVoterCode : Event("LevelUpVoterCode")
        object LevelUpIntro : Event("LevelUpIntro")
        object LevelUpCompleted : Event("LevelUpCompleted")
        object FinishedEnteringCode : Event("FinishedEnteringCode")
        object ChangedProfileImage : Event("ChangedProfileImage")

        object CardList : Event("CardList")

        object AddCard : Event("AddCard")
        object AddCardWarning : Event("AddCardWarning")
        object AddCardAddress : Event("AddCardAddress")
        object CardAdded : Event("CardAdded")
        object CardAddressAdded : Event("CardAddressAdded")

        object OpenSwapkey : Event("OpenSwapkey")
        object ClickedSkipCurp : Event("ClickedSkipCurp")

        object ScanQR : Event("ScanQR")
        /**
         * The reported name is NewChatButton, without the Clicked prefix that the object name
         * carries.
         */
        object ClickedNewChatButton : Event("NewChatButton")
        object ClickedTransactionsSection : Event("ClickedTransactionsSection")
        object ClickedDashboardSection : Event("ClickedDashboardSection")
        object ClickedProfileSection : Event("ClickedProfileSection")
        object ClickedServices : Event("ClickedServices")

        object ReviewInAppAlertShowed : Event("ReviewInAppAlertShowed")

        object ClickedCardsSection : Event("ClickedCardsSection")
        object ClickedFrequentContact : Event("ClickedFrequentContact")

        object ClickedResendSmsCode : Event("ClickedResendSmsCode")
    }
}

/**
 * Builds a flat JSONObject for Amplitude by string-templating every value, so value types are
 * lost. For example, a bundle with amount=150 (Int) and ok=true gives
 * {"amount":"150","ok":"true"}, and a null value becomes the string "null". Nested bundles or
 * lists are flattened to their toString text.
 */
private fun Bundle.toJson() : JSONObject {
    val bundle = this
    val bundleJson = JSONObject()
    // An empty bundle yields an empty JSONObject without iterating.
    if (bundle.isEmpty) return bundleJson
    bundle.keySet().forEach {
        bundleJson.put(it, "${bundle.get(it)}")
    }


    return bundleJson
}
