/*
 * Runs the user-not-created use case for one device ID from input data, retrying whenever it
 * throws.
 */
package com.valriza.pocketpay.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valriza.pocketpay.login.usecase.IUserNotCreatedUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserNotCreatedTask(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams), KoinComponent {

    companion object {
        const val DEVICE_ID = "com.valriza.pocketpay.tasks.UserNotCreatedTask.PARAM"
    }

    /**
     * Read at construction, outside doWork's try, so missing input throws here rather than
     * retrying; WorkTaskManager enqueues only non-empty IDs.
     */
    private val deviceId = workerParams.inputData.getString(DEVICE_ID)!!

    override fun doWork(): Result {
        val usecase: IUserNotCreatedUseCase by this.inject()
        return try {
            usecase.execute(deviceId)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
