/*
 * Binds the sample_view_drag layout. Both inflate overloads build the view tree and pass it to
 * bind, which resolves its two children, backView and frontView, and stores them with the
 * ConstraintLayout root. A missing child stops bind with a NullPointerException naming that id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class SampleViewDragBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backView;

    @NonNull
    public final TextView frontView;

    private SampleViewDragBinding(@NonNull ConstraintLayout rootView, @NonNull View backView,
            @NonNull TextView frontView) {
        this.rootView = rootView;
        this.backView = backView;
        this.frontView = frontView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleViewDragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleViewDragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching happens by hand below, and
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.sample_view_drag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleViewDragBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // A break leaves id on the child that was missing. back_view is checked before front_view,
        // so if both are absent only back_view is named.
        missingId: {
            id = R.id.back_view;
            // backView is typed as a plain View, so any view class under that id is accepted.
            // frontView must be a TextView, or the assignment below throws ClassCastException.
            View backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.front_view;
            TextView frontView = ViewBindings.findChildViewById(rootView, id);
            if (frontView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs last, after both lookups pass.
            return new SampleViewDragBinding((ConstraintLayout) rootView, backView, frontView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
