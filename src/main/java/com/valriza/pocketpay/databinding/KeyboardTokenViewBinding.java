/*
 * Binds the keyboard_token_view layout, which holds an inner content container, a lock image, a
 * token row, error and message texts and two plain views, to typed final fields. The inflate
 * overloads inflate that layout and pass it to bind. bind is also usable directly on an already
 * inflated view. bind resolves nine children in order and constructs the object only when none is
 * missing, throwing a NullPointerException that names the first absent id otherwise. The fields
 * never change after construction.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Widgets: content, iv_lock, ll_token, swap_title, textView2, tv_error, tv_message, v_loader, view_bottom.
 */
public final class KeyboardTokenViewBinding implements ViewBinding {
    /**
     * Outer root returned by getRoot, distinct from the content field, which is a second
     * ConstraintLayout nested beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An inner ConstraintLayout found by id below the root. It is not the view that getRoot
     * returns, so adding this binding to a parent means adding getRoot(), not content.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView ivLock;

    /**
     * A LinearLayout container. A view with id ll_token of another layout class makes bind throw
     * ClassCastException at its lookup.
     */
    @NonNull
    public final LinearLayout llToken;

    @NonNull
    public final ImageView swapTitle;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Typed only as View, so code needing a specific widget API must cast it. bind checks only
     * that a view with this id exists.
     */
    @NonNull
    public final View vLoader;

    @NonNull
    public final View viewBottom;

    /**
     * Private, so bind is the only way to obtain an instance, after all nine views have been
     * located.
     */
    private KeyboardTokenViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivLock,
            @NonNull LinearLayout llToken, @NonNull ImageView swapTitle,
            @NonNull TextView textView2, @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvMessage, @NonNull View vLoader, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.content = content;
        this.ivLock = ivLock;
        this.llToken = llToken;
        this.swapTitle = swapTitle;
        this.textView2 = textView2;
        this.tvError = tvError;
        this.tvMessage = tvMessage;
        this.vLoader = vLoader;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller must place getRoot() into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardTokenViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach. parent supplies layout params, and attaching happens in
        // the addView below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.keyboard_token_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardTokenViewBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the final throw names the first failure. The order
        // is content, iv_lock, ll_token, swap_title, textView2, tv_error, tv_message, v_loader,
        // view_bottom.
        int id = R.id.content;
        // findChildViewById searches beneath rootView, so the content container is found as a
        // descendant. Its generic result is assigned as a ConstraintLayout, and a view of another
        // class under this id throws ClassCastException.
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.iv_lock;
            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock != null) {
                id = R.id.ll_token;
                LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
                if (llToken != null) {
                    id = R.id.swap_title;
                    ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
                    if (swapTitle != null) {
                        id = R.id.textView2;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.tv_error;
                            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
                            if (tvError != null) {
                                id = R.id.tv_message;
                                AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                                if (tvMessage != null) {
                                    id = R.id.v_loader;
                                    View vLoader = ViewBindings.findChildViewById(rootView, id);
                                    if (vLoader != null) {
                                        id = R.id.view_bottom;
                                        View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                        if (viewBottom != null) {
                                            // Reached only after all nine lookups returned
                                            // non-null. The root is cast to ConstraintLayout here,
                                            // so a different root class throws at this point.
                                            return new KeyboardTokenViewBinding((ConstraintLayout) rootView,
                                                    content, ivLock, llToken, swapTitle, textView2, tvError,
                                                    tvMessage, vLoader, viewBottom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_message is absent, the first six lookups succeed and id holds
        // R.id.tv_message. getResourceName then yields a name of the form package:id/tv_message
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
