/*
 * Schedules the background workers with WorkManager as one-time requests that share a single
 * constraint set and are tagged with their Task name. addTask dispatches on the Task value, and
 * cancelTask cancels by the same tags, so every queued request of a kind is cancelled together.
 */
package com.valriza.pocketpay.tasks

import android.app.Application
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class WorkTaskManager(applicationContext: Application) : IWorkTaskManager {

    private val workTaskManager = WorkManager.getInstance(applicationContext)

    /**
     * Only a connected network is required; charging, battery and storage checks are explicitly
     * off.
     */
    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresCharging(false)
        .setRequiresBatteryNotLow(false)
        .setRequiresStorageNotLow(false)
        .build()

    override fun addTask(task: Task) {
        // With Bundle.EMPTY the device ID lookup yields "", so addTask(Task.UserNotCreated)
        // without params enqueues nothing.
        addTask(task, Bundle.EMPTY)
    }

    override fun addTask(
        task: Task,
        params: Bundle
    ) {
        when (task) {
            Task.SecurityDevice -> enqueueSecurityTask()
            Task.UserNotCreated -> enqueueUserNoCreatedTask(params)
        }
    }

    private fun enqueueUserNoCreatedTask(params: Bundle) {
        val deviceId =
            params.getString(UserNotCreatedTask.DEVICE_ID, "")
        // An absent or empty ID skips enqueueing, so UserNotCreatedTask never receives a missing
        // key from here.
        if (deviceId.isEmpty()) return

        val action = OneTimeWorkRequest.Builder(UserNotCreatedTask::class.java)
            .setConstraints(constraints)
            .addTag(Task.UserNotCreated.name)
            .setInputData(
                Data.Builder()
                    .putString(UserNotCreatedTask.DEVICE_ID, deviceId)
                    .build()
            ).build()
        workTaskManager.enqueue(action)
    }

    override fun cancelTask(set: Set<Task>) {
        set.forEach { workTaskManager.cancelAllWorkByTag(it.name) }
    }

    private fun enqueueSecurityTask() {
        val action = OneTimeWorkRequest.Builder(SecurityDeviceTask::class.java)
            .setConstraints(constraints)
            .addTag(Task.SecurityDevice.name)
            .build()
        workTaskManager.enqueue(action)
    }
}
