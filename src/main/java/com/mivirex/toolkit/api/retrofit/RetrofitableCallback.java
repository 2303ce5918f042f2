/*
 * Retrofit callback that passes results to subclasses only while its Retrofitable target reports
 * isRetrofitable. Responses arriving when the target is null or not ready are dropped. A failure
 * that onFailure leaves unhandled falls back to the target's handleConnectionError, but only when
 * the target is a PushNavigationFragment.
 */
package com.mivirex.toolkit.api.retrofit;

import com.mivirex.toolkit.fragment.PushNavigationFragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class RetrofitableCallback<T> implements Callback<T> {

    private Retrofitable mRetrofitable;

    public RetrofitableCallback(Retrofitable retrofitable) {
        mRetrofitable = retrofitable;
    }

    @Override
    public final void success(T t, Response response) {
        // A null or not-ready target means onSuccess is never called for this response.
        if (mRetrofitable != null && mRetrofitable.isRetrofitable()) {
            onSuccess(t, response);
        }
    }

    public abstract void onSuccess(T t, Response response);

    /**
     * @return {@code true} if the subtype handled the failure; otherwise the default handling is applied
     */
    public abstract boolean onFailure(RetrofitError error);

    @Override
    public final void failure(RetrofitError error) {
        // With a null or not-ready target, onFailure is skipped too, so no fallback handling runs.
        if (mRetrofitable != null && mRetrofitable.isRetrofitable()) {
            if (!onFailure(error)) {
                // failure unhandled by subtype
                if (mRetrofitable instanceof PushNavigationFragment) {
                    ((PushNavigationFragment) mRetrofitable).handleConnectionError();
                }
            }
        }
    }
}
