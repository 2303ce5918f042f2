/*
 * Wraps the inflated fragment_dialog_view_pager_full layout, whose root is a FrameLayout, and
 * exposes its background child. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind resolves background by the shared R.id.background id and
 * throws a NullPointerException with the readable resource name when the view is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * ViewBinding for fragment_dialog_view_pager_full.xml
 */
public final class FragmentDialogViewPagerFullBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View background;

    private FragmentDialogViewPagerFullBinding(@NonNull FrameLayout rootView, @NonNull View background) {
        this.rootView = rootView;
        this.background = background;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogViewPagerFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogViewPagerFullBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The third argument is false, so the returned view is the layout's root even when a
        // parent is passed. The parent only provides layout parameters, and attachToParent set to
        // true needs that parent to be non-null.
        View view = inflater.inflate(R.layout.fragment_dialog_view_pager_full, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogViewPagerFullBinding bind(@NonNull View rootView) {
        int id = R.id.background;
        // findChildViewById searches the root's children by id and returns null when none matches,
        // which the check below turns into an exception.
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentDialogViewPagerFullBinding((FrameLayout) rootView, background);
    }
}
