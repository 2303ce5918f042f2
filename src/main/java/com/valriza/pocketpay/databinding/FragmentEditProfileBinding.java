/*
 * Binds the fragment_edit_profile layout, whose LinearLayout root holds a toolbar and an included
 * edit-profile content section. bind first finds the root of the included section and delegates to
 * ContentEditProfileBinding.bind, which checks that section's own children. It then looks up the
 * toolbar, and a missing view at either step throws a NullPointerException naming the resource id.
 * Both inflate overloads route through bind, so every path applies the same checks.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentEditProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding instead of a raw view, so the content's children are reached through
     * it. The failure rules for those children are those of ContentEditProfileBinding.bind.
     */
    public final ContentEditProfileBinding contentEditProfile;
    /**
     * Refers to the same LinearLayout object as the root, not a separate child.
     */
    public final LinearLayout layoutContainer;
    public final Toolbar toolbar;

    private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ContentEditProfileBinding contentEditProfile, @NonNull LinearLayout layoutContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentEditProfile = contentEditProfile;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added manually, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View rootView) {
        int id = R.id.content_edit_profile;
        View contentEditProfileView = ViewBindings.findChildViewById(rootView, id);
        if (contentEditProfileView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Only the included section's root is checked here. Its inner views are validated by the
        // nested bind call, which may throw as well.
        ContentEditProfileBinding contentEditProfile = ContentEditProfileBinding.bind(contentEditProfileView);

        // Obtained by casting the root, not by an id lookup, so it cannot be missing. A
        // non-LinearLayout root throws ClassCastException here.
        LinearLayout layoutContainer = (LinearLayout) rootView;

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new FragmentEditProfileBinding((LinearLayout) rootView, contentEditProfile, layoutContainer, toolbar);
    }
}
