/*
 * Holds typed references to the views of the fragment_validate_card_start_destination layout.
 * Callers get an instance through either inflate overload, which inflates that layout, or by
 * handing an existing tree to bind. bind looks up five ids among the root's descendants in a fixed
 * order. The first missing one ends the search with a NullPointerException naming it. Only bind
 * reaches the private constructor, and only after all five are found, so no field is ever null.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;

public final class FragmentValidateCardStartDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id, so it is a different object from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCards;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentValidateCardStartDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivCards,
      @NonNull ProgressWheel progressWheel, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivCards = ivCards;
    this.progressWheel = progressWheel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateCardStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateCardStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the layout's root is returned and the parent only lends its
    // layout params. Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_validate_card_start_destination, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateCardStartDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The check order decides which id gets reported. If progress_wheel and tv_title are both
      // absent, the message names progress_wheel.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_cards;
      ImageView ivCards = ViewBindings.findChildViewById(rootView, id);
      if (ivCards == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after every lookup has succeeded. A wrong
      // type throws ClassCastException here.
      return new FragmentValidateCardStartDestinationBinding((ConstraintLayout) rootView,
          constraintLayout, ivCards, progressWheel, tvMessage, tvTitle);
    }
    // The message carries the full name, e.g. "com.valriza.pocketpay:id/iv_cards".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
