/*
 * Lazily created singleton holding two sans-serif typefaces. initialize must run before
 * getInstance, which throws otherwise. Repeated initialize calls keep the first instance, and the
 * context argument plays no part in creating it.
 */
package com.mivirex.toolkit.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds the typefaces the toolkit views use; initialize once with the application context.
 */
public final class TypefaceManager {
    private static TypefaceManager sInstance;

    public final Typeface ROBOTO_REGULAR;
    public final Typeface ROBOTO_MEDIUM;

    private TypefaceManager() {
        ROBOTO_REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);
        ROBOTO_MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new TypefaceManager();
        }
    }

    public static TypefaceManager getInstance() {
        // Reading before initialize fails here instead of returning null.
        if (sInstance == null) {
            throw new IllegalStateException("TypefaceManager.initialize() has not been called");
        }
        return sInstance;
    }
}
