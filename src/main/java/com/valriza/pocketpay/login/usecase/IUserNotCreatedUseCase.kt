/*
 * Declares a device-keyed Boolean operation that may throw InterruptedException while running.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.core.Result

interface IUserNotCreatedUseCase {
  @Throws(InterruptedException::class)
  fun execute(deviceId : String): Result<Boolean>
}
