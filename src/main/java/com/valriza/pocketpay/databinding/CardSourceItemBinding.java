/*
 * Wraps one card_source_item row: it inflates the layout, then binds six child views plus the
 * root, which it exposes under a second name. bind checks children in declaration order and stops
 * at the first one missing, throwing an exception that carries its resource name. clBackground and
 * getRoot both hand back the same ConstraintLayout, so changes made through either one affect the
 * whole row.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class CardSourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardVerified;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final AppCompatImageView ivCardType;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RoundedImageView ivGroup;

  @NonNull
  public final AppCompatTextView tvCardTypeClabe;

  @NonNull
  public final AppCompatTextView tvExtraInfo;

  @NonNull
  public final AppCompatTextView tvSource;

  /**
   * Private; bind must have resolved every argument before this runs.
   */
  private CardSourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardVerified, @NonNull ConstraintLayout clBackground,
      @NonNull AppCompatImageView ivCardType, @NonNull AppCompatImageView ivCheck,
      @NonNull RoundedImageView ivGroup, @NonNull AppCompatTextView tvCardTypeClabe,
      @NonNull AppCompatTextView tvExtraInfo, @NonNull AppCompatTextView tvSource) {
    this.rootView = rootView;
    this.cardVerified = cardVerified;
    this.clBackground = clBackground;
    this.ivCardType = ivCardType;
    this.ivCheck = ivCheck;
    this.ivGroup = ivGroup;
    this.tvCardTypeClabe = tvCardTypeClabe;
    this.tvExtraInfo = tvExtraInfo;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the row is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row itself; adding it to the parent is
    // left to the branch below.
    View root = inflater.inflate(R.layout.card_source_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSourceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A missing child breaks out of this block to the exception code, and id still holds the
    // failing lookup.
    missingId: {
      id = R.id.card_verified;
      AppCompatTextView cardVerified = ViewBindings.findChildViewById(rootView, id);
      if (cardVerified == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own background id could
      // never be matched; the root is cast and used directly. If the root is not a
      // ConstraintLayout, the cast fails here, before iv_card_type is checked.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.iv_card_type;
      AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_group;
      RoundedImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tv_card_type_clabe;
      AppCompatTextView tvCardTypeClabe = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeClabe == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      AppCompatTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Both casts act on the same view, so getRoot() == clBackground.
      return new CardSourceItemBinding((ConstraintLayout) rootView, cardVerified, clBackground,
          ivCardType, ivCheck, ivGroup, tvCardTypeClabe, tvExtraInfo, tvSource);
    }
    // The numeric id is turned into its resource name so the message is readable; for example, a
    // row missing tv_source reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
