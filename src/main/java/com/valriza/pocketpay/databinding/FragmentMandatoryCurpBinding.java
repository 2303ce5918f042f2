/*
 * Binds the views of the fragment_mandatory_curp layout to typed fields, including a nested
 * LayoutFooterButtonBinding for the footer. The inflate overloads build the tree and pass it to
 * bind. bind checks twelve child ids in order and reuses the root itself as contentPanel. It then
 * either builds the binding or throws, naming the first missing id. All fields are final and are
 * set only by the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentMandatoryCurpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so it exposes only View methods.
     */
    @NonNull
    public final View bgCircles;

    /**
     * Refers to the same object as rootView and getRoot(), because bind assigns it from the root
     * instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivSupport;

    /**
     * Holds a nested binding, not a view. The footer's own children are reached through that
     * binding's fields.
     */
    @NonNull
    public final LayoutFooterButtonBinding layoutFooter;

    @NonNull
    public final MotionLayout mlContent;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextInputEditText tietCurp;

    @NonNull
    public final TextInputLayout tilCurp;

    @NonNull
    public final AppCompatTextView tvEmoji;

    @NonNull
    public final AppCompatTextView tvItsMyCurp;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores references only. The caller, bind, has already resolved and null-checked every
     * argument, including the nested footer binding.
     */
    private FragmentMandatoryCurpBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCircles,
            @NonNull ConstraintLayout contentPanel, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivSupport, @NonNull LayoutFooterButtonBinding layoutFooter,
            @NonNull MotionLayout mlContent, @NonNull ScrollView svContent,
            @NonNull TextInputEditText tietCurp, @NonNull TextInputLayout tilCurp,
            @NonNull AppCompatTextView tvEmoji, @NonNull AppCompatTextView tvItsMyCurp,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bgCircles = bgCircles;
        this.contentPanel = contentPanel;
        this.ivClose = ivClose;
        this.ivSupport = ivSupport;
        this.layoutFooter = layoutFooter;
        this.mlContent = mlContent;
        this.svContent = svContent;
        this.tietCurp = tietCurp;
        this.tilCurp = tilCurp;
        this.tvEmoji = tvEmoji;
        this.tvItsMyCurp = tvItsMyCurp;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMandatoryCurpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMandatoryCurpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is returned even when attaching, because attachToRoot is false; if it
        // were true, LayoutInflater would return the parent. The parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_mandatory_curp, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMandatoryCurpBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break anywhere in this block skips to the throw after it, with id left at the lookup
        // that failed. When every lookup succeeds, the return inside the block means the throw is
        // never reached.
        missingId: {
            id = R.id.bg_circles;
            View bgCircles = ViewBindings.findChildViewById(rootView, id);
            if (bgCircles == null) {
                break missingId;
            }

            // This step does no lookup, so it can never produce the missing-view exception.
            // Instead the cast throws ClassCastException when the root is not a ConstraintLayout.
            // Because it runs right after bg_circles is found, a wrong root type fails before any
            // later missing view can be reported.
            ConstraintLayout contentPanel = (ConstraintLayout) rootView;

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_support;
            AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivSupport == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            View layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }
            // The footer is found as a plain View and handed to LayoutFooterButtonBinding.bind for
            // its own children. This call sits outside any try, so whatever it throws leaves this
            // method directly and never reaches the missing-id message below.
            LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

            id = R.id.ml_content;
            MotionLayout mlContent = ViewBindings.findChildViewById(rootView, id);
            if (mlContent == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tiet_curp;
            TextInputEditText tietCurp = ViewBindings.findChildViewById(rootView, id);
            if (tietCurp == null) {
                break missingId;
            }

            id = R.id.til_curp;
            TextInputLayout tilCurp = ViewBindings.findChildViewById(rootView, id);
            if (tilCurp == null) {
                break missingId;
            }

            id = R.id.tv_emoji;
            AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji == null) {
                break missingId;
            }

            id = R.id.tv_its_my_curp;
            AppCompatTextView tvItsMyCurp = ViewBindings.findChildViewById(rootView, id);
            if (tvItsMyCurp == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the same root again, so contentPanel and rootView end up as one object.
            return new FragmentMandatoryCurpBinding((ConstraintLayout) rootView, bgCircles,
                    contentPanel, ivClose, ivSupport, binding_layoutFooter, mlContent, svContent,
                    tietCurp, tilCurp, tvEmoji, tvItsMyCurp, tvSubtitle, tvTitle);
        }
        // Names the first missing view as "package:type/entry", for example
        // "com.valriza.pocketpay:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
