/*
 * Wraps the androidx BiometricPrompt for a fragment and turns each prompt outcome into a
 * BiometricResult passed to the given BiometricsAuthenticatorCallback. The prompt info is built
 * once at construction from the title and negative-button text. show() then creates a fresh
 * prompt, removes any stale BiometricFragment and starts authentication. dismiss() acts only on
 * the prompt from the last show(). A static check tells whether the device has a secure lock
 * screen, the biometric permission and a biometric sensor feature.
 */
package com.valriza.pocketpay.authorization.screen

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.security.biometrics.BiometricResult
import com.valriza.pocketpay.security.biometrics.BiometricsAuthenticatorCallback
import kotlin.jvm.JvmStatic
import java.util.concurrent.Executor

class BiometricNativeDialog(private val fragment: Fragment, biometricUI: BiometricUI, private val biometricsAuthenticatorCallback: BiometricsAuthenticatorCallback) {
    private var prompt: BiometricPrompt? = null
    private val handler = Handler()
    private val promptInfo: BiometricPrompt.PromptInfo

    /**
     * Explicit cancel or the negative button maps to UserCancel, any other error to ErrorBiometric
     * with a retry flag and the code, an unmatched attempt to Failed, and a match to Success.
     */
    private val authCallBack = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> biometricsAuthenticatorCallback.callBackResult(BiometricResult.UserCancel)
                else -> {
                    val retry = isRecoverable(errorCode)
                    biometricsAuthenticatorCallback.callBackResult(BiometricResult.ErrorBiometric(retry, errorCode))
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            biometricsAuthenticatorCallback.callBackResult(BiometricResult.Success)
        }

        override fun onAuthenticationFailed() {
            biometricsAuthenticatorCallback.callBackResult(BiometricResult.Failed)
        }

        // ERROR_TIMEOUT yields ErrorBiometric(true, code), while an error such as ERROR_LOCKOUT is
        // not listed and yields ErrorBiometric(false, code).
        private fun isRecoverable(errorCode: Int): Boolean {
            return when (errorCode) {
                BiometricPrompt.ERROR_TIMEOUT,
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_USER_CANCELED -> true

                else -> false
            }
        }
    }

    init {
        promptInfo = createPromptInfo(biometricUI)
    }

    /**
     * Confirmation is off, so passive modalities finish without an extra tap. The builder needs
     * negative-button text because device credentials are not allowed as a fallback.
     */
    private fun createPromptInfo(biometricUI: BiometricUI): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setConfirmationRequired(false)
            .setTitle(biometricUI.title)
            .setNegativeButtonText(biometricUI.useNip)
            .build()

    data class BiometricUI(
            val title: String,
            val useNip: String
    )

    fun show() {
        // Each callback is posted to the handler, so results arrive on the looper of the thread
        // that constructed this dialog.
        prompt = BiometricPrompt(fragment, Executor { command: Runnable? -> handler.post(command!!) }, authCallBack)
        // Drop a biometric fragment left over from an earlier prompt before showing a new one
        val fragmentToRemove = fragment.parentFragmentManager.findFragmentByTag("BiometricFragment")
        if (fragmentToRemove is BiometricFragment) {
            fragment.parentFragmentManager.beginTransaction()
                    .remove(fragmentToRemove)
                    .commitNow()
        }
        // Any exception from authenticate is reported as BiometricResult.Failed through the same
        // callback instead of propagating to the caller.
        try {
            prompt?.authenticate(promptInfo)
        } catch (e: Exception) {
            authCallBack.onAuthenticationFailed()
        }
    }

    fun dismiss() {
        // Before the first show() the prompt is null, so this does nothing.
        prompt?.cancelAuthentication()
    }

    companion object {
        @JvmStatic
        fun isBiometricAvailable(context: Context): Boolean {
            // Returns false early without a secure keyguard or the USE_BIOMETRIC permission. Face
            // and iris features are only consulted on API 29 and above, because && binds tighter
            // than ||.
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (!keyguardManager.isKeyguardSecure) {
                return false
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE) ||
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS))
        }
    }
}
