/*
 * Binds the views of the fragment_password_message_dialog layout into one object whose public
 * final fields give typed, non-null access to each of them. Both inflate overloads end in bind,
 * and bind can also be called directly on an existing root. bind finds nine child views by id in a
 * fixed order, then either builds the instance through the private constructor or throws on the
 * first id it cannot find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentPasswordMessageDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout alertOverlay;

    @NonNull
    public final View background;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout containerAlert;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout imageEmoji;

    @NonNull
    public final TextView message;

    @NonNull
    public final AppCompatTextView textEmoji;

    @NonNull
    public final AppCompatTextView title;

    private FragmentPasswordMessageDialogBinding(@NonNull FrameLayout rootView,
                                                 @NonNull ConstraintLayout alertOverlay, @NonNull View background,
                                                 @NonNull Button btnOk, @NonNull LinearLayout containerAlert,
                                                 @NonNull View divider, @NonNull FrameLayout imageEmoji,
                                                 @NonNull TextView message, @NonNull AppCompatTextView textEmoji,
                                                 @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.alertOverlay = alertOverlay;
        this.background = background;
        this.btnOk = btnOk;
        this.containerAlert = containerAlert;
        this.divider = divider;
        this.imageEmoji = imageEmoji;
        this.message = message;
        this.textEmoji = textEmoji;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent rather than the inflated root when it
        // attaches. Adding the root by hand keeps root pointing at the layout's own top view for
        // bind. The parent, when given, still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_password_message_dialog, parent, false);
        if (attachToParent) {
            // parent is used without a null check, so a caller passing true must also pass a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordMessageDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block to the exception below, and the
        // return at its end is the only normal exit. Lookups run in the order shown, so if both
        // btn_ok and title were absent the error would name btn_ok.
        missingId: {
            id = R.id.alert_overlay;
            ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
            if (alertOverlay == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.container_alert;
            LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
            if (containerAlert == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_emoji;
            FrameLayout imageEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.text_emoji;
            AppCompatTextView textEmoji = ViewBindings.findChildViewById(rootView, id);
            if (textEmoji == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a FrameLayout; a root of another type
            // passed to bind fails here with a ClassCastException.
            return new FragmentPasswordMessageDialogBinding((FrameLayout) rootView, alertOverlay, background,
                    btnOk, containerAlert, divider, imageEmoji, message, textEmoji, title);
        }
        // id still holds the lookup that failed. getResourceName turns it into the package:id/name
        // form, so a missing button gives a message ending in id/btn_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
