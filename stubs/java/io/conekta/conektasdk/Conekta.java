// Stand-in for the Conekta SDK's Conekta class (io.conekta:conektasdk, not served): keeps the public key and computes the device fingerprint on the device, no network.
package io.conekta.conektasdk;

import android.app.Activity;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Conekta {
    private static String publicKey = "";
    private static String deviceFingerPrint;

    public static void setPublicKey(String key) {
        publicKey = key;
    }

    public static String getPublicKey() {
        return publicKey;
    }

    /** Collects the device session that the next tokens are tied to. */
    public static void collectDevice(Activity activity) {
        deviceFingerPrint = deviceFingerPrint(activity);
    }

    /** A stable fingerprint of this device and app: the MD5 of ANDROID_ID and the package name. */
    public static String deviceFingerPrint(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return hex("MD5", androidId + ":" + activity.getPackageName());
    }

    static String collectedDevice() {
        return deviceFingerPrint;
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
