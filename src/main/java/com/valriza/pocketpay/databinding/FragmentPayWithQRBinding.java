/*
 * Binds the views of the fragment_pay_with_q_r layout, including one included sub-layout, into an
 * object of typed, non-null public fields. Both inflate overloads end in bind, which looks up
 * fourteen ids below the root in a fixed order. Thirteen become fields as they are, while
 * layout_payment_method is wrapped in a LayoutPaymentMethodBinding before being stored. If every
 * lookup succeeds, the private constructor stores them with the ConstraintLayout root; otherwise
 * the first missing id is reported in an exception.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.ui.EditTextMoneyWithCents;

public final class FragmentPayWithQRBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final CardView cvQr;

    @NonNull
    public final EditTextMoneyWithCents etmLimit;

    @NonNull
    public final ImageView ivClearAmount;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final ImageView ivQrIcon;

    /**
     * Holds the binding built over the included layout, not the raw included View.
     */
    @NonNull
    public final LayoutPaymentMethodBinding layoutPaymentMethod;

    @NonNull
    public final TextView moneySign;

    @NonNull
    public final ProgressBar qrLoader;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCardSource;

    @NonNull
    public final TextView tvExplanation;

    @NonNull
    public final TextView tvLimitTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it passes the nested binding built from
     * layout_payment_method in place of that view.
     */
    private FragmentPayWithQRBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clBody, @NonNull CardView cvQr,
                                     @NonNull EditTextMoneyWithCents etmLimit, @NonNull ImageView ivClearAmount,
                                     @NonNull ImageView ivQr, @NonNull ImageView ivQrIcon,
                                     @NonNull LayoutPaymentMethodBinding layoutPaymentMethod,
                                     @NonNull TextView moneySign, @NonNull ProgressBar qrLoader,
                                     @NonNull Toolbar toolbar, @NonNull TextView tvCardSource,
                                     @NonNull TextView tvExplanation, @NonNull TextView tvLimitTitle,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.cvQr = cvQr;
        this.etmLimit = etmLimit;
        this.ivClearAmount = ivClearAmount;
        this.ivQr = ivQr;
        this.ivQrIcon = ivQrIcon;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.moneySign = moneySign;
        this.qrLoader = qrLoader;
        this.toolbar = toolbar;
        this.tvCardSource = tvCardSource;
        this.tvExplanation = tvExplanation;
        this.tvLimitTitle = tvLimitTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWithQRBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching; the root then gets
        // no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWithQRBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when asked to, since inflate would otherwise return the
        // parent instead of this layout's root. Here the parent is used only to build layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_pay_with_q_r, parent, false);
        // The root is added to parent before bind runs, so when bind throws on a missing view the
        // root has already been attached. A caller passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayWithQRBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be named in the exception.
        int id;
        // Lookups run top to bottom and the first null breaks out; with both qr_loader and toolbar
        // absent, only qr_loader is named.
        missingId: {
            id = R.id.cl_body;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.cv_qr;
            CardView cvQr = ViewBindings.findChildViewById(rootView, id);
            if (cvQr == null) {
                break missingId;
            }

            id = R.id.etm_limit;
            EditTextMoneyWithCents etmLimit = ViewBindings.findChildViewById(rootView, id);
            if (etmLimit == null) {
                break missingId;
            }

            id = R.id.iv_clear_amount;
            ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivClearAmount == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.iv_qr_icon;
            ImageView ivQrIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivQrIcon == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            // The included layout is first found as a plain View, so a missing include is reported
            // under its own id like any other view, before bind is called on it.
            View layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }
            // Built before the remaining lookups, so the nested binding is created even if a later
            // id such as money_sign turns out to be missing. In that case the nested binding is
            // dropped along with the exception.
            LayoutPaymentMethodBinding binding_layoutPaymentMethod = LayoutPaymentMethodBinding.bind(layoutPaymentMethod);

            id = R.id.money_sign;
            TextView moneySign = ViewBindings.findChildViewById(rootView, id);
            if (moneySign == null) {
                break missingId;
            }

            id = R.id.qr_loader;
            ProgressBar qrLoader = ViewBindings.findChildViewById(rootView, id);
            if (qrLoader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_card_source;
            TextView tvCardSource = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSource == null) {
                break missingId;
            }

            id = R.id.tv_explanation;
            TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvExplanation == null) {
                break missingId;
            }

            id = R.id.tv_limit_title;
            TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type passed to bind fails
            // here with a ClassCastException.
            return new FragmentPayWithQRBinding((ConstraintLayout) rootView, clBody, cvQr, etmLimit,
                    ivClearAmount, ivQr, ivQrIcon, binding_layoutPaymentMethod, moneySign, qrLoader,
                    toolbar, tvCardSource, tvExplanation, tvLimitTitle, tvTitle);
        }
        // id holds the value set just before the failed lookup. getResourceName renders it as
        // package:id/name, so an absent QR image gives a message ending in id/iv_qr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
