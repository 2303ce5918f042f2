/*
 * Binds the tip_dashboard_item layout, exposing a container ConstraintLayout and three TextViews
 * next to the ConstraintLayout root. Callers either inflate, which creates the view tree and then
 * calls bind, or call bind on a view they already hold. bind resolves each child by id in turn and
 * throws a NullPointerException naming the first absent one. Because of that, a returned binding
 * holds no null field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class TipDashboardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTipContainer;

    @NonNull
    public final TextView tvFeat;

    @NonNull
    public final TextView tvTipType;

    @NonNull
    public final TextView tvTitle;

    private TipDashboardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTipContainer, @NonNull TextView tvFeat,
            @NonNull TextView tvTipType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTipContainer = clTipContainer;
        this.tvFeat = tvFeat;
        this.tvTipType = tvTipType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes get no params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.tip_dashboard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDashboardItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // Lookups run clTipContainer, tvFeat, tvTipType, tvTitle, and a break leaves id on the
        // first missing one. For example, with tvFeat absent, the later two are never searched and
        // the message names tvFeat.
        missingId: {
            id = R.id.clTipContainer;
            ConstraintLayout clTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTipContainer == null) {
                break missingId;
            }

            id = R.id.tvFeat;
            TextView tvFeat = ViewBindings.findChildViewById(rootView, id);
            if (tvFeat == null) {
                break missingId;
            }

            id = R.id.tvTipType;
            TextView tvTipType = ViewBindings.findChildViewById(rootView, id);
            if (tvTipType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children resolve.
            return new TipDashboardItemBinding((ConstraintLayout) rootView, clTipContainer, tvFeat,
                    tvTipType, tvTitle);
        }
        // getResourceName gives the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
