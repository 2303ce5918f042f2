/*
 * Binds the QR dialog layout, exposing an overlay container, a background view, an image view and
 * two text views as typed fields. inflate creates the tree and passes its root to bind, which
 * finds each child by id and throws on the first one absent. Unlike the other dialog bindings, the
 * root here is not also stored under a second field name: alertOverlay is found as a child.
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

public final class DialogShowQrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id beneath the root, so it is a separate view from what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout alertOverlay;

    @NonNull
    public final View backgroundDialog;

    @NonNull
    public final AppCompatImageView ivQr;

    @NonNull
    public final AppCompatTextView tvQr;

    @NonNull
    public final AppCompatTextView tvSwap;

    /**
     * Called only by bind after all five lookups return non-null views.
     */
    private DialogShowQrBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout alertOverlay, @NonNull View backgroundDialog,
            @NonNull AppCompatImageView ivQr, @NonNull AppCompatTextView tvQr,
            @NonNull AppCompatTextView tvSwap) {
        this.rootView = rootView;
        this.alertOverlay = alertOverlay;
        this.backgroundDialog = backgroundDialog;
        this.ivQr = ivQr;
        this.tvQr = tvQr;
        this.tvSwap = tvSwap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so it returns the layout root; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.dialog_show_qr, parent, false);
        // parent must be non-null on this path, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowQrBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, reported if that view is missing.
        int id;
        // Any break lands below this block with id set to the view that was missing.
        missingId: {
            id = R.id.alert_overlay;
            ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
            if (alertOverlay == null) {
                break missingId;
            }

            id = R.id.background_dialog;
            View backgroundDialog = ViewBindings.findChildViewById(rootView, id);
            if (backgroundDialog == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.tv_qr;
            AppCompatTextView tvQr = ViewBindings.findChildViewById(rootView, id);
            if (tvQr == null) {
                break missingId;
            }

            id = R.id.tv_swap;
            AppCompatTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
            if (tvSwap == null) {
                break missingId;
            }

            // The cast succeeds only if the layout root is a ConstraintLayout; otherwise
            // ClassCastException is thrown even though every child was found.
            return new DialogShowQrBinding((ConstraintLayout) rootView, alertOverlay,
                    backgroundDialog, ivQr, tvQr, tvSwap);
        }
        // Example: with tv_swap absent, id remains R.id.tv_swap and its resource name appears in
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
