/*
 * Binds the content_atmcash_out layout. Its ConstraintLayout root holds two ConstraintLayout
 * sections, a Guideline, a RecyclerView, a button, four TextViews, and an included view wrapped in
 * its own LayoutSelectBankBinding. inflate builds the tree and passes it to bind, which resolves
 * ten ids in a fixed order starting with banks. The first id not found is reported by resource
 * name in a NullPointerException, and only a full match reaches the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ContentAtmcashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the LayoutSelectBankBinding built from the view found under the banks id, not that view
   * itself, so the included layout's children are reached through this nested object.
   */
  @NonNull
  public final LayoutSelectBankBinding banks;

  @NonNull
  public final Button btnAtmCashOut;

  @NonNull
  public final ConstraintLayout clAmounts;

  @NonNull
  public final ConstraintLayout clRules;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final RecyclerView rvAmountsATMCO;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvFee;

  private ContentAtmcashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSelectBankBinding banks, @NonNull Button btnAtmCashOut,
      @NonNull ConstraintLayout clAmounts, @NonNull ConstraintLayout clRules,
      @NonNull Guideline mainGuideline, @NonNull RecyclerView rvAmountsATMCO,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView tvFee) {
    this.rootView = rootView;
    this.banks = banks;
    this.btnAtmCashOut = btnAtmCashOut;
    this.clAmounts = clAmounts;
    this.clRules = clRules;
    this.mainGuideline = mainGuideline;
    this.rvAmountsATMCO = rvAmountsATMCO;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.tvFee = tvFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAtmcashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAtmcashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. When attachToParent is true
    // the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_atmcash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAtmcashOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banks;
      // Looked up as a plain View and then handed to LayoutSelectBankBinding.bind. Any exception
      // from that call leaves this method before the remaining nine ids are checked.
      View banks = ViewBindings.findChildViewById(rootView, id);
      if (banks == null) {
        break missingId;
      }
      LayoutSelectBankBinding binding_banks = LayoutSelectBankBinding.bind(banks);

      // The rest of the ids follow in a fixed order. For example, a tree lacking both
      // btn_atm_cash_out and tvFee reports btn_atm_cash_out, because it is checked first.
      id = R.id.btn_atm_cash_out;
      Button btnAtmCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnAtmCashOut == null) {
        break missingId;
      }

      id = R.id.clAmounts;
      ConstraintLayout clAmounts = ViewBindings.findChildViewById(rootView, id);
      if (clAmounts == null) {
        break missingId;
      }

      id = R.id.clRules;
      ConstraintLayout clRules = ViewBindings.findChildViewById(rootView, id);
      if (clRules == null) {
        break missingId;
      }

      id = R.id.mainGuideline;
      Guideline mainGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainGuideline == null) {
        break missingId;
      }

      id = R.id.rvAmountsATMCO;
      RecyclerView rvAmountsATMCO = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountsATMCO == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups have passed. A root
      // of another type throws ClassCastException.
      return new ContentAtmcashOutBinding((ConstraintLayout) rootView, binding_banks, btnAtmCashOut,
          clAmounts, clRules, mainGuideline, rvAmountsATMCO, textView14, textView16, textView18,
          tvFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName returns for the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
