/*
 * Wraps the layout_beneficiary_tab_item layout: a ConstraintLayout root holding a delete image, an
 * indicator view and a tab label. Either inflate overload ends in bind, which finds all three
 * children and returns a binding that keeps them in final fields. If any child is missing, bind
 * throws a NullPointerException naming it.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutBeneficiaryTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as plain View, so callers get only View methods on it, such as visibility or background,
   * without a cast.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private LayoutBeneficiaryTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull View tabIndicator,
      @NonNull AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tabIndicator = tabIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeneficiaryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeneficiaryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null because it is added to below.
    View root = inflater.inflate(R.layout.layout_beneficiary_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeneficiaryTabItemBinding bind(@NonNull View rootView) {
    // id always holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // The lookups run in the order iv_delete, tab_indicator, tv_tab, and the first missing one
    // ends the block. If both tab_indicator and tv_tab are absent, only tab_indicator is reported.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      AppCompatTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws a
      // ClassCastException here.
      return new LayoutBeneficiaryTabItemBinding((ConstraintLayout) rootView, ivDelete,
          tabIndicator, tvTab);
    }
    // Turns the failed ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
