/*
 * Declares the Koin modules that wire the app's services, split into device identity, dispatcher,
 * main app, card, config and view model modules. Most swapModule bindings go through private Scope
 * extension functions that call a definition or factory object with an empty parameter list, so
 * those objects never see lookup parameters. Only the session manager and the navigation
 * coordinator forward the caller's parameters. Card, balance and config services are built inline
 * from a scope-resolved IServerConnection, and view models are registered through
 * viewModelsModuleDefinition.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.addcard.data.network.CardService
import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.addcard.data.network.ICardService
import com.valriza.pocketpay.addclabe.IClabeAPI
import com.valriza.pocketpay.analytics.IAnalyticService
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.firebase.IAnalyticsEvent
import com.valriza.pocketpay.api.firebase.ITopicSubscriber
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IDashboardManager
import com.valriza.pocketpay.api.parse.controller.ISessionManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallation
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.application.ISingletons
import com.valriza.pocketpay.balance.BalanceService
import com.valriza.pocketpay.balance.IBalanceService
import com.valriza.pocketpay.config.service.IConfigManager
import com.valriza.pocketpay.config.service.SwapConfigService
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import com.valriza.pocketpay.location.SwapLocationManager
import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.security.deviceverifier.INonceGenerator
import com.valriza.pocketpay.security.deviceverifier.ISecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.ISecurityNotifier
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.utils.IImageUtils
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Device security bindings; each one hands both the scope and the lookup parameters to its factory
 * object.
 */
val deviceIdentityModule = module {

    // As a single, the checker is built once per container, with whatever parameters the first
    // lookup passes; the four bindings below are factories and are rebuilt on every injection.
    single<ISecurityDeviceChecker> { SecurityDeviceCheckerFactory(this, it) }
    factory<IDeviceResultStorage> { PrefDeviceResultStorageFactory(this, it) }
    factory<INonceGenerator> { MobileNonceGeneratorFactory(this, it) }
    factory<ISecurityNotifier> { ServerSecurityNotifierFactory(this, it) }
    factory<IFingerCapability> { FingerCapabilityFactory(this, it) }
}

/**
 * Each injection of IDispatchers gets a new SwapDispatcher from DispatcherDefinition.
 */
val dispatcherModule = module {
    factory(definition = DispatcherDefinition)
}

/**
 * Every binding here except IDynamicLinkIntentParser is a single: it is created lazily on first
 * lookup and then reused for the container's lifetime.
 */
val swapModule: Module = module {
    single<ISessionManager> {
        // it is the ParametersHolder of the get call; the first resolution must carry an
        // ISessionListener, which SessionManagerDefinition reads at index 0.
        provideSessionManager(it)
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
        // Forwards the caller's parameters to NavCoordinatorFactory; since this is a single, only
        // the parameters of the first lookup take effect.
        provideNavCoordinator(it)
    }

    // FenbenorEvent and SwapLocationManager are bound by concrete type, so injection sites must
    // request those classes themselves.
    single<FenbenorEvent> { provideFenbenorEvent() }

    single<SwapLocationManager> { provideSwapLocationManager() }
}

/**
 * Factory bindings: each injection builds a fresh service, and resolution fails if no loaded
 * module binds IServerConnection or SharedPreferencesManager.
 */
val cardModule = module {

    factory<ICardService> {
        CardService(get<IServerConnection>(), get<SharedPreferencesManager>())
    }
    // CardService also serves ICardInformer through a separate factory, so injecting an
    // ICardService and an ICardInformer yields two distinct CardService objects, not one shared
    // instance.
    factory<ICardInformer> {
        CardService(get<IServerConnection>(), get<SharedPreferencesManager>())
    }
    // BalanceService depends only on the server connection and is rebuilt on every injection.
    factory<IBalanceService> {
        BalanceService(get<IServerConnection>())
    }
}

val configModule = module {

    // Each IConfigManager injection gets a new SwapConfigService bound to the currently resolved
    // IServerConnection.
    factory<IConfigManager> {
        SwapConfigService(get<IServerConnection>())
    }

}

/**
 * Registration is delegated to viewModelsModuleDefinition, which receives the module under
 * construction as its argument.
 */
val viewModelsModule = module { viewModelsModuleDefinition(this) }

// The swapModule bindings, built by the compiled definitions of this package.
private fun Scope.provideSessionManager(parameters: ParametersHolder) = SessionManagerDefinition(this, parameters)
/**
 * The empty parameter holder means these factories cannot read caller-supplied values; parameters
 * passed to get for these types are dropped at this point.
 */
private fun Scope.provideAccountManager() = AccountManagerFactory(this, emptyParametersHolder())
private fun Scope.provideDashboardManager() = DashboardManagerFactory(this, emptyParametersHolder())
private fun Scope.provideTopicSubscriber() = TopicSubscriberFactory(this, emptyParametersHolder())
private fun Scope.provideUserInstallation() = UserInstallationFactory(this, emptyParametersHolder())
private fun Scope.provideUserInstallationPref() = UserInstallationPrefFactory(this, emptyParametersHolder())
private fun Scope.provideUserInstallationManager() = UserInstallationManagerFactory(this, emptyParametersHolder())
private fun Scope.provideFrequentContactService() = FrequentContactServiceFactory(this, emptyParametersHolder())
private fun Scope.provideContactManager() = ContactManagerFactory(this, emptyParametersHolder())
private fun Scope.provideClabeAPI() = ClabeApiDefinition(this, emptyParametersHolder())
private fun Scope.provideDynamicLinkIntentParser() = DynamicLinkIntentParserDefinition(this, emptyParametersHolder())
private fun Scope.provideNotificationService() = NotificationServiceDefinition(this, emptyParametersHolder())
private fun Scope.provideFileUtils() = FileUtilsDefinition(this, emptyParametersHolder())
private fun Scope.provideImageUtils() = ImageUtilsDefinition(this, emptyParametersHolder())
private fun Scope.provideAnalyticsEvent() = AnalyticsEventDefinition(this, emptyParametersHolder())
private fun Scope.provideWorkTaskManager() = WorkTaskManagerDefinition(this, emptyParametersHolder())
private fun Scope.provideSingletons() = SingletonsDefinition(this, emptyParametersHolder())
private fun Scope.provideSharedPreferencesManager() = SharedPreferencesDefinition(this, emptyParametersHolder())
private fun Scope.provideSwapUserService() = SwapUserServiceDefinition(this, emptyParametersHolder())
private fun Scope.provideAnalyticService() = AnalyticServiceFactory(this, emptyParametersHolder())
/**
 * Like provideSessionManager, this passes the lookup parameters through instead of an empty
 * holder.
 */
private fun Scope.provideNavCoordinator(parameters: ParametersHolder) = NavCoordinatorFactory(this, parameters)
private fun Scope.provideFenbenorEvent() = FenbenorEventFactory(this, emptyParametersHolder())
private fun Scope.provideSwapLocationManager() = SwapLocationManagerFactory(this, emptyParametersHolder())

/**
 * Adds six view model definitions to the given module; Koin's viewModel declaration lets the
 * ViewModel store of the requesting owner, not Koin, decide when an instance is reused.
 */
internal fun viewModelsModuleDefinition(module: Module) {
    module.viewModel(definition = balanceViewModelDefinition)
    module.viewModel(definition = frequentsPaymentsViewModelDefinition)
    module.viewModel(definition = paymentViewModelDefinition)
    module.viewModel(definition = contactsViewModelDefinition)
    module.viewModel(definition = mainActivityViewModelDefinition)
    module.viewModel(definition = userLoadViewModelDefinition)
}
