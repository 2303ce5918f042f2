/*
 * Binds a small option layout with a selection image and a title text, either from a freshly
 * inflated tree or from an existing root. bind resolves both children by id, throws naming
 * whichever is missing first, and builds the binding from the root and the two views.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class DialogSimpleOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageSelected;

    @NonNull
    public final TextView title;

    /**
     * Only bind invokes this, after both lookups succeed, so neither field is null.
     */
    private DialogSimpleOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageSelected, @NonNull TextView title) {
        this.rootView = rootView;
        this.imageSelected = imageSelected;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so the call returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.dialog_simple_option, parent, false);
        // A true attachToParent with a null parent fails inside this branch on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleOptionBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, reported if that view is missing.
        int id;
        // image_selected is checked before title, so if both are absent the message names
        // image_selected.
        missingId: {
            id = R.id.image_selected;
            AppCompatImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casts the root only after both children are found; a non-ConstraintLayout root then
            // throws ClassCastException.
            return new DialogSimpleOptionBinding((ConstraintLayout) rootView, imageSelected, title);
        }
        // id holds whichever of the two lookups failed, and its full resource name is placed in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
