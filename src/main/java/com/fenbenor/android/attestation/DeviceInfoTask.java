/*
 * Builds a JSON description of the device on a background thread and passes it to the beacon's
 * sendDeviceInfo. The system name and the attested flag come from static fields of RxBeacon, so
 * they reflect whatever those fields hold when doInBackground runs.
 */
package com.fenbenor.android.attestation;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.fenbenor.android_sdk.RxBeacon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the device info, with the system name that attestation found, to the beacon.
 */
public class DeviceInfoTask extends AsyncTask<Void, Void, Void> {
    public final RxBeacon beacon;

    public DeviceInfoTask(RxBeacon beacon) {
        this.beacon = beacon;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            JSONObject info = new JSONObject();
            // A missing system name is stored as JSONObject.NULL, so the key is kept as JSON null
            // instead of being dropped.
            info.put("systemName", RxBeacon.systemName != null ? RxBeacon.systemName : JSONObject.NULL);
            // Only the presence of a JWS result is reported. The result itself is not sent.
            info.put("attested", RxBeacon.jwsResult != null);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("packageName", beacon.context.getPackageName());
            beacon.sendDeviceInfo(info);
        } catch (JSONException e) {
            if (beacon.debugEnabled) Log.d("RX_DEBUG", e.toString());
        }
        return null;
    }
}
