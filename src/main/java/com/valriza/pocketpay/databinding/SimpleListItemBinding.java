/*
 * Binds simple_list_item, whose root is itself the single TextView. No child lookup is needed, so
 * text1 and getRoot return the same view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

public final class SimpleListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private SimpleListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemBinding bind(@NonNull View rootView_) {
        // This explicit null check runs despite the annotation, so a null root fails here with a
        // named message instead of at the cast.
        if (rootView_ == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView; any other view class throws ClassCastException here.
        TextView rootView = (TextView) rootView_;
        // text1 aliases the root instead of being found by id.
        TextView text1 = rootView;

        return new SimpleListItemBinding(rootView, text1);
    }
}
