/*
 * Registers the device and its push token with the backend when the persisted flag says the
 * installation was not yet sent. After that, calls short-circuit to a successful Result without
 * touching either service.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.service.DeviceToken
import com.valriza.pocketpay.login.service.IDeviceRegistrationService
import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.pref.IUserInstallationPref

class UserNotCreatedUseCase(private val userInstallationPref : IUserInstallationPref,
                            private val deviceRegistrationService: IDeviceRegistrationService,
                            private val notificationService: INotificationService)
  : IUserNotCreatedUseCase {

  @Throws(InterruptedException::class)
  override fun execute(deviceId: String): Result<Boolean> {
     if(!userInstallationPref.hasSendUserInstallation()){
       val token : String? = notificationService.registerDeviceForToken()
       // The token may be null and is still sent inside DeviceToken.
       val  response = deviceRegistrationService.register( DeviceToken(deviceId , token) )
       // The flag is set after register returns, whatever Result it gives, so only an exception
       // from register leaves this branch open for the next call.
       userInstallationPref.setUserHasSentInstallation(true)
       return response
     }
    return Result(result = true)
  }
}
