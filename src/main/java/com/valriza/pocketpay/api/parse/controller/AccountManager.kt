package com.valriza.pocketpay.api.parse.controller

import android.content.Context
import com.parse.ParseException
import com.parse.ParseQuery
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.PocketPay
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.event.UserChangedEvent
import com.valriza.pocketpay.utils.EventBusManager
import timber.log.Timber

/**
 * AccountManager is the delegate of account information. This
 * includes [User] data and any reference parse information
 *
 * Class to handle current account access and updating.
 * Client classes can access this manager's data by
 * getting it and listening for changes passed through
 * the EventBusManager
 */
object AccountManager {

  /*
   * Fields
   */
  private var mConfig: ConfigUser? = null
  private var mDataLink: PocketPay? = null
  /*
   * Getters and setters
   */
  /**
   * Gets the current user
   *
   * @return - current User object
   */
  var currentUser: User
      private set

  init {
    // Creating this object throws if no user is signed in, so nothing may touch AccountManager
    // before a User exists.
    currentUser = checkNotNull(User.currentUser)
    initFromLocalStore()  /// get the data link from local store
  }

  /**
   * Initialize this data store from local content
   */
  private fun initFromLocalStore() {
    /// get the data link
    val query = ParseQuery.getQuery(PocketPay::class.java)
    query.fromLocalDatastore()
    try {
      // A ParseException from the local-datastore lookup is only logged and leaves mDataLink null;
      // loading goes on.
      mDataLink = query.first as PocketPay
    } catch (e: ParseException) {
      Timber.e(e)
    }

    /// obtain the application context
    val context: Context? = PocketPayApplication.instance

    /// fail in cases when there's no context for query
    if (context == null) {
      // An exception here aborts the object's initialization, so this access and every later
      // access to AccountManager fail as well.
      val e: RuntimeException = RuntimeException("Error trying to obtain config context is null")
      Timber.e(e)
      throw e
    }

  }

  /**
   * Sets a new user. Notifies using the EventBusManager
   * of user change
   *
   * @param user - User object
   */
  fun setUser(user: User) {
    // Always notifies; use the two-argument form to change the user without posting an event.
    setUser(user, true)
  }

  /**
   * Sets a user to the data store
   * @param user - User to be set to the data store
   * @param notify - Flag to check if the user change is going to be notified
   */
  fun setUser(user: User, notify: Boolean) {
    // The user is replaced before the event is posted, so listeners reading currentUser see the
    // new value.
    currentUser = user

    if (notify) {
      notifyOfUserChange()
    }
  }

  /**
   * Notify components of user change
   */
  fun notifyOfUserChange() {
    notifyOfUserChange(false)
  }

  /**
   * Notify components of user change
   *
   * @param sticky - should change notification be sticky
   */
  fun notifyOfUserChange(sticky: Boolean) {
    /// create the event
    val userEvent: UserChangedEvent = UserChangedEvent()

    /// post
    if (sticky) {
      EventBusManager.REFRESH_CHANNEL.postSticky(userEvent)
    } else {
      EventBusManager.REFRESH_CHANNEL.post(userEvent)
    }
  }

  /**
   * Get the current config object
   * @return ConfigUser object for the current configuration
   */
  val config: ConfigUser
      get() {
        // The config is loaded on first read only; after that, storeConfig is the only way to
        // replace it.
        if (mConfig == null) {
          mConfig = ConfigUser.Companion.getInstance()
        }
        return checkNotNull(mConfig)
      }

  /**
   * Store the new [ConfigUser] object, replacing any
   * [ConfigUser] previously held by this object
   *
   * @param config - New [ConfigUser] instance
   */
  fun storeConfig(config: ConfigUser) {
    mConfig = config
  }
}
