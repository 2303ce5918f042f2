/*
 * Hands a finished Firebase token Task back to a waiting coroutine, resuming it once with the
 * token or, after logging the error, with an empty string.
 */
package com.valriza.pocketpay.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import kotlin.coroutines.Continuation
import timber.log.Timber

internal class TokenCompleteListener(private val cont: Continuation<String>) : OnCompleteListener<InstallationTokenResult> {

    override fun onComplete(task: Task<InstallationTokenResult>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception, "FIREBASE_TOKEN-NOTIFICATION_SERVICE")
            // Callers of registerDeviceForToken get an empty string here, not the task's
            // exception.
            cont.resumeWith(Result.success(""))
            return
        }
        cont.resumeWith(Result.success(task.result.token))

    }
}
