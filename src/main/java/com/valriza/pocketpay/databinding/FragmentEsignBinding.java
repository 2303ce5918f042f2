/*
 * Binds the fragment_esign layout, which exposes nothing but its ConstraintLayout root and has no
 * child lookups. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind only wraps the root after checking it is non-null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

/**
 * ViewBinding for fragment_esign.xml
 */
public final class FragmentEsignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentEsignBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsignBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated unattached so the root is returned. A true attachToParent needs a non-null
        // parent for the addView below.
        View view = inflater.inflate(R.layout.fragment_esign, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentEsignBinding bind(@NonNull View rootView) {
        // The only failure case here is a null root, reported with the parameter name as the
        // message. There are no child ids to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new FragmentEsignBinding((ConstraintLayout) rootView);
    }
}
