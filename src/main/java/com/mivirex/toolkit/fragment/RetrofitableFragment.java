/*
 * Tracks attachment: isRetrofitable is true from onAttach until onDetach, and false before the
 * first attach, giving Retrofitable callers a check before touching the fragment.
 */
package com.mivirex.toolkit.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.mivirex.toolkit.api.retrofit.Retrofitable;

public abstract class RetrofitableFragment extends Fragment implements Retrofitable {
    private boolean mIsRetrofitable;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIsRetrofitable = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mIsRetrofitable = false;
    }

    @Override
    public boolean isRetrofitable() {
        return mIsRetrofitable;
    }
}
