/*
 * Binds the six child views of the group_item layout to final fields: a guideline, a rounded image
 * and four text views. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by id in order, stops at the first missing one and reports it by resource
 * name. When every lookup succeeds, the private constructor stores the views alongside the root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

/**
 * A view-binding class for the layout resource {@code layout/layout_group_item.xml}.
 *
 */
public final class LayoutGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Even this Guideline is a required lookup: a layout without R.id.gl makes bind throw, although
   * it is only a positioning helper inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final RoundedImageView ivGroup;

  @NonNull
  public final AppCompatTextView tvBalanceLabel;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull RoundedImageView ivGroup, @NonNull AppCompatTextView tvBalanceLabel,
      @NonNull AppCompatTextView tvBalanceValue, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.gl = gl;
    this.ivGroup = ivGroup;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. When attachToParent is true
    // the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids here are camelCase, unlike the snake_case ids of the other item layouts, so R.id names
      // must match this file exactly.
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      // The generic lookup takes its type from this declaration, so a view with this id but a
      // different class throws ClassCastException here.
      RoundedImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      AppCompatTextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new LayoutGroupItemBinding((ConstraintLayout) rootView, gl, ivGroup, tvBalanceLabel,
          tvBalanceValue, tvDate, tvName);
    }
    // Only the first failure in lookup order is reported: with tvDate and tvName both absent, the
    // message names com.valriza.pocketpay:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
