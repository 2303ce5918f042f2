/*
 * Binds the views of the fragment_manage_balance layout to typed fields, so callers can reach them
 * without repeating id lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up fifteen child ids in a fixed order. It then either builds the binding through the
 * private constructor or throws on the first id it cannot find. Every field is final and set once,
 * so a binding always reflects the one tree it was built from.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Instances come only from bind, because the constructor is private. Callers read views straight
 * from the public fields, for example binding.tvBalanceAmount.
 */
public final class FragmentManageBalanceBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCashInToBalance;

    @NonNull
    public final AppCompatButton btnCashOutAtm;

    @NonNull
    public final AppCompatButton btnCashOutToBank;

    @NonNull
    public final AppCompatButton btnSpeiToBalance;

    @NonNull
    public final LinearLayout clBody;

    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * Typed as plain View, so callers get no subclass methods from it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Guideline glVertical;

    @NonNull
    public final ShimmerLayout loader;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvBalanceAmount;

    @NonNull
    public final AppCompatTextView tvCashIn;

    @NonNull
    public final AppCompatTextView tvCashOut;

    @NonNull
    public final AppCompatTextView tvManageBalance;

    @NonNull
    public final AppCompatTextView tvSwapBalance;

    /**
     * Only stores its arguments. Every null check has already passed in bind before this runs,
     * which is why each parameter can carry NonNull.
     */
    private FragmentManageBalanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCashInToBalance, @NonNull AppCompatButton btnCashOutAtm,
            @NonNull AppCompatButton btnCashOutToBank, @NonNull AppCompatButton btnSpeiToBalance,
            @NonNull LinearLayout clBody, @NonNull ConstraintLayout clHeader,
            @NonNull View divider, @NonNull Guideline glVertical, @NonNull ShimmerLayout loader,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBalanceAmount,
            @NonNull AppCompatTextView tvCashIn, @NonNull AppCompatTextView tvCashOut,
            @NonNull AppCompatTextView tvManageBalance, @NonNull AppCompatTextView tvSwapBalance) {
        this.rootView = rootView;
        this.btnCashInToBalance = btnCashInToBalance;
        this.btnCashOutAtm = btnCashOutAtm;
        this.btnCashOutToBank = btnCashOutToBank;
        this.btnSpeiToBalance = btnSpeiToBalance;
        this.clBody = clBody;
        this.clHeader = clHeader;
        this.divider = divider;
        this.glVertical = glVertical;
        this.loader = loader;
        this.toolbar = toolbar;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvCashIn = tvCashIn;
        this.tvCashOut = tvCashOut;
        this.tvManageBalance = tvManageBalance;
        this.tvSwapBalance = tvSwapBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached;
        // attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted, because LayoutInflater would
        // otherwise return the parent instead of the inflated root, and bind needs the root. The
        // parent is still passed so that the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.fragment_manage_balance, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed lookup throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentManageBalanceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw after it. The breaks
        // happen in lookup order, so id names the first missing view; a layout lacking both
        // btn_cash_out_atm and toolbar reports btn_cash_out_atm.
        missingId: {
            id = R.id.btn_cash_in_to_balance;
            AppCompatButton btnCashInToBalance = ViewBindings.findChildViewById(rootView, id);
            if (btnCashInToBalance == null) {
                break missingId;
            }

            id = R.id.btn_cash_out_atm;
            AppCompatButton btnCashOutAtm = ViewBindings.findChildViewById(rootView, id);
            if (btnCashOutAtm == null) {
                break missingId;
            }

            id = R.id.btn_cash_out_to_bank;
            AppCompatButton btnCashOutToBank = ViewBindings.findChildViewById(rootView, id);
            if (btnCashOutToBank == null) {
                break missingId;
            }

            id = R.id.btn_spei_to_balance;
            AppCompatButton btnSpeiToBalance = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeiToBalance == null) {
                break missingId;
            }

            id = R.id.cl_body;
            LinearLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.glVertical;
            Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
            if (glVertical == null) {
                break missingId;
            }

            id = R.id.loader;
            ShimmerLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_balance_amount;
            AppCompatTextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_cash_in;
            AppCompatTextView tvCashIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCashIn == null) {
                break missingId;
            }

            id = R.id.tv_cash_out;
            AppCompatTextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
            if (tvCashOut == null) {
                break missingId;
            }

            id = R.id.tv_manage_balance;
            AppCompatTextView tvManageBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvManageBalance == null) {
                break missingId;
            }

            id = R.id.tv_swap_balance;
            AppCompatTextView tvSwapBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapBalance == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // only after all fifteen lookups succeed, so a missing child is reported before a
            // wrong root type.
            return new FragmentManageBalanceBinding((ConstraintLayout) rootView, btnCashInToBalance,
                    btnCashOutAtm, btnCashOutToBank, btnSpeiToBalance, clBody, clHeader, divider,
                    glVertical, loader, toolbar, tvBalanceAmount, tvCashIn, tvCashOut,
                    tvManageBalance, tvSwapBalance);
        }
        // getResourceName returns "package:type/entry". For example, a missing tv_cash_in is
        // reported as "com.valriza.pocketpay:id/tv_cash_in".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
