/*
 * Starts the app's process-wide helpers and third-party SDKs when init is called with the
 * application. init runs a fixed sequence. The Parse manager comes first, then the local utility
 * singletons, then debugging, emoji and typeface support, the event bus, analytics and
 * attribution, and crash reporting last. Every step receives the application as its context. The
 * class keeps no state besides the attribution key and listener.
 */
package com.valriza.pocketpay.application

import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.mivirex.toolkit.utils.TypefaceManager
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.stetho.Stetho
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.ParseManager
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.CardUtils
import com.valriza.pocketpay.utils.EventBusManager
import com.valriza.pocketpay.utils.ParseHeaderUtils
import com.valriza.pocketpay.utils.PermissionUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.view.card_list.CardDimensions

class Singletons: ISingletons {

    private val AF_DEV_KEY = "APPSFLYER_DEV_KEY_PLACEHOLDER"

    /**
     * Handed to AppsFlyerLib.init as the receiver of attribution results.
     */
    private val conversionDataListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        }

        override fun onConversionDataFail(error: String?) {
        }

        override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {}

        override fun onAttributionFailure(error: String) {}
    }



    override fun init(application: PocketPayApplication) {
        ParseManager.init(context = application)
        // These helpers live as long as the process; a second Application in the same process (as under Robolectric)
        // finds ScreenUtils set up already and gets preferences bound to itself.
        try {
            ScreenUtils.initialize(application, R.style.AppTheme)
        } catch (alreadyInitialized: IllegalStateException) {
        }
        // The returned instance is discarded; the call is made so the shared instance gets created
        // against this application.
        SharedPreferencesManager.getInstance(application, true)
        CardDimensions.initialize(application)
        CardUtils.initialize(application)
        KeyboardUtils.initialize(application)
        PermissionUtils.initialize(application)
        ParseHeaderUtils.init(application)
        Stetho.initializeWithDefaults(application)
        EmojiCompat.init(BundledEmojiCompatConfig(application))
        TypefaceManager.initialize(application)
        EventBusManager.initialize()
        // useAdvertisingIdForDeviceId is set before initialize, so the device id choice applies
        // from the first session; the API key is read from string resources.
        Amplitude.getInstance()
            .useAdvertisingIdForDeviceId()
            .initialize(application, application.getString(R.string.api_key_amplitude))
            .enableForegroundTracking(application)
        // init registers the key and the listener and has to come before start, which begins
        // tracking for this launch.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, application)
        AppsFlyerLib.getInstance().start(application)
        setupCrashlytics(application)
    }

    private fun setupCrashlytics(application: PocketPayApplication) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Turns collection on at runtime; the library keeps this setting for later launches.
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }
}
