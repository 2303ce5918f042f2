/*
 * Maps the keyboard_without_pin_view layout, made up of a change-keyboard image, a go-to-swap
 * button, a title image, three texts and a bottom view, onto typed final fields. Either inflate
 * overload inflates the layout and forwards the root to bind, which callers may also call on a
 * view inflated elsewhere. bind checks the seven children one after another and throws a
 * NullPointerException naming the first absent one. A constructed instance therefore always has
 * every field set, and none is reassigned.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Widgets: btn_change_keyboard, btn_go_to_swap, swap_title, textView2, tv_explanation, tv_title, view_bottom.
 */
public final class KeyboardWithoutPinViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so any other root
     * class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnChangeKeyboard;

    @NonNull
    public final AppCompatButton btnGoToSwap;

    /**
     * Typed as AppCompatImageView, so a view with id swap_title that is only a plain ImageView
     * would fail the assignment in bind.
     */
    @NonNull
    public final AppCompatImageView swapTitle;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView tvExplanation;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The only field typed as plain View. bind only requires that some view with this id exists
     * beneath the root.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Private, so instances come only from bind once all seven views are found.
     */
    private KeyboardWithoutPinViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnChangeKeyboard, @NonNull AppCompatButton btnGoToSwap,
            @NonNull AppCompatImageView swapTitle, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView tvExplanation, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnChangeKeyboard = btnChangeKeyboard;
        this.btnGoToSwap = btnGoToSwap;
        this.swapTitle = swapTitle;
        this.textView2 = textView2;
        this.tvExplanation = tvExplanation;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardWithoutPinViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The inflated root is not attached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardWithoutPinViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. parent is used for layout params, and addView below
        // attaches when requested, which requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.keyboard_without_pin_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardWithoutPinViewBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so a failure reports the right view. The order is
        // btn_change_keyboard, btn_go_to_swap, swap_title, textView2, tv_explanation, tv_title,
        // view_bottom.
        int id = R.id.btn_change_keyboard;
        // findChildViewById searches below rootView and returns null when no view has this id. A
        // view of an incompatible class throws ClassCastException on assignment instead.
        AppCompatImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
        if (btnChangeKeyboard != null) {
            id = R.id.btn_go_to_swap;
            AppCompatButton btnGoToSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToSwap != null) {
                id = R.id.swap_title;
                AppCompatImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
                if (swapTitle != null) {
                    id = R.id.textView2;
                    AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.tv_explanation;
                        AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
                        if (tvExplanation != null) {
                            id = R.id.tv_title;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.view_bottom;
                                View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                if (viewBottom != null) {
                                    // Reached only when all seven lookups succeeded. The arguments
                                    // follow the constructor's parameter order, and several share
                                    // the AppCompatTextView type, so reordering them would compile
                                    // but mix up the fields.
                                    return new KeyboardWithoutPinViewBinding((ConstraintLayout) rootView,
                                            btnChangeKeyboard, btnGoToSwap, swapTitle, textView2,
                                            tvExplanation, tvTitle, viewBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_title is absent, the five earlier lookups succeed and id holds
        // R.id.tv_title. The message then ends with a name of the form package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
