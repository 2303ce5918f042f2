/*
 * Wraps the keyboard_sending_link_request layout so callers reach its seven named widgets through
 * typed final fields. Callers either inflate the layout with one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws, so a returned instance never holds a null widget. All references are set once in the
 * private constructor and never change.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Widgets: btn_back, btn_change_keyboard, btn_continue, swap_title, text_amount, textView2, view_bottom.
 */
public final class KeyboardSendingLinkRequestBinding implements ViewBinding {
    /**
     * Root of the layout, handed out by getRoot. bind casts the supplied view to ConstraintLayout,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnChangeKeyboard;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final ImageView swapTitle;

    @NonNull
    public final AppCompatTextView textAmount;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final View viewBottom;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private KeyboardSendingLinkRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView btnChangeKeyboard,
            @NonNull AppCompatButton btnContinue, @NonNull ImageView swapTitle,
            @NonNull AppCompatTextView textAmount, @NonNull TextView textView2,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeKeyboard = btnChangeKeyboard;
        this.btnContinue = btnContinue;
        this.swapTitle = swapTitle;
        this.textAmount = textAmount;
        this.textView2 = textView2;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardSendingLinkRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardSendingLinkRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false. The parent is still passed so the inflater
        // can build layout params for the root, and attaching happens separately below. parent
        // must be non-null whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.keyboard_sending_link_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardSendingLinkRequestBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null, the code
        // after the nested ifs can then report exactly which view was absent.
        int id = R.id.btn_back;
        // findChildViewById searches below rootView and returns a generic type that is assigned to
        // the declared class. A view with this id but an unrelated class throws ClassCastException
        // here rather than returning null.
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btn_change_keyboard;
            ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeKeyboard != null) {
                id = R.id.btn_continue;
                AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
                if (btnContinue != null) {
                    id = R.id.swap_title;
                    ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
                    if (swapTitle != null) {
                        id = R.id.text_amount;
                        AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
                        if (textAmount != null) {
                            id = R.id.textView2;
                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.view_bottom;
                                View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                if (viewBottom != null) {
                                    // Reached only when all seven lookups returned non-null views.
                                    return new KeyboardSendingLinkRequestBinding((ConstraintLayout) rootView,
                                            btnBack, btnChangeKeyboard, btnContinue, swapTitle,
                                            textAmount, textView2, viewBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if btn_continue is absent, the first two
        // lookups succeed and id still holds R.id.btn_continue. getResourceName turns that id into
        // a name of the form package:id/btn_continue, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
