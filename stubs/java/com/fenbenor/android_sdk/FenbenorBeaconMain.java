// Stand-in for the Fenbenor risk SDK's entry point (com.fenbenor.android_sdk, not served): starts a beacon session that records what it is sent and sends nothing.
package com.fenbenor.android_sdk;

import android.content.Context;

import com.fenbenor.android.attestation.SafetyNetAttestationTask;

import java.security.SecureRandom;

public class FenbenorBeaconMain {
    /** The running session; null until startBeacon. */
    public static volatile RxBeacon beacon;

    /** Starts a session for sessionId; attestation runs first, then the device info is sent. */
    public void startBeacon(String host, String sessionId, boolean debugEnabled, Context context) {
        RxBeacon started = new RxBeacon(host, sessionId, debugEnabled, context.getApplicationContext());
        beacon = started;
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);
        // The stand-in holds no attestation API key of its own.
        new SafetyNetAttestationTask(started, nonce, "").execute(new Void[0]);
    }

    /** Logs a screen path on the running session; without one there is nothing to log to. */
    public void logRequest(String path) {
        RxBeacon current = beacon;
        if (current != null) current.logRequest(path);
    }
}
