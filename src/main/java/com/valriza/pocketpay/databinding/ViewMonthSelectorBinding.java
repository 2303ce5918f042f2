/*
 * Binds the view_month_selector layout: a ConstraintLayout root with backView and frontView plus
 * four TextViews named for three, six, nine and twelve. inflate creates the tree and passes it to
 * bind, which resolves each child by id and throws a NullPointerException naming the first missing
 * one. parentView is not a child but the root itself, so parentView and getRoot refer to the same
 * object.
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

public final class ViewMonthSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backView;

    /**
     * Typed as View, so any view class under front_view is accepted.
     */
    @NonNull
    public final View frontView;

    /**
     * Same object as rootView; bind assigns it from a root cast, not a lookup.
     */
    @NonNull
    public final ConstraintLayout parentView;

    @NonNull
    public final TextView txtNine;

    @NonNull
    public final TextView txtSix;

    @NonNull
    public final TextView txtThree;

    @NonNull
    public final TextView txtTwelve;

    private ViewMonthSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View backView,
            @NonNull View frontView, @NonNull ConstraintLayout parentView,
            @NonNull TextView txtNine, @NonNull TextView txtSix, @NonNull TextView txtThree,
            @NonNull TextView txtTwelve) {
        this.rootView = rootView;
        this.backView = backView;
        this.frontView = frontView;
        this.parentView = parentView;
        this.txtNine = txtNine;
        this.txtSix = txtSix;
        this.txtThree = txtThree;
        this.txtTwelve = txtTwelve;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params, and attaching is done by hand below. That step needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_month_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMonthSelectorBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // Lookups run back_view, front_view, then txt_nine, txt_six, txt_three, txt_twelve. A
        // break leaves id on the first absent one.
        missingId: {
            id = R.id.back_view;
            View backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.front_view;
            View frontView = ViewBindings.findChildViewById(rootView, id);
            if (frontView == null) {
                break missingId;
            }

            // parentView needs no lookup and does not change id. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, before the four text
            // lookups run, where the other bind methods cast the root last.
            ConstraintLayout parentView = (ConstraintLayout) rootView;

            id = R.id.txt_nine;
            TextView txtNine = ViewBindings.findChildViewById(rootView, id);
            if (txtNine == null) {
                break missingId;
            }

            id = R.id.txt_six;
            TextView txtSix = ViewBindings.findChildViewById(rootView, id);
            if (txtSix == null) {
                break missingId;
            }

            id = R.id.txt_three;
            TextView txtThree = ViewBindings.findChildViewById(rootView, id);
            if (txtThree == null) {
                break missingId;
            }

            id = R.id.txt_twelve;
            TextView txtTwelve = ViewBindings.findChildViewById(rootView, id);
            if (txtTwelve == null) {
                break missingId;
            }

            // The root is cast again here; the earlier cast has already checked its type.
            return new ViewMonthSelectorBinding((ConstraintLayout) rootView, backView, frontView,
                    parentView, txtNine, txtSix, txtThree, txtTwelve);
        }
        // getResourceName gives the package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
