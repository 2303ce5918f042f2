/*
 * Sets up process-wide state when Android creates the app: it stores the Application in a static
 * field, starts Firebase, Parse, Timber, the support config and the Koin dependency graph, then
 * tags Amplitude and Crashlytics with the signed-in user's ids. After setup, activity lifecycle
 * callbacks keep a count of started activities to log an app-start or first-open event, and they
 * record the class name of the last paused activity. A battery receiver keeps the latest level,
 * and on API 25 and above three launcher shortcuts are published. The injected managers work only
 * after the Koin block in onCreate, so the order of steps there matters.
 */
package com.valriza.pocketpay.application

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle

import androidx.multidex.MultiDex

import com.amplitude.api.Amplitude
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valriza.pocketpay.R
import com.valriza.pocketpay.accountstatement.module.accountStatementModule
import com.valriza.pocketpay.activateswapcard.module.activateSwapCardModule
import com.valriza.pocketpay.addcard.di.addCardModule
import com.valriza.pocketpay.addclabe.module.clabeModule
import com.valriza.pocketpay.address.module.addressModule
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import com.valriza.pocketpay.api.parse.controller.ParseManager
import com.valriza.pocketpay.appblocker.expiredPassword.di.expiredPasswordModule
import com.valriza.pocketpay.authorization.module.authorizationModule
import com.valriza.pocketpay.beneficiaries.di.beneficiariesModule
import com.valriza.pocketpay.claimtransaction.module.claimTransactionModule
import com.valriza.pocketpay.config.module.platformConfigModule
import com.valriza.pocketpay.contingencyalert.di.contingencyAlertModule
import com.valriza.pocketpay.dashboard.di.dashboardModule
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.di.cardModule
import com.valriza.pocketpay.di.configModule
import com.valriza.pocketpay.di.deviceIdentityModule
import com.valriza.pocketpay.di.dispatcherModule
import com.valriza.pocketpay.di.swapModule
import com.valriza.pocketpay.di.useCasesModule
import com.valriza.pocketpay.di.userModule
import com.valriza.pocketpay.di.viewModelsModule
import com.valriza.pocketpay.email.module.emailModule
import com.valriza.pocketpay.encrypt.module.encryptModule
import com.valriza.pocketpay.imageuploader.di.imageUploaderModule
import com.valriza.pocketpay.lastsession.lastSessionModule
import com.valriza.pocketpay.login.module.loginModule
import com.valriza.pocketpay.logout.module.logOutModule
import com.valriza.pocketpay.mandatorycurp.module.mandatoryCurpModule
import com.valriza.pocketpay.merchants.module.merchantsModule
import com.valriza.pocketpay.payment.module.paymentModule
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.paywithqr.module.payWithQRModule
import com.valriza.pocketpay.pep.module.pepModule
import com.valriza.pocketpay.profile.module.profileModule
import com.valriza.pocketpay.promocode.module.promoCodeModule
import com.valriza.pocketpay.reactototransaction.module.transactionReactionModule
import com.valriza.pocketpay.receivers.module.receiverModule
import com.valriza.pocketpay.repository.serverConnectionModule
import com.valriza.pocketpay.requestmoney.module.requestModule
import com.valriza.pocketpay.securitysection.di.securityModule
import com.valriza.pocketpay.signup.di.signUpModule
import com.valriza.pocketpay.support.SalesForceConfig
import com.valriza.pocketpay.swapcard.module.swapcardModule
import com.valriza.pocketpay.swapcredit.module.swapCreditModule
import com.valriza.pocketpay.swapgroup.di.swapGroupModule
import com.valriza.pocketpay.swapkey.module.swapkeyModule
import com.valriza.pocketpay.transactionhistory.module.transactionHistoryModule
import com.valriza.pocketpay.userpassword.module.userPasswordModule
import com.valriza.pocketpay.utils.ReleaseTree
import com.valriza.pocketpay.validateIdentity.di.KYCModule
import com.valriza.pocketpay.validateIdentity.di.validateIdentityModule
import com.valriza.pocketpay.validatecards.module.validateCardModule
import com.valriza.pocketpay.wallet.module.cardsModule

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

