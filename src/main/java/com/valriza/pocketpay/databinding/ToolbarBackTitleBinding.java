/*
 * Binds the toolbar_back_title layout, whose root is a Toolbar containing a back TextView, an
 * imgBack ImageView and an ivShowSupport AppCompatImageView. bind looks up those three by id and
 * throws a NullPointerException naming the first missing one. The toolbar field is not looked up:
 * it is the root itself, so toolbar and getRoot return the same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ToolbarBackTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final AppCompatImageView ivShowSupport;

    /**
     * Same object as rootView, set from the root cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarBackTitleBinding(@NonNull Toolbar rootView, @NonNull TextView back,
            @NonNull ImageView imgBack, @NonNull AppCompatImageView ivShowSupport,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.imgBack = imgBack;
        this.ivShowSupport = ivShowSupport;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_back_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBackTitleBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // A break leaves id at the child just searched. The order is back, img_back,
        // iv_show_support.
        missingId: {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_show_support;
            // The lookup result is cast to the variable's type. A view under this id that is not
            // an AppCompatImageView therefore fails with ClassCastException, not with the
            // missing-view error.
            AppCompatImageView ivShowSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivShowSupport == null) {
                break missingId;
            }

            // The root is reused as toolbar and must be a Toolbar, or this cast throws. Since id
            // is not reassigned, this step can never produce the missing-view message.
            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBackTitleBinding((Toolbar) rootView, back, imgBack, ivShowSupport,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
