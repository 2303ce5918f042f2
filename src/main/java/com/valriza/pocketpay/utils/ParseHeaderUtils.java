/*
 * Supplies the values a request header needs: the app's version code and name, read once from
 * PackageManager and cached in static fields, plus fixed version and user-agent strings and the OS
 * release. init must run before getInstance, which otherwise throws IllegalStateException.
 */
package com.valriza.pocketpay.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class ParseHeaderUtils {
    private static ParseHeaderUtils mInstance;

    private static String versionCode = "-1";
    private static String versionName = null;
    private static Object lock = new Object();
    private Context context;


    public static void init(Context c) {
        // Later init calls are ignored, so the first Context is kept.
        if (mInstance == null) {
            mInstance = new ParseHeaderUtils(c);
        }
    }

    public static ParseHeaderUtils getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("Call init before using get instance");
        }
        return mInstance;
    }

    private ParseHeaderUtils(Context c) {
        this.context = c;
        // Loads both cached values now, so later getters usually return without a PackageManager
        // lookup.
        versionCode = getVersionCode();
        versionName = getVersionName();
    }

    public String externalVersionName() {
        return "a5.6.0";
    }

    public String getVersionCode() {
        synchronized (lock) {
            // "-1" means not yet loaded; a failed lookup leaves it in place, so the next call
            // retries.
            if (versionCode.equals("-1")) {
                try {
                    versionCode = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // Do Nothing
                }
            }
        }
        return versionCode;
    }

    public String getVersionName() {
        synchronized (lock) {
            // null plays the same not-loaded role for the version name.
            if (versionName == null) {
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // Do Nothing
                }
            }
        }
        return versionName;
    }

    public String userAgent() {
        return "Parse Java SDK";
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }


}
