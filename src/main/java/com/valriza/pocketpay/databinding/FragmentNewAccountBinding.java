/*
 * Wraps the views of the fragment_new_account layout, whose root is a CardView holding two images,
 * two text views and one ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * looks up the five children in order and throws with the first missing id, or casts the root and
 * builds the object.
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

public final class FragmentNewAccountBinding implements ViewBinding {
    /**
     * The CardView passed to bind. It is exposed only through getRoot, which returns it already
     * typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivCardSwap;

    @NonNull
    public final ImageView ivSwap;

    @NonNull
    public final ConstraintLayout mlBalance;

    @NonNull
    public final TextView tvAccountLabel;

    @NonNull
    public final TextView tvGetSwapCard;

    /**
     * Private, so instances come only from bind after all five children are found. The two
     * ImageView and two TextView parameters share types, so their order must match the field
     * assignments.
     */
    private FragmentNewAccountBinding(@NonNull CardView rootView,
            @NonNull ImageView ivCardSwap, @NonNull ImageView ivSwap,
            @NonNull ConstraintLayout mlBalance, @NonNull TextView tvAccountLabel,
            @NonNull TextView tvGetSwapCard) {
        this.rootView = rootView;
        this.ivCardSwap = ivCardSwap;
        this.ivSwap = ivSwap;
        this.mlBalance = mlBalance;
        this.tvAccountLabel = tvAccountLabel;
        this.tvGetSwapCard = tvGetSwapCard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. parent only shapes the layout parameters, and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewAccountBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the first absent child. For example,
        // if both ivSwap and tvAccountLabel are missing, only ivSwap is reported.
        int id;
        missingId: {
            id = R.id.ivCardSwap;
            ImageView ivCardSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSwap == null) {
                break missingId;
            }

            id = R.id.ivSwap;
            ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }

            id = R.id.ml_balance;
            ConstraintLayout mlBalance = ViewBindings.findChildViewById(rootView, id);
            if (mlBalance == null) {
                break missingId;
            }

            id = R.id.tvAccountLabel;
            TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountLabel == null) {
                break missingId;
            }

            id = R.id.tvGetSwapCard;
            TextView tvGetSwapCard = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSwapCard == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed. A root that is not a CardView
            // throws ClassCastException at that point.
            return new FragmentNewAccountBinding((CardView) rootView, ivCardSwap, ivSwap,
                    mlBalance, tvAccountLabel, tvGetSwapCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
