/*
 * Binds the transaction_dashboard_item layout, giving typed access to two ImageViews, two
 * TextViews and a plain View, vSquareImgBg, under a ConstraintLayout root. inflate creates the
 * tree from the layout and hands it to bind, and bind can also be called on an existing root. Each
 * child is found by id in a fixed order, and the first absent one ends bind with a
 * NullPointerException naming it. All fields are final and set once by the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class TransactionDashboardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFeatImage;

    @NonNull
    public final ImageView ivTransactionImage;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any view class under vSquareImgBg is accepted.
     */
    @NonNull
    public final View vSquareImgBg;

    private TransactionDashboardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFeatImage, @NonNull ImageView ivTransactionImage,
            @NonNull TextView tvBody, @NonNull TextView tvTitle, @NonNull View vSquareImgBg) {
        this.rootView = rootView;
        this.ivFeatImage = ivFeatImage;
        this.ivTransactionImage = ivTransactionImage;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
        this.vSquareImgBg = vSquareImgBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView below does the attaching, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.transaction_dashboard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionDashboardItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // The order is ivFeatImage, ivTransactionImage, tvBody, tvTitle, vSquareImgBg. For
        // example, if tvBody is absent, id still holds tvBody at the break and the last two are
        // not searched.
        missingId: {
            id = R.id.ivFeatImage;
            ImageView ivFeatImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFeatImage == null) {
                break missingId;
            }

            id = R.id.ivTransactionImage;
            ImageView ivTransactionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTransactionImage == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vSquareImgBg;
            View vSquareImgBg = ViewBindings.findChildViewById(rootView, id);
            if (vSquareImgBg == null) {
                break missingId;
            }

            // All five children were found, and the root cast to ConstraintLayout comes last.
            return new TransactionDashboardItemBinding((ConstraintLayout) rootView, ivFeatImage,
                    ivTransactionImage, tvBody, tvTitle, vSquareImgBg);
        }
        // Builds the message from the id's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
