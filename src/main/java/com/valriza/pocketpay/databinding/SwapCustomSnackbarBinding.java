/*
 * Binds the swap_custom_snackbar layout, whose root is a CardView holding clContent, ivAction and
 * tvTitle. Both inflate overloads end in bind, which finds those three children by id and builds
 * the binding. If any is absent, bind throws a NullPointerException naming the first missing one.
 * Fields are final and set once in the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class SwapCustomSnackbarBinding implements ViewBinding {
    /**
     * Kept as a CardView, so getRoot returns that type and callers need no cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final TextView tvTitle;

    private SwapCustomSnackbarBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivAction,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivAction = ivAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwapCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwapCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, while attaching waits for the check below.
        // attachToParent set to true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.swap_custom_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwapCustomSnackbarBinding bind(@NonNull View rootView_) {
        int id;
        // A failed lookup breaks out with id naming that child. The order is cl_content,
        // iv_action, tv_title, so only the first absent one is reported.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView_, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView ivAction = ViewBindings.findChildViewById(rootView_, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView_, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found. The root must be a CardView, or
            // this cast throws ClassCastException.
            return new SwapCustomSnackbarBinding((CardView) rootView_, clContent, ivAction, tvTitle);
        }
        // Converts the int id to its package:id/entry name for the message.
        String missingId = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
