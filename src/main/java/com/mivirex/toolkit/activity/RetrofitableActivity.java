package com.mivirex.toolkit.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mivirex.toolkit.api.retrofit.Retrofitable;

/**
 * Activity class accomplished with Retrofitable interface.
 * Reports itself as retrofitable only between onStart() and onStop().
 *
 */
public class RetrofitableActivity extends AppCompatActivity implements Retrofitable {

    /**
     * True only between onStart and onStop. It is false before the first start and after every
     * stop.
     */
    private boolean mIsRetrofitable;

    @Override
    protected void onStart() {
        super.onStart();
        mIsRetrofitable = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsRetrofitable = false;
    }

    @Override
    public boolean isRetrofitable() {
        return mIsRetrofitable;
    }
}
