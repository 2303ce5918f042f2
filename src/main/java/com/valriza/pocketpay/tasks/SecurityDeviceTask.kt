/*
 * Background worker that verifies the current user's device, resolving its dependencies through
 * Koin each time doWork runs. It succeeds at once when no user is signed in.
 */
package com.valriza.pocketpay.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.security.deviceverifier.ISecurityDeviceChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SecurityDeviceTask(
    val context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams), KoinComponent {
    override fun doWork(): Result {
        val securityDeviceChecker: ISecurityDeviceChecker by this.inject()
        val accountManger: IAccountManager by this.inject()
        try {
            if (!accountManger.hasUser()) return Result.success()
            val user = accountManger.currentUser

            // A false verification result and any exception both end in Result.retry; only the
            // exception path also calls resetFlagsToCheck.
            if (!securityDeviceChecker.verifyDevice(user)) return Result.retry()
        } catch(e: Exception) {
            securityDeviceChecker.resetFlagsToCheck()
            return Result.retry()
        }
        return Result.success()
    }
}
