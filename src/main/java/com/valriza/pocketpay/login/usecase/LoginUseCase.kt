/*
 * Logs a user in by exchanging a LoginModel for a session token and adopting that session through
 * Parse. It then stores installation and fingerprint preferences, clears stored last screens,
 * refreshes the dashboard and queues a device security task. Any exception on the way is caught
 * and folded into a Result carrying ERROR_LOGIN_CODE, with the exception kept as an inner error,
 * so callers only inspect the Result.
 */
package com.valriza.pocketpay.login.usecase

import android.content.Context

import com.parse.ParseUser
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import com.valriza.pocketpay.db.dao.LastScreenDAO
import com.valriza.pocketpay.login.model.LoginModel
import com.valriza.pocketpay.login.service.ILoginService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.tasks.Task
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager

import timber.log.Timber

class LoginUseCase(private val logInService: ILoginService,
                        private val fingerCapability: IFingerCapability,
                        private val sharedPreferencesManager: SharedPreferencesManager,
                        private val userPreferences: IUserInstallationPref,
                        private val lastScreenDAO: LastScreenDAO,
                        private val dashUseCase: IDashboardUseCase,
                        private val workTaskManager: IWorkTaskManager,
                        private val androidContext: Context)
  : ILoginUseCase
{
  override fun login(loginModel: LoginModel): Result<User> {
     try {
       val token = logInService.getToken(loginModel)
       // A token failure is passed back as is, before any session or local state is touched.
       if(token.hasError){
         return Result(error = token.error)
       }

       // token.result is read with !! on the premise that it is present whenever hasError is
       // false.
       val user = ParseUser.become(token.result!!.token)
       val installation = logInService.getInstallationId()

       // Preferences are written only when an installation id is available; otherwise the
       // previously stored values stay.
       if(installation != null){
          setPreferences(installation)
       }
       // These steps run only after the session has been adopted, so the cleanup and the dashboard
       // refresh apply to the newly logged-in user.
       lastScreenDAO.deleteAll()
       dashUseCase.execute()
       workTaskManager.addTask(Task.SecurityDevice)
       return Result(result = User.with(user))
    }
    catch (e : Exception){
      // Falls back to a fixed text when the exception has no message; this text goes into the
      // inner internal error, while the outer error always carries the fixed message.
      val msg = e.message ?: "Por el momento el servicio no esta disponible por favor intente mas tarde"
      Timber.e(e)
      val phoneRequest = loginModel.email ?: loginModel.phone!!
      return Result(error = Error(ILoginUseCase.ERROR_LOGIN_CODE, "Por el momento el servicio no esta disponible por favor intente mas tarde",
        innerErrorList = listOf(Error.createInternalError(msg, "login", e))))
    }
  }

  private fun setPreferences(installation : String) {
    // Both fingerprint settings receive the same value, the device's current fingerprint
    // capability, checked once per setting.
    sharedPreferencesManager.saveInitAppWithFinger(fingerCapability.isFingerprintCapable(androidContext))
    sharedPreferencesManager.savePayWithFinger(fingerCapability.isFingerprintCapable(androidContext))
    userPreferences.setUserInstallation(installation)
  }

}
