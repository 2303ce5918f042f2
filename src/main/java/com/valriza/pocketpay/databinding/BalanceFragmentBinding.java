/*
 * Binds the balance_fragment layout to typed fields under a CardView root: buttons, the
 * last-movement section, the balance area with its shimmer layout, labels and several plain views.
 * The inflate overloads build the tree and pass it to bind. bind looks up thirteen ids in a fixed
 * order and builds the holder only after all of them succeed. layoutLastMovement differs from the
 * others: its view goes to LayoutLastMovementBinding.bind, and the field stores that nested
 * binding. The first missing id ends the lookups with a NullPointerException naming it.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class BalanceFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final ConstraintLayout clLastMovement;

  /**
   * Holds a nested binding rather than a View; the view found under layoutLastMovement is its
   * root, and that section's children are reached through it.
   */
  @NonNull
  public final LayoutLastMovementBinding layoutLastMovement;

  @NonNull
  public final ConstraintLayout mlBalance;

  @NonNull
  public final ShimmerLayout slBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvDollar;

  /**
   * vDivider and the vLoading fields are typed as plain View, so any view type under those ids is
   * accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLoadingH;

  @NonNull
  public final View vLoadingH1;

  @NonNull
  public final View vLoadingH3;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private BalanceFragmentBinding(@NonNull CardView rootView, @NonNull Button btnDeposit,
      @NonNull ImageButton btnOptions, @NonNull ConstraintLayout clLastMovement,
      @NonNull LayoutLastMovementBinding layoutLastMovement,
      @NonNull ConstraintLayout mlBalance, @NonNull ShimmerLayout slBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvDollar, @NonNull View vDivider, @NonNull View vLoadingH,
      @NonNull View vLoadingH1, @NonNull View vLoadingH3) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnOptions = btnOptions;
    this.clLastMovement = clLastMovement;
    this.layoutLastMovement = layoutLastMovement;
    this.mlBalance = mlBalance;
    this.slBalance = slBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvDollar = tvDollar;
    this.vDivider = vDivider;
    this.vLoadingH = vLoadingH;
    this.vLoadingH1 = vLoadingH1;
    this.vLoadingH3 = vLoadingH3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; it is attached afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.balance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failed one; e.g. if
    // btnDeposit, btnOptions and clLastMovement are found but layoutLastMovement is not, the
    // exception names layoutLastMovement.
    missingId: {
      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.clLastMovement;
      ConstraintLayout clLastMovement = ViewBindings.findChildViewById(rootView, id);
      if (clLastMovement == null) {
        break missingId;
      }

      id = R.id.layoutLastMovement;
      // Looked up as a plain View because it is passed to a nested binding rather than stored
      // directly.
      View layoutLastMovement = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMovement == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence; if it throws, ml_balance and the later
      // ids are never checked.
      LayoutLastMovementBinding binding_layoutLastMovement = LayoutLastMovementBinding.bind(layoutLastMovement);

      // The resource id is ml_balance while the field is mlBalance; the id string used here must
      // match the layout.
      id = R.id.ml_balance;
      ConstraintLayout mlBalance = ViewBindings.findChildViewById(rootView, id);
      if (mlBalance == null) {
        break missingId;
      }

      id = R.id.slBalance;
      ShimmerLayout slBalance = ViewBindings.findChildViewById(rootView, id);
      if (slBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvDollar;
      TextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vLoadingH;
      View vLoadingH = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH == null) {
        break missingId;
      }

      id = R.id.vLoadingH1;
      View vLoadingH1 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH1 == null) {
        break missingId;
      }

      id = R.id.vLoadingH3;
      View vLoadingH3 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH3 == null) {
        break missingId;
      }

      // The CardView cast runs only after all thirteen lookups, so a wrong root type surfaces only
      // when every child exists.
      return new BalanceFragmentBinding((CardView) rootView, btnDeposit, btnOptions,
          clLastMovement, binding_layoutLastMovement, mlBalance, slBalance, tvBalanceLabel,
          tvBalanceValue, tvDollar, vDivider, vLoadingH, vLoadingH1, vLoadingH3);
    }
    // Resolves whichever id the break left in place to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
