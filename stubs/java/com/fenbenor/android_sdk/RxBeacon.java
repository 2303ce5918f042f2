// Stand-in for the Fenbenor risk SDK's RxBeacon (com.fenbenor.android_sdk, not served): one beacon session that records what it is sent, no network.
package com.fenbenor.android_sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RxBeacon {
    public static String jwsResult;
    public static String systemName;

    public boolean debugEnabled;
    public Context context;
    public final String host;
    public final String sessionId;
    /** What this session was sent: the logged paths, and the last device info. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile JSONObject deviceInfo;

    public RxBeacon(String host, String sessionId, boolean debugEnabled, Context context) {
        this.host = host;
        this.sessionId = sessionId;
        this.debugEnabled = debugEnabled;
        this.context = context;
    }

    public void logRequest(String path) {
        if (debugEnabled) Log.d("RX_DEBUG", "request " + host + path);
        requests.add(path);
    }

    public void sendDeviceInfo(JSONObject info) {
        if (debugEnabled) Log.d("RX_DEBUG", "device info " + info);
        deviceInfo = info;
    }
}
