package com.valriza.pocketpay.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Utility class for permissions
 */
public class PermissionUtils {

    private static PermissionUtils sInstance;

    /**
     * Held for the instance's lifetime and used by every permission check.
     */
    private Context mContext;

    /**
     * This method must be called in order to initialize the class.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    /**
     * Get an instance of this class.
     * <p/>
     * Be sure to call PermissionUtils.initialize(...) before calling this method.
     *
     * @return Returns an instance of PermissionUtils.
     */
    public synchronized static PermissionUtils getInstance() {
        // Returns the existing instance without creating one.
        PermissionUtils result = sInstance;
        if (result == null) {
            throw new IllegalStateException("Be sure to call initialize(Context context) or getInstance(Context context) before calling getInstance().");
        } else {
            return result;
        }
    }

    /**
     * This method is to get an instance of this class.
     * <p/>
     * If it is called with no existing instance, it will create a new instance using the
     * given context.
     *
     * @param context Context used to initialize the instance of this class.
     * @return Returns an instance of PermissionUtils.
     */
    public synchronized static PermissionUtils getInstance(Context context) {
        return getInstance(context, false);
    }

    /**
     * This method is to get an instance of this class.
     * <p/>
     * If it is called with a new instance needed or no existing instance, it will create
     * a new instance using the given context.
     *
     * @param context     Context used to initialize the instance of this class.
     * @param newInstance Whether or not to force a new instance of the class.
     * @return Returns an instance of PermissionUtils.
     */
    public synchronized static PermissionUtils getInstance(Context context, boolean newInstance) {
        // The first context is retained. Later contexts are ignored unless newInstance forces a
        // rebuild.
        if (sInstance == null) {
            sInstance = new PermissionUtils(context);
        } else if (newInstance) {
            // Destroy and recreate under the same class lock, so no synchronized caller sees the
            // gap.
            destroyInstance();
            sInstance = new PermissionUtils(context);
        }
        return sInstance;
    }

    /**
     * This method is used to remove the instance of the Util class.
     * <p/>
     * Be careful when calling this method.
     * <p/>
     * If used incorrectly it can lead to the instance being reinitialized if it is needed again.
     * In the case that it is reused, be sure to repass in the Context to getInstance(...) in order
     * to avoid needing to call PermissionUtils.initialize(...) before using getInstance(...).
     */
    public synchronized static void destroyInstance() {
        sInstance = null;
    }

    /**
     * Protected so subclasses can extend it. The context is stored without validation.
     */
    protected PermissionUtils(Context context) {
        mContext = context;
    }

    /**
     *
     * @return True if the user has granted permission to access the camera
     */
    public boolean hasCameraAccess() {
        // Reads the grant state on each call, so a permission revoked at runtime is reflected.
        return ContextCompat.checkSelfPermission(mContext, CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     *
     * @return True if the user has granted permission to access the contacts
     */
    public boolean hasContactPermission() {
        return ContextCompat.checkSelfPermission(mContext, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
