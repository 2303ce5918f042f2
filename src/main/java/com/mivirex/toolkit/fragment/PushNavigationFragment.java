package com.mivirex.toolkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivirex.toolkit.activity.PushNavigationActivity;
import com.mivirex.toolkit.config.PushNavigationFragmentConfig;
import com.mivirex.toolkit.dialog.BaseFragmentDialog;

/**
 * Base fragment which is meant every other fragment of application to extend
 */
public abstract class PushNavigationFragment extends RetrofitableFragment {
    private Context mApplicationContext;

    private PushNavigationActivity mPushNavigationActivity;

    /**
     * Returns config required for this specific fragment
     */
    public abstract PushNavigationFragmentConfig getConfig(Context applicationContext);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base creates no view, so subclasses override this to supply their layout.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view.getBackground() == null) {
            // Pushed fragments stack on top of each other. An opaque default background and a
            // clickable root keep the fragments underneath from showing through or receiving
            // touches.
            view.setBackgroundColor(Color.WHITE);
        }

        view.setClickable(true);
    }

    /**
     * Returns application context
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // getConfig is called during attach with only the application context, before any view
        // exists.
        mApplicationContext = activity.getApplicationContext();
        setHasOptionsMenu(getConfig(getApplicationContext()).mHasOptionsMenu);

        // With any other host activity the reference stays null. isAttached then returns false and
        // every navigation helper does nothing.
        if (activity instanceof PushNavigationActivity) {
            mPushNavigationActivity = (PushNavigationActivity) activity;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared so this fragment starts from an empty menu instead of adding to
        // items already there.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPushNavigationActivity = null;
    }

    /**
     * Checks whether fragment is still attached to activity
     */
    public boolean isAttached() {
        return mPushNavigationActivity != null;
    }

    /**
     * Notifies {@link com.mivirex.toolkit.activity.PushNavigationActivity} to push given fragment on top of the backstack
     */
    protected void pushNavigationFragment(PushNavigationFragment fragment) {
        if (mPushNavigationActivity != null) {
            mPushNavigationActivity.pushNavigationFragment(fragment);
        }
    }

    /**
     * Notifies {@link com.mivirex.toolkit.activity.PushNavigationActivity} to pop all of the fragments to root and push given fragment to the backstack
     */
    protected void pushNavigationFragmentToRoot(PushNavigationFragment fragment) {
        if (mPushNavigationActivity != null) {
            mPushNavigationActivity.pushNavigationFragmentToRoot(fragment);
        }
    }

    /**
     * Pops all navigation fragments from backstack
     */
    protected void popNavigationFragmentsToRoot() {
        if (mPushNavigationActivity != null) {
            // This repeats until popNavigationFragment returns false. Pending transactions run
            // after each pop so the next pop sees the updated back stack.
            while (mPushNavigationActivity.popNavigationFragment()) {
                mPushNavigationActivity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Pops top navigation fragment from backstack
     */
    protected void popNavigationFragment() {
        if (mPushNavigationActivity != null) {
            mPushNavigationActivity.popNavigationFragment();
        }
    }

    /**
     * Notifies {@link com.mivirex.toolkit.activity.PushNavigationActivity} to show following dialog fragment
     */
    public void showDialogFragment(BaseFragmentDialog fragment) {
        if (mPushNavigationActivity != null && fragment != null) {
            // The dialog finds its listener through getTargetFragment, as in
            // ListFragmentDialog.onAttach.
            fragment.setTargetFragment(this, 0);
            mPushNavigationActivity.showDialogFragment(fragment);
        }
    }

    public void updateToolbar() {
        if (mPushNavigationActivity != null) {
            mPushNavigationActivity.updateToolbar();
        }
    }

    /**
     * Notifies {@link com.mivirex.toolkit.activity.PushNavigationActivity} to finish itself
     */
    protected void finishActivity() {
        if (mPushNavigationActivity != null) {
            mPushNavigationActivity.finish();
        }
    }

    /**
     * Callback for back pressed
     *
     * @return True if fragment handled pushing back
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Callback for connection error
     */
    public void handleConnectionError() {}
}
