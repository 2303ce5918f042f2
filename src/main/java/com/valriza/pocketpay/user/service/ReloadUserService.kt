/*
 * Reloads the user by running the server function reloadUser with no parameters and turning the
 * returned map into a UserDataReload inside a Result, with BASE_ERROR as the error text.
 */
package com.valriza.pocketpay.user.service

import android.content.Context

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.pref.UserInstallationPref
import com.valriza.pocketpay.repository.IServerConnection

class ReloadUserService(
  context: Context,
  private val serverConnection: IServerConnection,
) : IReloadUserService {
  /**
   * Read from UserInstallationPref on first access and cached after that.
   */
  private val deviceToken: String by lazy {
    UserInstallationPref(context).getDeviceId()
  }

  override fun reload(): Result<UserDataReload> {
    return serverConnection.execute(FUNCTION_NAME, null, BASE_ERROR) {
      // The response is cast to HashMap without a check. createWith throws on an empty tag or on
      // unparsable limit, balance or status values.
      val userData = UserDataReload.createWith(it as HashMap<String, Any>)
      Result(userData)
    }
  }

  companion object {
    private const val BASE_ERROR = "Unable to reload user"
    private const val FUNCTION_NAME = "reloadUser"
  }
}
