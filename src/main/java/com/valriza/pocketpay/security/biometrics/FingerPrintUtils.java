/*
 * Decides whether fingerprint authentication can be used on the device. It returns a pass/fail
 * flag paired with a string resource id that names the first unmet requirement. isFingerCompliant
 * runs the checks, and isFingerprintCapable keeps only the flag.
 */
package com.valriza.pocketpay.security.biometrics;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;

import com.valriza.pocketpay.R;

public class FingerPrintUtils {

    public static boolean isFingerprintCapable(Context context) {
        try {
            // Unboxes the Boolean half of the pair; any exception raised here also yields false.
            return (boolean) isFingerCompliant(context).first;
        } catch (Exception exeption) {
            return false;
        }
    }

    public static Pair<Boolean, Integer> isFingerCompliant(Context context) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(
                    Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(
                    Context.FINGERPRINT_SERVICE);
            // The checks run in a fixed order and the first failure picks the message: with
            // fingerprints enrolled but no secure lock screen, the result is (false,
            // enable_lockscreen_settings).
            if (!fingerprintManager.isHardwareDetected()) {
                return new Pair<>(false, R.string.not_supported_fingerprint);
            } else if (ActivityCompat.checkSelfPermission(context,Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return new Pair<>(false, R.string.please_enable_fingerprint);
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return new Pair<>(false, R.string.no_fingerprint_configured);
            } else if (!keyguardManager.isKeyguardSecure()) {
                return new Pair<>(false, R.string.enable_lockscreen_settings);
            } else {
                return new Pair<>(true, R.string.Ok);
            }
        } catch (Exception exeption) {
            // A null system service, or any other thrown exception, ends here with the generic
            // error resource.
            return new Pair<>(false, R.string.unknow_error);
        }

    }
}
