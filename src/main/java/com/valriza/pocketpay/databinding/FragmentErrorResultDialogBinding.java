/*
 * Binds the fragment_error_result_dialog layout: a FrameLayout root with an overlay, an alert
 * container, an emoji text shown in an image container, a title, a body and one primary button.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the seven
 * children by id in declaration order, and the first absent one makes it throw the
 * NullPointerException built by missing, so a constructed binding never contains a null view. The
 * text views are typed as AppCompatTextView, so a view of another type under one of these ids
 * fails with a cast error instead.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * ViewBinding for fragment_error_result_dialog.xml
 */
public final class FragmentErrorResultDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id as a child of the FrameLayout root, so it is a different view from the root.
     */
    @NonNull
    public final ConstraintLayout alertOverlay;
    @NonNull
    public final AppCompatTextView body;
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final LinearLayout containerAlert;
    @NonNull
    public final FrameLayout imageContainer;
    /**
     * A text view, not an image view, even though its name and its container refer to an image.
     */
    @NonNull
    public final AppCompatTextView imageEmoji;
    @NonNull
    public final AppCompatTextView title;

    private FragmentErrorResultDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout alertOverlay,
            @NonNull AppCompatTextView body,
            @NonNull Button btnPrimary,
            @NonNull LinearLayout containerAlert,
            @NonNull FrameLayout imageContainer,
            @NonNull AppCompatTextView imageEmoji,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.alertOverlay = alertOverlay;
        this.body = body;
        this.btnPrimary = btnPrimary;
        this.containerAlert = containerAlert;
        this.imageContainer = imageContainer;
        this.imageEmoji = imageEmoji;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentErrorResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrorResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that it is returned directly. Attaching is manual
        // below, so a true attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_error_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentErrorResultDialogBinding bind(@NonNull View rootView) {
        // The id variable is reassigned before each lookup so that missing reports the id that
        // actually failed. If only btn_primary were absent, alert_overlay and body would resolve
        // first and the message would name btn_primary.
        int id = R.id.alert_overlay;
        ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
        if (alertOverlay == null)
            throw missing(rootView, id);

        id = R.id.body;
        AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
        if (body == null)
            throw missing(rootView, id);

        id = R.id.btn_primary;
        Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
        if (btnPrimary == null)
            throw missing(rootView, id);

        id = R.id.container_alert;
        LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
        if (containerAlert == null)
            throw missing(rootView, id);

        id = R.id.image_container;
        FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
        if (imageContainer == null)
            throw missing(rootView, id);

        id = R.id.image_emoji;
        AppCompatTextView imageEmoji = ViewBindings.findChildViewById(rootView, id);
        if (imageEmoji == null)
            throw missing(rootView, id);

        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null)
            throw missing(rootView, id);

        // The root must be a FrameLayout for this cast. The remaining arguments follow the
        // constructor's parameter order, and three of them share the AppCompatTextView type, so
        // the order matters.
        return new FragmentErrorResultDialogBinding(
                (FrameLayout) rootView,
                alertOverlay,
                body,
                btnPrimary,
                containerAlert,
                imageContainer,
                imageEmoji,
                title);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View root, int viewId) {
        // The resource name is looked up through the root's Resources, so the message shows the
        // id's name rather than its integer value.
        String missing = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + missing);
    }
}
