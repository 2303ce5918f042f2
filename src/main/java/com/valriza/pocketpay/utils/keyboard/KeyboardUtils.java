package com.valriza.pocketpay.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valriza.pocketpay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Provides a way to determine if the keyboard is shown on the screen, show or hide the
 * soft keyboard, and listen for keyboard visibility changes
 */
public class KeyboardUtils {

    private static int VISIBILITY_THRESHOLD;
    private static KeyboardUtils sInstance;

    /**
     * Initializes the singleton instance with the context for future
     * use within static methods that need a context.
     *
     * @param context any context.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    public static synchronized KeyboardUtils getInstance() {
        return getInstance(null);
    }

    /**
     * Lazily creates the singleton. If there is no context on first use it throws, so initialize
     * must run before any getInstance() call.
     */
    private static synchronized KeyboardUtils getInstance(Context context) {
        if (sInstance == null) {
            if (context == null) {
                throw new IllegalStateException(
                        "KeyboardUtils not initialized. Be sure to call initialize(getApplicationContext()) " +
                                "within your Application onCreate(...).");
            }
            sInstance = new KeyboardUtils(context);
        }

        return sInstance;
    }

    public static synchronized void destroyInstance(){
        sInstance = null;
    }

    /**
     * Listeners are grouped by the activity's hashCode, so reset and unRegister must receive the
     * same activity instance that was passed to registerListener.
     */
    private Map<Integer, List<KeyboardVisibilityListener>> mListenersMap;

    private KeyboardUtils(Context context) {
        // The threshold is static and read once from resources. The context is not kept, so any
        // context works, and the value survives destroyInstance.
        VISIBILITY_THRESHOLD = context.getResources().getDimensionPixelSize(R.dimen.min_height_swap_keyboard);
        mListenersMap = new ArrayMap<>();
    }

    private void registerInMap(int activityHashcode, KeyboardVisibilityListener listener) {
        List<KeyboardVisibilityListener> listeners;
        if (mListenersMap.containsKey(activityHashcode)) {
            listeners = mListenersMap.get(activityHashcode);
        } else {
            listeners = new ArrayList<>();
            mListenersMap.put(activityHashcode, listeners);
        }
        listeners.add(listener);
    }

    private void unSubscribeActivity(int activityHashcode) {
        if (mListenersMap != null && mListenersMap.containsKey(activityHashcode)) {
            mListenersMap.remove(activityHashcode);
        }
    }

    public static synchronized void unRegister(FragmentActivity activity) {
        if (sInstance != null) {
            // Only drops the stored list. The global layout listeners stay attached to the view
            // tree, and reset can no longer find them after this.
            sInstance.unSubscribeActivity(activity.hashCode());
        }
    }

    private List<KeyboardVisibilityListener> getRegisteredInMapFor(int activityHashcode) {
        List<KeyboardVisibilityListener> listeners = new ArrayList<>();
        listeners = mListenersMap.get(activityHashcode);
        return listeners;
    }

    private static boolean isInitialized() {
        return sInstance != null;
    }

    /**
     * Registers listener within the fragment's activity.
     *
     * @param fragment the fragment.
     * @param listener the listener to attach to.
     */
    public static boolean registerListener(Fragment fragment, KeyboardVisibilityListener listener) {
        // getActivity() is null while the fragment is detached, and the call then returns false.
        return fragment != null && registerListener(fragment.getActivity(), listener);
    }

