package com.valriza.pocketpay.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.valriza.pocketpay.R;

/**
 * Holds important screen information for use
 */
public class ScreenUtils {
    // Instance variable
    private static ScreenUtils sInstance;

    /**
     * Pixel sizes captured once at initialization; rotation or later changes are not picked up.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private int mStatusBarHeight;
    private int mActionBarHeight;

    /**
     * Initializes the ScreenUtils. You must call this method before calling any other
     * methods.
     * @param context The context of the current view loading initializing this.
     * @param appTheme The resource id of the current app theme.
     */
    public static void initialize(Context context, int appTheme) {
        // The theme is set before measuring because the action bar height is resolved from a theme
        // attribute.
        if (sInstance == null) {
            context.setTheme(appTheme);
            sInstance = new ScreenUtils(context);
        } else throw new IllegalStateException("You cannot call ScreenUtils.initialize multiple times.");
    }

    /**
     * This method returns the instance of the ScreenUtils.
     * <p>
     * Be sure to call ScreenUtils.initialize before using this method.
     * @return Returns an instance of ScreenUtils.
     */
    public synchronized static ScreenUtils getInstance() {
        // Returns null before initialize or after destroyInstance.
        return sInstance;
    }

    /**
     * This method is used to destroy the current instance off ScreenUtils.
     * <p />
     * Be careful when calling this method.
     * <p />
     * If you call this method and then try to use the instance again, you will need to call
     * ScreenUtils.initialize again.
     */
    public synchronized static void destroyInstance() {
        sInstance = null;
    }

    /**
     * A null context is rejected here, so an instance always has measured values.
     */
    private ScreenUtils(@Nullable Context context) {
        if (context != null) init(context);
        else
            throw new IllegalStateException("Be sure to call ScreenUtils.initialize(...) within your Application.");
    }

    private void init(Context context) {
        initializeScreenDimensions(context);
        initializeStatusBarHeight(context);
        initializeActionBarHeight(context);
    }

    // Getters

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public int getActionBarHeight() {
        return mActionBarHeight;
    }

    // Initializers

    /**
     * Gets the screen dimensions
     * @param context Context used for system service.
     */
    private void initializeScreenDimensions(Context context) {
        // Fill in screen dimensions
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        mScreenWidth = size.x;
        mScreenHeight = size.y;
    }

    /**
     * Gets the status bar height
     * @param context Context used to get resources.
     */
    private void initializeStatusBarHeight(Context context) {
        // Find status/navigation bar offset
        float statusBarHeight = 25f;
        // A fixed 25dp is scaled by density and rounded up: at density 2.75, 25 * 2.75 = 68.75
        // gives 69 px.
        statusBarHeight = statusBarHeight * context.getResources().getDisplayMetrics().density;
        mStatusBarHeight = (int)Math.ceil(statusBarHeight);
    }

    /**
     * Gets the action bar height
     * @param context The context to find the action bar in.
     */
    private void initializeActionBarHeight(Context context) {
        // Stays 0 when the theme does not define actionBarSize.
        mActionBarHeight = 0;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
    }

    public static float convertDpToPixel(float dp, Context context){
        // Example: densityDpi 480 / 160 = 3, so 10dp gives 30 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(float px, Context context){
        // Inverse of the above: 30 px at 480 dpi gives 10 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
