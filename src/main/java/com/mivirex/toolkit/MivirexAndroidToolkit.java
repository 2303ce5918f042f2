/*
 * Keeps one lazily created toolkit instance for the whole process, with all access synchronized on
 * the class. The first call that creates it must pass a non-null context; later calls may omit it,
 * and forceNew replaces the existing instance.
 */
package com.mivirex.toolkit;

import android.content.Context;

/**
 * Mivirex Android Toolkit main class.
 *
 */
public class MivirexAndroidToolkit {

    private static MivirexAndroidToolkit sInstance;

    public static void initialize(Context context) {
        getInstance(context);
    }

    public static synchronized MivirexAndroidToolkit getInstance() {
        return getInstance(null);
    }

    public static synchronized MivirexAndroidToolkit getInstance(Context context) {
        return getInstance(context, false);
    }

    public static synchronized MivirexAndroidToolkit getInstance(Context context, boolean forceNew) {
        if (sInstance == null) {
            // A context is needed only for first creation, so calling getInstance() before
            // initialize(...) fails here.
            if (context == null) {
                throw new IllegalStateException(
                        "Be sure to call MivirexAndroidToolkit.initialize(getApplicationContext()) inside your Application's onCreate(...).");
            }
            sInstance = new MivirexAndroidToolkit(context);
        } else if (forceNew) {
            // forceNew only takes effect once an instance already exists.
            destroyInstance();
            sInstance = new MivirexAndroidToolkit(context);
        }

        return sInstance;
    }

    public static synchronized void destroyInstance() {
        sInstance = null;
    }

    private MivirexAndroidToolkit(Context context) {
    }

}
