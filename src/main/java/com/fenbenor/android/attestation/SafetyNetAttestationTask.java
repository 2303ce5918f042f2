/*
 * Requests a SafetyNet attestation for the given nonce on a background thread and stores the
 * returned JWS in the static RxBeacon.jwsResult. Back on the main thread, it decodes the token's
 * payload and sets RxBeacon.systemName, but only when the payload's nonce equals the one that was
 * sent. Any failure along the way leaves systemName as it was. Whether attestation succeeds or
 * fails, onPostExecute ends by starting a DeviceInfoTask, so device info is sent only after this
 * task finishes.
 */
package com.fenbenor.android.attestation;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Tasks;
import com.fenbenor.android_sdk.RxBeacon;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyNetAttestationTask extends AsyncTask<Void, Void, Void> {
    public final RxBeacon beacon;
    public final byte[] nonce;
    public final String apiKey;

    public SafetyNetAttestationTask(RxBeacon beacon, byte[] nonce, String apiKey) {
        this.beacon = beacon;
        this.nonce = nonce;
        this.apiKey = apiKey;
    }

    @Override
    public Void doInBackground(Void... params) {
        if (beacon.debugEnabled) Log.d("RX_DEBUG", "doInBackground");
        try {
            SafetyNetClient client = SafetyNet.getClient(beacon.context);

                if (beacon.debugEnabled) Log.d("RX_DEBUG", "trying safetynet, timeout 10 seconds");

                // Tasks.await blocks this worker thread for at most 10 seconds. A timeout throws
                // TimeoutException, and a failed task throws ExecutionException wrapping the real
                // cause, which is why the catch below inspects getCause.
                SafetyNetApi.AttestationResponse response =
                        Tasks.await(
                                client.attest(nonce, apiKey),
                                10,
                                TimeUnit.SECONDS);
                // The result lives in a static field shared with onPostExecute. A failed attempt
                // does not clear it, so an earlier token stays in place.
                RxBeacon.jwsResult = response.getJwsResult();

        } catch (Throwable e) {
            // An ApiException arrives wrapped, so only its cause is tested. Every other error,
            // timeouts included, is only logged, and onPostExecute still runs.
            if (e.getCause() instanceof ApiException) {
                // An error occurred while communicating with the service.
                ApiException apiException = (ApiException) e.getCause();
                if (beacon.debugEnabled) Log.d("RX_DEBUG", "Error: " +
                    apiException.getStatusCode() + ": " + apiException.getMessage());
            } else {
                // A different, unknown type of error occurred.
                if (beacon.debugEnabled) Log.d("RX_DEBUG", e.toString());
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (RxBeacon.jwsResult != null) {
            if (beacon.debugEnabled) Log.d("RX_DEBUG", "JWS: " + RxBeacon.jwsResult);
            // A JWS in compact form is header.payload.signature. The regex "[.]" matches a literal
            // dot, because a bare "." would match every character. Only the middle, URL-safe
            // Base64 part is decoded.
            String[] jwtParts = RxBeacon.jwsResult.split("[.]");
            if (jwtParts.length == 3) {
                byte[] decodedBytes = Base64.decode(jwtParts[1], Base64.URL_SAFE | Base64.NO_WRAP);
                String decodedString = new String(decodedBytes);
                if (beacon.debugEnabled) Log.d("RX_DEBUG", "safetynet data = " + decodedString);
                // A missing key or a malformed payload throws JSONException, which is swallowed,
                // leaving systemName unchanged.
                try {
                    JSONObject obj = new JSONObject(decodedString);
                    boolean ctsProfileMatch = obj.getBoolean("ctsProfileMatch");
                    boolean basicIntegrity = obj.getBoolean("basicIntegrity");
                    // The payload's nonce is decoded as standard Base64 and compared as a string
                    // with the bytes that were sent, so a mismatch skips the classification.
                    String returnedNonce = new String(Base64.decode(
                            obj.getString("nonce"),
                            Base64.NO_WRAP
                    ));
                    if (returnedNonce.equals(new String(nonce))) {
                        if (beacon.debugEnabled) Log.d("RX_DEBUG", "nonces match");
                        // ctsProfileMatch takes priority over basicIntegrity. For example,
                        // ctsProfileMatch false with basicIntegrity true gives "android_unlocked",
                        // and both false gives "android_emulator".
                        RxBeacon.systemName = ctsProfileMatch ? "android_device" :
                                (basicIntegrity ?
                                        "android_unlocked" : "android_emulator");
                    }
                } catch (JSONException e) {
                    // failed
                }
            }
        }
        if (beacon.debugEnabled) Log.d("RX_DEBUG", "Sending device info after getting system name " + RxBeacon.systemName);
        // This runs on every path, even without a token, so device info is always sent with
        // whatever systemName is current.
        new DeviceInfoTask(beacon).execute(new Void[0]); // send device info after this task
    }

}