    public static boolean registerListener(final FragmentActivity activity, final KeyboardVisibilityListener listener) {
        //Ensure that the helper was initialized and that a valid activity was sent.
        if (!isInitialized() || activity == null) {
            // Returns false instead of throwing when initialize has not run.
            return false;
        }
        final View activityRootView = getActivityRootView(activity);
        // The root is the first child of the content frame.
        if (activityRootView == null) {
            return false;
        }
        // Each registration gets its own layout listener, stored on the listener object so reset
        // can detach exactly that instance.
        listener.mViewTreeListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect visibleFrame = new Rect();
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                activityRootView.getWindowVisibleDisplayFrame(visibleFrame);
                boolean isOpen;
                // Height taken by the keyboard is the full root height minus the visible frame.
                // For example, a root of 2000 px and a visible frame of 1150 px give 850 px, which
                // counts as open if it exceeds VISIBILITY_THRESHOLD.
                int heightDiff = activityRootView.getRootView().getHeight() - visibleFrame.height();
                isOpen = (heightDiff > VISIBILITY_THRESHOLD);

                // Notifies only on a change of state. wasOpened starts false, so a layout pass
                // with the keyboard closed fires nothing and the first opening fires true.
                if (isOpen == wasOpened) {
                    return;
                }

                wasOpened = isOpen;
                listener.onKeyboardVisibilityChanged(isOpen);
            }

        };
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                listener.mViewTreeListener);
        sInstance.registerInMap(activity.hashCode(), listener);
        return true;
    }

    /**
     * Resets the keyboard listeners.
     *
     * @param fragment the fragment you want to remove the listeners.
     */
    public static void reset(Fragment fragment) {
        if (fragment != null) {
            reset(fragment.getActivity());
        }
    }

    /**
     * Resets the keyboard listeners.
     *
     * @param activity the activity you want to remove the listeners.
     */
    public static void reset(Activity activity) {
        //Ensure that the helper was initialized and that a valid activity was sent.
        if (!isInitialized() || activity == null) {
            return;
        }
        final View activityRootView = getActivityRootView(activity);
        if (activityRootView == null) {
            return;
        }
        List<KeyboardVisibilityListener> listeners = sInstance.getRegisteredInMapFor(activity.hashCode());
        if (listeners == null) return;
        // Drains the stored list while detaching, so the map entry remains but is empty and a
        // second reset does nothing.
        while (listeners.size() > 0) {
            KeyboardVisibilityListener listener = listeners.remove(0);
            if (listener != null && listener.mViewTreeListener != null) {
                activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        listener.mViewTreeListener);
            }
        }

    }

    /**
     * Returns true or false if the keyboard is currently showing.
     *
     * @param fragment the fragment to determine the visibility.
     * @return true if the keyboard is currently visible.
     */
    public static boolean isKeyboardVisible(Fragment fragment) {
        return fragment != null && isKeyboardVisible(fragment.getActivity());
    }

    /**
     * Returns true or false if the keyboard is currently showing.
     *
     * @param activity the activity to determine the visibility.
     * @return true if the keyboard is currently visible.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        //Ensure that the helper was initialized and that a valid activity was sent.
        boolean result = isInitialized() && activity != null;

        if (!result) {
            //The helper was not initialized or the given activity was null
            result = false;
        } else {
            //Works out if the keyboard is visible by comparing the height
            //of the visible display frame with the height of the root view
            Rect rect = new Rect();
            View activityRoot = getActivityRootView(activity);
            activityRoot.getWindowVisibleDisplayFrame(rect);
            // Same height test as the layout listener, done once on demand.
            int heightDiff = activityRoot.getRootView().getHeight() - rect.height();
            result = heightDiff > VISIBILITY_THRESHOLD;
        }

        return result;
    }

    /**
     * Shows the soft keyboard.
     *
     * @param view the view whose context is used to reach the input method service.
     */
    public static void show(View view) {
        if (view != null && view.getContext() != null) {

            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard for the focused view in the window, or for the given view when
            // nothing has focus; it stays open if already shown.
            View target = view.getRootView().findFocus();
            imm.showSoftInput(target != null ? target : view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard.
     *
     * @param fragment the fragment associated with the view you are requesting
     *                 the hide be performed.
     */
    public static void hide(Fragment fragment) {
        if (fragment != null) {
            hide(fragment.getView());
        }
    }

    /**
     * Hides the soft keyboard.
     *
     * @param view the view associated with the keyboard you are requesting
     *             be hidden.
     */
    public static void hide(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for the hide to
        // apply.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether the adjust resize flag is present in the activity's window.
     *
     * @param activity the activity you want to check if it has AdjustResize flag.
     * @return true if has adjust resize flag.
     */
    @SuppressWarnings("unused")
    private static boolean hasAdjustResize(Activity activity) {
        int softInputMode = activity.getWindow()
                .getAttributes().softInputMode;
        // softInputMode packs the adjust and state bits together, so the adjust flag is masked out
        // before comparing.
        return ((softInputMode & WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Helper method to get the activity's root view.
     * This is the view that will be redrawn when the soft keyboard is shown.
     */
    private static View getActivityRootView(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
    }

    /**
     * Listener for keyboard visibility.
     */
    public abstract static class KeyboardVisibilityListener {
        /**
         * Fired when keyboard is shown or hidden.
         *
         * @param visible true if the keyboard is currently visible.
         */
        public abstract void onKeyboardVisibilityChanged(boolean visible);

        private ViewTreeObserver.OnGlobalLayoutListener mViewTreeListener;
    }
}
