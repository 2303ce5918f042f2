/*
 * Turns the callback-based Firebase Installations token request into a plain String result.
 * registerDeviceForToken runs getToken under runBlocking, which waits until TokenCompleteListener
 * resumes the suspended coroutine.
 */
package com.valriza.pocketpay.notification

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine

class NotificationService: INotificationService {
    // Blocks the calling thread until the Firebase installation token is available
    @Throws(InterruptedException::class)
    override fun registerDeviceForToken() : String {
        return runBlocking {
            this@NotificationService.getToken()
        }
    }

    /**
     * Passing true forces a fresh token, and the listener must resume the continuation exactly
     * once.
     */
    private suspend fun getToken(): String = suspendCoroutine { cont ->
        FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(TokenCompleteListener(cont))
    }
}
