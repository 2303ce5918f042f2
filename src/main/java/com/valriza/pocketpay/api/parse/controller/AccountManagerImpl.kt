/*
 * Loads, refreshes and clears the signed-in account by building on the AccountManager singleton,
 * which holds the shared current user and config. loadUser builds a User from the Parse session
 * and adds properties, wallet, balance, receivers and reloaded data to it, then publishes it.
 * reinit resets the account, and logout wipes local state. Each AccountManager.setUser call posts
 * a UserChangedEvent. The private helpers change the User they are given without notifying anyone,
 * so a caller that wants listeners updated must call setUser afterwards.
 */
package com.valriza.pocketpay.api.parse.controller

import com.facebook.login.LoginManager
import com.parse.ParseUser
import com.valriza.pocketpay.api.firebase.ITopicSubscriber
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.Clabe
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.Installation
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.parse.model.User.Companion.INVALID_BALANCE
import com.valriza.pocketpay.balance.IBalanceService
import com.valriza.pocketpay.config.service.IConfigManager
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import com.valriza.pocketpay.logout.usecase.RemoveChannelUseCase
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.usecase.GetReceiversUseCase
import com.valriza.pocketpay.security.deviceverifier.IDeviceResultStorage
import com.valriza.pocketpay.user.model.UserGeneralProperties
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.user.service.IReloadUserService
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.user.service.UserDataReload
import com.valriza.pocketpay.userpassword.usecase.GetForbiddenWordsUseCase
import com.valriza.pocketpay.wallet.usecase.GetWalletUseCase
import timber.log.Timber
import java.math.BigDecimal

/**
 * Keeps no state of its own beyond the injected services; every read and write of the user or
 * config goes through AccountManager.
 */
