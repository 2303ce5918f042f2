/*
 * Binds the eight child views of the fragment_pay_with_qr_explanation layout into typed, non-null
 * public fields of one object: image views, text views and one plain view. Both inflate overloads
 * lead to bind, which resolves the ids in a fixed order under a ConstraintLayout root. It then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. There is no included sub-layout here, so every field is a view taken straight
 * from the tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentPayWithQrExplanationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivPhone;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleTip1;

    @NonNull
    public final AppCompatTextView tvTitleTip2;

    @NonNull
    public final View vTip1;

    /**
     * Private, so the fields are only filled by bind after each view has been checked for null.
     */
    private FragmentPayWithQrExplanationBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
                                                @NonNull AppCompatImageView ivPhone, @NonNull AppCompatTextView tvSubtitle,
                                                @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleTip1,
                                                @NonNull AppCompatTextView tvTitleTip2, @NonNull View vTip1) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivPhone = ivPhone;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTitleTip1 = tvTitleTip1;
        this.tvTitleTip2 = tvTitleTip2;
        this.vTip1 = vTip1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWithQrExplanationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWithQrExplanationBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added to parent by
        // hand, which needs parent to be non-null, and bind then runs on the layout's own root.
        View root = inflater.inflate(R.layout.fragment_pay_with_qr_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayWithQrExplanationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be named in the exception.
        int id;
        // Ids are tried in the order below and the first null jumps past the return; if iv_close
        // and v_tip_1 were both missing, the message would name iv_close.
        missingId: {
            id = R.id.iv_background;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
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

            id = R.id.tv_title_tip_1;
            AppCompatTextView tvTitleTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTip1 == null) {
                break missingId;
            }

            id = R.id.tv_title_tip_2;
            AppCompatTextView tvTitleTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTip2 == null) {
                break missingId;
            }

            id = R.id.v_tip_1;
            View vTip1 = ViewBindings.findChildViewById(rootView, id);
            if (vTip1 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so bind fails with a ClassCastException when
            // given a root of another type, even after all eight lookups succeed.
            return new FragmentPayWithQrExplanationBinding((ConstraintLayout) rootView, ivBackground,
                    ivClose, ivPhone, tvSubtitle, tvTitle, tvTitleTip1, tvTitleTip2, vTip1);
        }
        // Reached only through a break, with id left at the failed lookup. getResourceName gives
        // package:id/name, so a missing close icon yields a message ending in id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
