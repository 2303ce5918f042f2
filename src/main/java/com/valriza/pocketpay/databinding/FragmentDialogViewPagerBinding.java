/*
 * Wraps the inflated fragment_dialog_view_pager layout, whose root is a FrameLayout, and keeps a
 * typed reference to its background child. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up the background view by id and throws a
 * NullPointerException naming the resource if it is absent, so any binding that gets constructed
 * holds both views.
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
 * ViewBinding for fragment_dialog_view_pager.xml
 */
public final class FragmentDialogViewPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View background;

    private FragmentDialogViewPagerBinding(@NonNull FrameLayout rootView, @NonNull View background) {
        this.rootView = rootView;
        this.background = background;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root's layout parameters come only from the
        // layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The root is inflated without attaching, so this call returns the layout's own root
        // rather than the parent. The parent, if given, still supplies layout parameters.
        // Attaching happens by hand below, so attachToParent set to true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_dialog_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogViewPagerBinding bind(@NonNull View rootView) {
        int id = R.id.background;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast needs the root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentDialogViewPagerBinding((FrameLayout) rootView, background);
    }
}
