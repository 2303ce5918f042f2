/*
 * Binds the last-movement layout: two ConstraintLayout sections, a ShimmerLayout, status and info
 * icons, a rounded profile image, six text views and two plain loading views, all exposed as final
 * fields. inflate builds the tree and passes it to bind. bind makes fourteen lookups in a fixed
 * order and stops at the first one that finds nothing. Otherwise it passes every view, with the
 * root cast to ConstraintLayout, to the private constructor. No field can be null once an instance
 * exists, because every lookup must succeed before the constructor runs.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutLastMovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMovement;

  @NonNull
  public final ConstraintLayout clNoMovement;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RoundedImageView rivProfilePic;

  /**
   * Typed as the library's ShimmerLayout, so a view with this id of any other class fails bind
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ShimmerLayout slLastMovement;

  @NonNull
  public final TextView tvLastMovementBalance;

  @NonNull
  public final TextView tvLastMovementLabel;

  @NonNull
  public final TextView tvLastMovementMessage;

  @NonNull
  public final TextView tvLastMovementName;

  @NonNull
  public final TextView tvNoMovementLabel;

  @NonNull
  public final TextView tvNoMovementValue;

  /**
   * Declared as plain View, so any view class under this id passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View vLoadingC;

  @NonNull
  public final View vLoadingH4;

  private LayoutLastMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMovement, @NonNull ConstraintLayout clNoMovement,
      @NonNull ImageView ivMoreInfo, @NonNull ImageView ivStatus,
      @NonNull RoundedImageView rivProfilePic, @NonNull ShimmerLayout slLastMovement,
      @NonNull TextView tvLastMovementBalance, @NonNull TextView tvLastMovementLabel,
      @NonNull TextView tvLastMovementMessage, @NonNull TextView tvLastMovementName,
      @NonNull TextView tvNoMovementLabel, @NonNull TextView tvNoMovementValue,
      @NonNull View vLoadingC, @NonNull View vLoadingH4) {
    this.rootView = rootView;
    this.clMovement = clMovement;
    this.clNoMovement = clNoMovement;
    this.ivMoreInfo = ivMoreInfo;
    this.ivStatus = ivStatus;
    this.rivProfilePic = rivProfilePic;
    this.slLastMovement = slLastMovement;
    this.tvLastMovementBalance = tvLastMovementBalance;
    this.tvLastMovementLabel = tvLastMovementLabel;
    this.tvLastMovementMessage = tvLastMovementMessage;
    this.tvLastMovementName = tvLastMovementName;
    this.tvNoMovementLabel = tvNoMovementLabel;
    this.tvNoMovementValue = tvNoMovementValue;
    this.vLoadingC = vLoadingC;
    this.vLoadingH4 = vLoadingH4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachment leave the root detached and without parent-derived layout
    // params; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attachment is done by addView below, so
    // attachToParent true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_last_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastMovementBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what gets reported. If clMovement and vLoadingH4 are both absent, the
      // block exits at this first lookup, so only clMovement appears in the message.
      id = R.id.clMovement;
      ConstraintLayout clMovement = ViewBindings.findChildViewById(rootView, id);
      if (clMovement == null) {
        break missingId;
      }

      id = R.id.clNoMovement;
      ConstraintLayout clNoMovement = ViewBindings.findChildViewById(rootView, id);
      if (clNoMovement == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rivProfilePic;
      // findChildViewById is generic, so the assignment itself checks the type; a
      // non-RoundedImageView under rivProfilePic throws ClassCastException here.
      RoundedImageView rivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rivProfilePic == null) {
        break missingId;
      }

      id = R.id.slLastMovement;
      ShimmerLayout slLastMovement = ViewBindings.findChildViewById(rootView, id);
      if (slLastMovement == null) {
        break missingId;
      }

      id = R.id.tvLastMovementBalance;
      TextView tvLastMovementBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovementBalance == null) {
        break missingId;
      }

      id = R.id.tvLastMovementLabel;
      TextView tvLastMovementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovementLabel == null) {
        break missingId;
      }

      id = R.id.tvLastMovementMessage;
      TextView tvLastMovementMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovementMessage == null) {
        break missingId;
      }

      id = R.id.tvLastMovementName;
      TextView tvLastMovementName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovementName == null) {
        break missingId;
      }

      id = R.id.tvNoMovementLabel;
      TextView tvNoMovementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMovementLabel == null) {
        break missingId;
      }

      id = R.id.tvNoMovementValue;
      TextView tvNoMovementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMovementValue == null) {
        break missingId;
      }

      id = R.id.vLoadingC;
      View vLoadingC = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingC == null) {
        break missingId;
      }

      id = R.id.vLoadingH4;
      View vLoadingH4 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return views. The root cast is the last check and
      // throws ClassCastException for a non-ConstraintLayout root.
      return new LayoutLastMovementBinding((ConstraintLayout) rootView, clMovement, clNoMovement,
          ivMoreInfo, ivStatus, rivProfilePic, slLastMovement, tvLastMovementBalance,
          tvLastMovementLabel, tvLastMovementMessage, tvLastMovementName, tvNoMovementLabel,
          tvNoMovementValue, vLoadingC, vLoadingH4);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.valriza.pocketpay:id/ivStatus".
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate returns bind(root), this unchecked exception also surfaces from both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
