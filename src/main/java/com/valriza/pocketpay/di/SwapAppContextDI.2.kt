package com.valriza.pocketpay.di

import com.valriza.pocketpay.addclabe.IClabeAPI
import com.valriza.pocketpay.analytics.IAnalyticService
import com.valriza.pocketpay.api.firebase.IAnalyticsEvent
import com.valriza.pocketpay.api.firebase.ITopicSubscriber
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IDashboardManager
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallation
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.application.ISingletons
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import com.valriza.pocketpay.location.SwapLocationManager
import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.utils.IImageUtils
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding is keyed by the type in angle brackets, so callers must ask for exactly that type.
 * Each single is built by Koin on first request and then reused for the life of the container.
 */
val swapModule: Module = module {
    single<ISessionManager> {
        provideSessionManager()
    }
    single<IAccountManager> {
        provideAccountManager()
    }
    single<IDashboardManager> {
        provideDashboardManager()
    }
    single<ITopicSubscriber> {
        provideTopicSubscriber()
    }
    single<IUserInstallation> {
        provideUserInstallation()
    }
    single<IUserInstallationPref> {
        provideUserInstallationPref()
    }
    single<IUserInstallationManager> {
        provideUserInstallationManager()
    }
    single<IFrequentContactService> {
        provideFrequentContactService()
    }
    single<IContactManager> {
        provideContactManager()
    }
    single<IClabeAPI> {
        provideClabeAPI()
    }
    // A factory, unlike the singles around it, builds a new parser on every request, so state held
    // by one parser is never seen by the next.
    factory<IDynamicLinkIntentParser> {
        provideDynamicLinkIntentParser()
    }
    single<INotificationService> {
        provideNotificationService()
    }
    single<IFileUtils> {
        provideFileUtils()
    }
    single<IImageUtils> {
        provideImageUtils()
    }
    single<IAnalyticsEvent> {
        provideAnalyticsEvent()
    }
    single<IWorkTaskManager> {
        provideWorkTaskManager()
    }
    single<ISingletons> {
        provideSingletons()
    }
    // Bound to the concrete class rather than an interface, so injection sites must request this
    // class itself.
    single<SharedPreferencesManager> {
        provideSharedPreferencesManager()
    }
    single<ISwapUserService> {
        provideSwapUserService()
    }
    single<IAnalyticService> {
        provideAnalyticService()
    }

    single<INavCoordinator> {
        provideNavCoordinator()
    }

    // These two are also keyed by concrete class, not by an interface.
    single<FenbenorEvent> { provideFenbenorEvent() }

    single<SwapLocationManager> { provideSwapLocationManager() }
}
