/*
 * Decides where the app goes after launch. During onCreate it stores any promo code and recognised
 * dynamic link found in the launching intent, then subscribes to UserLoadViewModel and starts a
 * half-second timer. When the timer finishes, it either checks a stored forgot-password token or
 * loads the user. The observer then opens the home, login intro or change-password screen and
 * finishes this activity. The parser's last saved link is shared state here, and each path resets
 * it to EmptyOrUnknownIntent once a forgot-password link has been used or has failed, so it is not
 * acted on twice.
 */
package com.valriza.pocketpay.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.gms.common.GoogleApiAvailability
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.dynamiclink.DynamicLinkIntent
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import com.valriza.pocketpay.forgotpassword.screen.ChangeForgottenPasswordActivity
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.pref.UserInstallationPref
import com.valriza.pocketpay.security.deviceverifier.PrefDeviceResultStorage
import com.valriza.pocketpay.signup.presentation.viewmodel.UserLoadViewModel
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : FragmentActivity() {

    private val userInstallationPref: IUserInstallationPref by inject()
    private val userViewModel: UserLoadViewModel by viewModel()
    private val dynamicLinkIntentParser: IDynamicLinkIntentParser by inject()
    private val accountManager: IAccountManager by inject()

    // After a short delay, either validates a pending forgot-password link or loads the user
    private val countFinishSplash = object : CountDownTimer(500L, 500L) {
        override fun onFinish() {
            // Reads the link saved by checkIntentForLinks, or an earlier saved one if this launch
            // carried no recognised link.
            val dynamicLinkIntent = dynamicLinkIntentParser.getLastIntent()
            if (dynamicLinkIntent is DynamicLinkIntent.ForgotPasswordIntent) {
                val phone = SharedPreferencesManager.getInstance().getPhone()
                // The token can only be checked against a stored phone, so without one the link is
                // dropped and normal user loading runs instead.
                if (phone != null){
                    userViewModel.checkForgottenPasswordToken(phone, dynamicLinkIntent.token)
                } else {
                    dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
                    Toast.makeText(this@SplashActivity, "Ocurrió un error en el link", Toast.LENGTH_LONG).show()
                    userViewModel.loadUser(ConektaContext.getInstance(this@SplashActivity).getDeviceSession(this@SplashActivity))
                }
            } else {
                userViewModel.loadUser(ConektaContext.getInstance(this@SplashActivity).getDeviceSession(this@SplashActivity))
            }
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The returned status code is discarded.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // Must run before onActivityCreated, whose timer reads the link saved here when it
        // finishes.
        checkIntentForLinks()
        onActivityCreated()
    }

    override fun onDestroy() {
        // Cancelling keeps onFinish from calling the view model after the activity is destroyed.
        countFinishSplash.cancel()
        super.onDestroy()
    }

    private fun onActivityCreated() {

        // Each event ends in one of two ways: another screen is started and this activity
        // finishes, or loadUser is called again, which emits back into this same observer.
        userViewModel.userLiveData.observe(this, Observer { eventResponse ->
            when (eventResponse) {
                is UserLoadViewModel.EventResponse.Loading -> {
                    // is loading...
                }
                is UserLoadViewModel.EventResponse.ResultUserLoaded -> {
                    if (eventResponse.result.isSuccess) {
                        startHomeActivity()
                    } else {
                        startLoginIntroActivity()
                    }
                }
                is UserLoadViewModel.EventResponse.ResultForgottenPasswordToken -> {
                    val data = Bundle()
                    // The success flag is always logged, and "fail" is added only when the error
                    // carries a message.
                    data.putBoolean("success", eventResponse.res.isSuccess)
                    eventResponse.res.error?.errorMessage?.let {
                        data.putString("fail", it)
                    }
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.OpenWithMagicLink, data)
                    if (eventResponse.res.isSuccess) {
                        SharedPreferencesManager.initialize(this)
                        // Falls back to the signed-in account's phone when none is stored in
                        // preferences.
                        val phone = SharedPreferencesManager.getInstance().getPhone() ?: accountManager.currentUser.phone
                        // Relies on the stored link still being a forgot-password link, since only
                        // onFinish requests this check and only for that type.
                        val dynamicLinkIntent = dynamicLinkIntentParser.getLastIntent() as DynamicLinkIntent.ForgotPasswordIntent
                        val token = dynamicLinkIntent.token
                        if (phone != null) {
                            startForgotPassword(phone, token)
                        } else {
                            dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
                            Toast.makeText(this@SplashActivity, "Ocurrió un error en el link", Toast.LENGTH_LONG).show()
                            userViewModel.loadUser(ConektaContext.getInstance(this@SplashActivity).getDeviceSession(this))
                        }
                    } else {
                        // A rejected token clears the link, shows the server's message and falls
                        // back to loading the user.
                        dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
                        Toast.makeText(this@SplashActivity, eventResponse.res.error?.errorMessage, Toast.LENGTH_LONG).show()
                        userViewModel.loadUser(ConektaContext.getInstance(this@SplashActivity).getDeviceSession(this))
                    }
                }
            }
            return@Observer
        })

        // Started after the observer is registered, so results from onFinish have a subscriber.
        countFinishSplash.start()

        // The raw launch URI is stored as a string, and startHomeActivity also branches on whether
        // this data exists.
        if (intent.data != null) {
            SharedPreferencesManager.initialize(this)
            SharedPreferencesManager.getInstance().saveUriString(intent.data.toString())
        }
    }

    private fun checkIntentForLinks() {
        SharedPreferencesManager.initialize(this)
        intent.data?.let {
            if (uriIsPromoCode(it)) {
                // uriIsPromoCode has already confirmed that a "code" parameter name is present.
                SharedPreferencesManager.getInstance().savePromo(it.getQueryParameter("code")!!)
            }
        }

        val dynamicLinkIntent = dynamicLinkIntentParser.parseIntent(intent)
        // A launch without a recognised link leaves any previously saved link untouched.
        if ((dynamicLinkIntent is DynamicLinkIntent.EmptyOrUnknownIntent).not()) {
            dynamicLinkIntentParser.saveIntent(dynamicLinkIntent)
        }
    }

    private fun uriIsPromoCode(uri: Uri): Boolean{
        // For example, ".../promoCode/?code=ABC" matches, while "/promo?code=ABC" or "/promoCode"
        // with no code does not. The non-short-circuit and/or evaluate both sides.
        return uri.queryParameterNames.contains("code") and ((uri.encodedPath == "/promoCode") or (uri.encodedPath == "/promoCode/"))
    }

    private fun startHomeActivity() {

        // A forgot-password link reaching this point was not used to reset the password, so it is
        // discarded.
        if (dynamicLinkIntentParser.getLastIntent() is DynamicLinkIntent.ForgotPasswordIntent) {
            dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
        }

        // The launch intent is forwarded, and URI navigation is chosen when the activity was
        // opened with a data URI.
        if(intent.data!= null){
            MainActivity.startActivityFromUriNavigation(this, intent)
        }else{
            MainActivity.startActivityWithDyn(this, intent)
        }

        finish()
    }

    private fun startLoginIntroActivity() {
        // Drops the stored device verification result and installation preferences, then records
        // the current Conekta device session as the new device id.
        clearPreferences()

        UserInstallationPref(this).setDeviceId(ConektaContext.getInstance(this).getDeviceSession(this))
        LoginIntroSwapActivity.startActivity(this, intent)
        finish()
    }

    private fun startForgotPassword(phone: String, token: String) {

        // The link is cleared before leaving so that it does not trigger the reset flow again on a
        // later launch.
        dynamicLinkIntentParser.saveIntent(DynamicLinkIntent.EmptyOrUnknownIntent)
        ChangeForgottenPasswordActivity.startActivity(
            this,
            phone,
            token
        )
        finish()
    }

    private fun clearPreferences() {
        val prefDeviceResultStorage = PrefDeviceResultStorage(this)
        prefDeviceResultStorage.reset()
        userInstallationPref.clear()
    }

    companion object {
        /**
         * Resolves to "com.valriza.pocketpay.activity.SplashActivity.KEY_TRANSACTION_ID".
         */
        private val KEY_TRANSACTION_ID = SplashActivity::class.qualifiedName + ".KEY_TRANSACTION_ID"
        fun startActivity(activity: FragmentActivity) {
            // Built from the application context, so no activity-specific flags are added here.
            val intent = Intent(activity.applicationContext, SplashActivity::class.java)
            activity.startActivity(intent)
        }

        fun startActivity(activity: FragmentActivity, transactionId: String) {
            val intent = Intent(activity.applicationContext, SplashActivity::class.java)
            intent.putExtra(KEY_TRANSACTION_ID, transactionId)
            activity.startActivity(intent)
        }
    }
}