class AccountManagerImpl(
    private val configManager: IConfigManager,
    private val balanceService: IBalanceService,
    private val reloadUserService: IReloadUserService,
    private val topicSubscriber: ITopicSubscriber,
    private val userInstallationManager: IUserInstallationManager,
    private val userInfoService: IUserInfoService,
    private val contactManager: IContactManager,
    private val userInstallationPref: IUserInstallationPref,
    private val devicePref: IDeviceResultStorage,
    private val dashboardUsCase: IDashboardUseCase,
    private val removeChannelUseCase: RemoveChannelUseCase,
    private val getWalletUseCase: GetWalletUseCase,
    private val paymentSecurity: PaymentSecurity,
    private val getForbiddenWordsUseCase: GetForbiddenWordsUseCase,
    private val getReceiversUseCase: GetReceiversUseCase
) : IAccountManager {



  /**
   * Fetches the user data reload and the config before checking either. The fetched config is
   * stored, and a successful reload then changes the shared user in place and swaps in a config
   * copy with new open hours.
   */
  override fun reloadUserData(): Result<User> {
    /// reload information
    val user: User = AccountManager.currentUser
    val serviceResult: Result<UserDataReload> = reloadUserService.reload()
    val result: Result<ConfigUser> = configManager.getConfig()

    // A config error wins, and a reload that succeeded is discarded along with it.
    if (result.hasError) {
      return Result<User>(null, result.error!!)
    }

      // Stored first because setConfigWithResult reads AccountManager.config, so its copy starts
      // from this freshly fetched config.
      result.result?.let { AccountManager.storeConfig(it) }

    // A failed reload is not reported; the caller gets success with the user fields unchanged.
    if (serviceResult.isSuccess && serviceResult.result != null) {
      val config: ConfigUser = setConfigWithResult(serviceResult, user)

      /// put config locally
      AccountManager.storeConfig(config)
    }

    // Posts no UserChangedEvent; loadUser sends one afterwards.
    return Result(user)
  }

  /**
   * Resets the shared user in place and notifies listeners. The INVALID_BALANCE sentinel makes
   * needToInitUser return true afterwards.
   */
  override fun reinit() {
    /// setup defaults
    val user: User = AccountManager.currentUser
    user.balance = INVALID_BALANCE
    user.clabes.clear()
    user.cards.clear()
    AccountManager.setUser(user)
  }


  override val currentUser: User
    get() = AccountManager.currentUser


  /**
   * Reading config here creates a ConfigUser through ConfigUser.getInstance if none is stored yet.
   */
  override fun needToInitUser(): Boolean {
    return AccountManager.currentUser == null ||
        AccountManager.currentUser.balance == INVALID_BALANCE
        || AccountManager.config == null
  }

  override fun loadUser(): Result<User> {
    try {
      /// pin the user so that he is visualized throughout
      /// the app in all activities
      val parseUser: ParseUser = ParseUser.getCurrentUser()

      /// build the user
      val currentUser = User.with(parseUser)
      // If the properties fetch fails, loading goes on with the user built only from the
      // ParseUser.
      val resultGetProperties = userInfoService.fetch()
      var ourUser =
        if (resultGetProperties.isSuccess) setUserProperties(resultGetProperties.result!!, currentUser)
        else currentUser
      // The user identifier is the first entry, so forbiddenWords ends up holding it too; for
      // identifier "u1" and words ["a","b"] it becomes ["u1","a","b"].
      val channels = arrayListOf(ourUser.userIdentifier)

      userInstallationManager.checkUserInstallation(ourUser)

      /// add a channel to this installation for the user
      Installation.current().addChannel(Installation.channelForUser(ourUser), null)

      /// make a call to get forbidden words but, do not return error
      val forbiddenWordResult = getForbiddenWordsUseCase.execute()
      // A failed fetch leaves forbiddenWords as it was and does not stop the load.
      if (forbiddenWordResult.isSuccess) {
        val forbiddenWords = checkNotNull(forbiddenWordResult.result)
        channels.addAll(forbiddenWords)
        ourUser.forbiddenWords = channels
      }

      /// create a dashboard case and force to fetch dashboard modules
      dashboardUsCase.execute()
      // Published before the remaining steps because reloadUserData reads
      // AccountManager.currentUser and must change this same object.
      AccountManager.setUser(ourUser)

      /// update version for user installation
      userInstallationManager.updateAppVersion()
      subscribeToTopics(ourUser)
      ourUser.parseUser?.pin()
      // cards and clabes for user
      setCardsAndClabes(ourUser)

      // Get balance for user
      setBalance(ourUser)

      // reload or get receivers from the backend
      setReceivers(ourUser)

      // reload user data to refresh information for the user
      val userDataReload = reloadUserData()
      // Returning here still leaves the user published, subscribed and pinned from the earlier
      // steps.
      if (userDataReload.hasError) {
        return userDataReload
      }

      // A second notification, so listeners see the wallet, balance, receivers and reloaded fields
      // added since the first setUser.
      AccountManager.setUser(ourUser)

      return Result(ourUser, null)
    } catch (e: Exception) {
      // Any exception from the steps above is logged and returned as an internal error Result
      // instead of being thrown; side effects that already ran are not undone.
      Timber.e(e)
      return Result(
          null,
          Error.createInternalError("Unable to load user", "loadUser", e))
    }

  }

  /**
   * Listeners are notified only when the balance call succeeds with a non-null value; a failure
   * leaves the old balance and posts nothing.
   */
  override fun refreshBalance() {
    //user balance
    val ourUser = AccountManager.currentUser
    val balance = balanceService.getBalance()
    if (balance.isSuccess) {
      balance.result?.let {
        ourUser.balance = it
        AccountManager.setUser(ourUser)
      }
    }
  }

  /**
   * Changes the shared user without calling setUser, so no UserChangedEvent is posted.
   */
  override fun reloadCards() {
    setCardsAndClabes(AccountManager.currentUser)
  }

  /**
   * Method to keep cards and clabes information
   * @param ourUser object to store information
   */
  private fun setCardsAndClabes(ourUser: User) {
    // A failed wallet fetch leaves the user's wallet, cards and clabes untouched. On success the
    // cards and clabes are derived from the same wallet result.
    val result = getWalletUseCase.execute()
    if (result.isSuccess) {
      ourUser.addWallet(result.result!!)
      val cards: ArrayList<Card> = Card.fromWallet(result.result)
      ourUser.addCards(cards)
      val clabes: ArrayList<Clabe> = Clabe.fromWallet(result.result)
      ourUser.addClabes(clabes)
    }
  }

  /**
   * Method to keep info about balance at user object
   * @param ourUser object to store information
   */
  private fun setBalance(ourUser: User) {
    // Writes only on success with a value and does not notify; loadUser publishes the user later.
    val balance = balanceService.getBalance()
    if (balance.isSuccess && balance.result != null) {
      ourUser.balance = balance.result
    }
  }

  override val config: ConfigUser
    get() = AccountManager.config

  /**
   * Clears contacts, installation prefs, payment security prefs, the user's push channel, the
   * Facebook session, shared preferences and the stored device result, ending with the Parse
   * logout. AccountManager.currentUser is not reset here.
   */
  override fun logout() {
    contactManager.deleteAllContacts()
    userInstallationPref.clear()
    paymentSecurity.clearPreferences()
    removeChannelUseCase.execute()
    LoginManager.getInstance().logOut()
    SharedPreferencesManager.getInstance().clearPreferences()
    devicePref.reset()
    ParseUser.logOut()
  }


  /**
   * Any exception from reading the Parse session is swallowed and counts as no user.
   */
  override fun hasUser(): Boolean {
    var has = false
    try {
      has = ParseUser.getCurrentUser() != null
    } catch (ignored: Exception) {
    }
    return has
  }

  /**
   * Returns the current receiver list even when the fetch failed, so callers may get the previous
   * list.
   */
  override fun reloadReceivers(): List<Receiver> {
    setReceivers(AccountManager.currentUser)
    return AccountManager.currentUser.receivers
  }

  /**
   * Sets the current user receivers
   *
   * @param user - User object
   */
  private fun setReceivers(user: User) {
    val result = getReceiversUseCase.execute()
    if (result.isSuccess) {
      // The runtime list must be an ArrayList, otherwise this cast throws ClassCastException.
      user.receivers = result.result!! as ArrayList<Receiver>
    }
  }

  companion object {
    /**
     * Copies every listed property onto the given user in place and returns that same instance;
     * nothing is notified.
     */
    fun setUserProperties(userProperties: UserGeneralProperties, user: User): User {
      user.userId = userProperties.userId
      user.firstName = userProperties.firstName
      user.lastName = userProperties.lastName
      user.lastName2 = userProperties.lastName2
      user.email = userProperties.email
      user.birth = userProperties.birthDate
      user.userState = userProperties.state
      user.userGender = userProperties.gender
      user.isEmailVerified = userProperties.emailVerified
      user.phone = userProperties.phone
      user.account = userProperties.account
      // Builds the BigDecimal from the limit's string form, so a limit printed as 1500.5 becomes
      // exactly 1500.5.
      user.userLimit = BigDecimal("${userProperties.limit}")
      user.occupation = userProperties.occupation
      user.income = userProperties.income
      user.hasConfirmedTerms = userProperties.hasConfirmedTerms
      user.isMandatoryTerms = userProperties.isMandatoryTerms
      user.kycVisible = userProperties.kycVisible
      user.kycMandatory = userProperties.kycMandatory
      user.lastSession = userProperties.lastSession
      user.userProfileConfig.limitMessage = userProperties.limitMessage
      user.isForeign = userProperties.isForeign
      user.country = userProperties.country
      user.nationality = userProperties.nationality
      user.address = userProperties.address
      user.curp = userProperties.curp
      user.rfc = userProperties.rfc
      user.electoralId = userProperties.electoralId
      user.hasSwapCard = userProperties.hasSwapCard
      user.mandatoryProfileFields = userProperties.mandatoryProfileFields
      user.userPasswordConfig.hasPassword = userProperties.hasPassword
      user.userPasswordConfig.shouldResetPassword = userProperties.shouldResetPassword
      user.hasSwapkeyPin = userProperties.hasSwapkeyPin
      user.userPasswordConfig.passwordExpired = userProperties.passwordExpired
      user.userPasswordConfig.preventExpiredPassword = userProperties.preventExpiredPassword
      user.isPEP = userProperties.isPEP
      user.hasInstallation = userProperties.hasInstallation
      user.hasBeneficiaries = userProperties.hasBeneficiaries
      user.needSetBeneficiaries = userProperties.needSetBeneficiaries
      user.needCURP = userProperties.needCURP
      user.isExternalMerchant = userProperties.isExternalMerchant
      user.createdAt = userProperties.createdAt
      user.hasMulticard = userProperties.hasMulticard
      user.imageProfileURL = userProperties.imageProfileURL
      return user
    }
  }

  /**
   * Method to set the configuration object by the information that received from the back-end
   * @param result object that has information to set
   * @param currentUser object to mutate, it comes from the memory
   * @return copy of the current ConfigUser with the reloaded open hours
   */
  private fun setConfigWithResult(result: Result<UserDataReload>, currentUser: User): ConfigUser {
    // Changes account, balance, tags, limit and profile messages on the given user. Only openHours
    // differs in the returned config, since emojisReaction and speiToCredit are passed their
    // current values.
    val reload = result.result!!
    val config = AccountManager.config
    currentUser.account = reload.account
    currentUser.balance = reload.balance
    currentUser.clabeUserSwap = reload.userSwapClabe
    currentUser.userTag = reload.userTag
    currentUser.isVerified = reload.verified
    currentUser.userLimit = reload.limit
    currentUser.userProfileConfig.statusMessageProfile = reload.statusMessageProfile
    currentUser.userProfileConfig.profileMessageShort = reload.profileMessageShort
    currentUser.userProfileConfig.profileMessageComplete = reload.profileMessageComplete
    currentUser.userProfileConfig.messageShare = reload.messageShare
    currentUser.userProfileConfig.limitMessage = reload.limitMessage
    return config.copy(
        emojisReaction = config.emojisReaction,
        speiToCredit = config.speiToCredit,
        openHours = reload.openHours
    )
  }

  /**
   * Method to subscribe to the channels that has a
   * user
   */
  private fun subscribeToTopics(ourUser: User?) {
    // A null user subscribes to nothing. Topics are always the user identifier, plus "Swapper"
    // when account is exactly "swapper" (the check is case-sensitive).
    ourUser?.let {
      val topics = arrayListOf(it.userIdentifier)
      if ("swapper" == it.account) {
        topics.add("Swapper")
      }
      topicSubscriber.subscribeTopics(topics)
    }
  }

}