import timber.log.Timber

class PocketPayApplication : Application() {

    private var isRecording: Boolean = false

    /**
     * Holds -1 until the first ACTION_BATTERY_CHANGED broadcast arrives. After that it holds the
     * raw EXTRA_LEVEL value, or 0 if the extra is absent. That value is measured against
     * EXTRA_SCALE, so it is not guaranteed to be a percentage.
     */
    private var batteryLevel: Int = -1

    /**
     * Each of these three properties is looked up in Koin on its first read and then cached for
     * the life of the Application.
     */
    private val sessionManager: ISessionManager by inject()
    private val accountManager: IAccountManager by inject()
    private val singletons: ISingletons by inject()

    /**
     * Android calls this before onCreate, so _instance is already set for any code that runs
     * between the two. MultiDex.install has to run before classes from secondary dex files are
     * loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        _instance = this
    }

    override fun onCreate() {
        // attachBaseContext has normally set _instance already, so this only fills it in if it is
        // still null.
        if (_instance == null) {
            _instance = this
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // to the receiver at once and then every later change. The receiver stays registered for
        // the whole process.
        registerReceiver(
            batteryInfoReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        // On a device Firebase's start-up provider has done this already; otherwise it happens here, before its SDKs are used.
        FirebaseApp.initializeApp(this)
        ParseManager.init(this)
        initTimber()
        SalesForceConfig.start()
        // Koin must be started before any injected property is read: the `by inject()` delegates
        // resolve lazily, so singletons.init and both user-id setters below would fail if moved
        // above this block.
        // A second Application in the same process (as under Robolectric) finds Koin already started.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidLogger()
            androidContext(this@PocketPayApplication)
            modules(
                listOf(
                    platformConfigModule, swapModule, cardModule,
                    configModule, paymentModule, swapCreditModule, dispatcherModule,
                    validateIdentityModule, deviceIdentityModule, viewModelsModule, dashboardModule,
                    useCasesModule, clabeModule, loginModule, signUpModule,
                    activateSwapCardModule, swapcardModule, validateCardModule, cardsModule,
                    userModule, addCardModule, lastSessionModule, profileModule, logOutModule,
                    securityModule, swapGroupModule, requestModule, encryptModule,
                    payWithQRModule, emailModule, authorizationModule, userPasswordModule,
                    swapkeyModule, addressModule, receiverModule, transactionHistoryModule,
                    pepModule, serverConnectionModule, promoCodeModule, beneficiariesModule,
                    mandatoryCurpModule, merchantsModule, accountStatementModule,
                    transactionReactionModule, claimTransactionModule, imageUploaderModule,
                    expiredPasswordModule, KYCModule, contingencyAlertModule
                )
            )
        }
        // This is the first read of an injected property, so ISingletons is resolved here and
        // receives the Application.
        singletons.init(this)
        setAmplitudeId()
        setCrashlyticsIfLoggedIn()
        // numOfActivities starts at 0 in a new process, so the first activity start after this
        // registration counts as entering the foreground.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // ShortcutManager exists only from API 25. @TargetApi on updateShorCuts only silences
        // lint, so this runtime check is what keeps the call off older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            updateShorCuts()
        }
        super.onCreate()
    }

    /**
     * This property initializer runs during construction, before onCreate. So the receiver exists
     * when onCreate registers it, even though it is declared below.
     */
    private val batteryInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            // This runs on the main thread, so batteryLevel is always written from that thread.
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        }
    }

    /**
     * Timber.plant adds a tree each time it is called, so a second call would duplicate every log
     * line. onCreate calls this once.
     */
    private fun initTimber() {
        Timber.plant(ReleaseTree())
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun updateShorCuts() {
        // getSystemService can return null, and the !! below would then throw an NPE out of
        // onCreate.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        // Shortcut ids identify each entry. Assigning dynamicShortcuts replaces the whole set, so
        // running this on every launch updates the three entries instead of adding copies.
        val payToClabeShortcut = ShortcutInfo.Builder(applicationContext, "id1")
            .setShortLabel("Pagar a CLABE")
            .setLongLabel("Pagar a CLABE")
            .setIcon(Icon.createWithResource(applicationContext, R.drawable.ic_card_round))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW, PaymentUriHandler.getUriFromData(
                        PaymentData(actionToPerform = "PAY_TO_ACCOUNT")
                    )
                )
            )
            .build()

        val payToContactShortcut = ShortcutInfo.Builder(applicationContext, "id2")
            .setShortLabel("Pagar a contacto")
            .setLongLabel("Pagar a contacto")
            .setIcon(Icon.createWithResource(applicationContext, R.drawable.ic_contact_round))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW, PaymentUriHandler.getUriFromData(
                        PaymentData(actionToPerform = "PAY_TO_CONTACT")
                    )
                )
            )
            .build()

        // Unlike the two payment shortcuts, this one takes its deep link from the REQUEST_MONEY
        // feature's startUri rather than from PaymentUriHandler.
        val requestMoneyShortcut = ShortcutInfo.Builder(applicationContext, "id3")
            .setShortLabel("Cobrar")
            .setLongLabel("Cobrar a contacto")
            .setIcon(Icon.createWithResource(applicationContext, R.drawable.ic_request_round))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW, Features.REQUEST_MONEY.startUri
                )
            )
            .build()
        shortcutManager!!.dynamicShortcuts = listOf(
            requestMoneyShortcut, payToClabeShortcut, payToContactShortcut
        )
    }

    /**
     * Every exception is swallowed here, so a failure to read the user or reach Crashlytics never
     * stops startup. setAmplitudeId has no such guard, so an exception there propagates out of
     * onCreate.
     */
    private fun setCrashlyticsIfLoggedIn() {
        try {
            if (accountManager.hasUser()) {
                // Crashlytics is given userIdentifier, while Amplitude is given objectID, so the
                // two tools key the same user by different fields.
                FirebaseCrashlytics.getInstance().setUserId(accountManager.currentUser.userIdentifier)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * If no user is stored, Amplitude keeps whatever user id it already had, because nothing is
     * cleared here.
     */
    private fun setAmplitudeId() {
        if (accountManager.hasUser()) {
            Amplitude.getInstance().setUserId(accountManager.currentUser.objectID)
        }
    }

    /**
     * All callbacks run on the main thread, so numOfActivities is changed without synchronization.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // The count rises on start and falls on stop. AppStart or FirstOpen is logged only
            // when it goes from 0 to 1, meaning the first visible activity after all were stopped.
            numOfActivities++
            if (numOfActivities == 1 && accountManager.hasUser()) {
                // Which event is logged depends on whether a user is stored at that moment. A
                // logged-out user who presses Home, so the count drops to 0, and then returns gets
                // FirstOpen again, not just on the very first launch.
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AppStart)
            } else if (numOfActivities == 1) {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.FirstOpen)
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        // Pause comes before stop. So even when every activity has stopped, LAST_SCREEN names the
        // activity that was last in front.
        override fun onActivityPaused(activity: Activity) {
            activity.javaClass.name.also {
                LAST_SCREEN = it
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // When activity A opens B, B's onStart usually comes before A's onStop, so the count
            // goes 1, 2, 1. Because it never reaches 0 between screens, in-app navigation does not
            // log a new start event.
            numOfActivities--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {

        /**
         * Typed as the base Application, so callers of instance must cast to reach members of this
         * class.
         */
        private var _instance: Application? = null

        /**
         * Number of open activities. Can be used to know the application is open.
         */
        var numOfActivities: Int = 0

        @JvmStatic
        val instance: Application?
            get() = _instance

        var authoritiesString: String = "com.valriza.pocketpay.provider"

        /**
         * Stays empty until the first activity is paused. After that it holds that activity's
         * fully qualified class name.
         */
        var LAST_SCREEN: String = ""
    }
}
