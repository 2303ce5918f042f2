/*
 * Holds typed references to the six widgets of the keyboard_success_transaction layout: a close
 * image, an emoticon text, a title image, an amount text and two further texts. Both inflate
 * overloads inflate the layout and hand the result to bind. bind looks each widget up in a fixed
 * order and only then calls the private constructor. A missing widget ends the sequence with a
 * NullPointerException naming it, so every field of a returned instance is non-null and fixed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Widgets: close, emoticon, swap_title, text_amount, textView2, you_sent_title.
 */
public final class KeyboardSuccessTransactionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the root view must be
     * of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Declared as a TextView, not an image. A view with id emoticon that is not a TextView makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final TextView emoticon;

    @NonNull
    public final ImageView swapTitle;

    @NonNull
    public final AppCompatTextView textAmount;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView youSentTitle;

    /**
     * Private, so instances are only built by bind once all six views have been found.
     */
    private KeyboardSuccessTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView close, @NonNull TextView emoticon,
            @NonNull ImageView swapTitle, @NonNull AppCompatTextView textAmount,
            @NonNull TextView textView2, @NonNull TextView youSentTitle) {
        this.rootView = rootView;
        this.close = close;
        this.emoticon = emoticon;
        this.swapTitle = swapTitle;
        this.textAmount = textAmount;
        this.textView2 = textView2;
        this.youSentTitle = youSentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching. Callers add getRoot() to a hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only for layout params, and
        // the separate addView below does the attaching, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.keyboard_success_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardSuccessTransactionBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so the throw at the end can name the first view found
        // missing. Lookups run in the order close, emoticon, swap_title, text_amount, textView2,
        // you_sent_title.
        int id = R.id.close;
        AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.emoticon;
            TextView emoticon = ViewBindings.findChildViewById(rootView, id);
            if (emoticon != null) {
                id = R.id.swap_title;
                ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
                if (swapTitle != null) {
                    id = R.id.text_amount;
                    AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
                    if (textAmount != null) {
                        id = R.id.textView2;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.you_sent_title;
                            TextView youSentTitle = ViewBindings.findChildViewById(rootView, id);
                            if (youSentTitle != null) {
                                // Reached only when all six lookups succeeded.
                                return new KeyboardSuccessTransactionBinding((ConstraintLayout) rootView,
                                        close, emoticon, swapTitle, textAmount, textView2, youSentTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if emoticon is absent, close is found first, id then holds R.id.emoticon,
        // and the message ends with its resource name of the form package:id/emoticon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
