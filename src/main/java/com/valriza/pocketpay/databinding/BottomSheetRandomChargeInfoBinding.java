/*
 * Binds the random-charge info bottom sheet layout to typed references. These cover three numbered
 * bullet containers, their bullet, bullet-message and message text views, and the title, subtitle,
 * warning and handlebar views. Both inflate overloads hand the inflated root to bind. bind fetches
 * seventeen required children by id in a fixed order and passes them, with the root, to the
 * private constructor. The binding holds only those references and refuses to build if any child
 * is missing.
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

/**
 * handlebar is accepted as any View, but every other child must be a TextView or ConstraintLayout,
 * because the type inferred at each assignment is cast when the lookup returns.
 */
public final class BottomSheetRandomChargeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields form parallel sets of three (clBullet, tvBullet, tvMessageBullet,
   * tvMessage). Each is a separate field found by its own id, so code that treats them as rows
   * must pick them out by name.
   */
  @NonNull
  public final ConstraintLayout clBullet1;

  @NonNull
  public final ConstraintLayout clBullet2;

  @NonNull
  public final ConstraintLayout clBullet3;

  @NonNull
  public final View handlebar;

  @NonNull
  public final TextView tvBullet1;

  @NonNull
  public final TextView tvBullet2;

  @NonNull
  public final TextView tvBullet3;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvMessageBullet1;

  @NonNull
  public final TextView tvMessageBullet2;

  @NonNull
  public final TextView tvMessageBullet3;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Listed last to match the constructor order; field order has no effect on binding, and only
   * lookup order in bind decides which missing id is reported.
   */
  @NonNull
  public final TextView tvWarningEmoji;

  private BottomSheetRandomChargeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBullet1, @NonNull ConstraintLayout clBullet2,
      @NonNull ConstraintLayout clBullet3, @NonNull View handlebar, @NonNull TextView tvBullet1,
      @NonNull TextView tvBullet2, @NonNull TextView tvBullet3, @NonNull TextView tvMessage1,
      @NonNull TextView tvMessage2, @NonNull TextView tvMessage3,
      @NonNull TextView tvMessageBullet1, @NonNull TextView tvMessageBullet2,
      @NonNull TextView tvMessageBullet3, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning, @NonNull TextView tvWarningEmoji) {
    this.rootView = rootView;
    this.clBullet1 = clBullet1;
    this.clBullet2 = clBullet2;
    this.clBullet3 = clBullet3;
    this.handlebar = handlebar;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessageBullet1 = tvMessageBullet1;
    this.tvMessageBullet2 = tvMessageBullet2;
    this.tvMessageBullet3 = tvMessageBullet3;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.tvWarningEmoji = tvWarningEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRandomChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root is created without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRandomChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned View is the layout root itself; a
    // non-null parent only shapes that root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_random_charge_info, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and needs a non-null parent; with attachToParent true
      // and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Lookups go through ViewBindings.findChildViewById on
   * rootView, and the first one that returns null ends the search.
   */
  @NonNull
  public static BottomSheetRandomChargeInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out skips every later lookup, and their locals never exist outside the block.
    missingId: {
      id = R.id.cl_bullet_1;
      ConstraintLayout clBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (clBullet1 == null) {
        break missingId;
      }

      id = R.id.cl_bullet_2;
      ConstraintLayout clBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (clBullet2 == null) {
        break missingId;
      }

      id = R.id.cl_bullet_3;
      ConstraintLayout clBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (clBullet3 == null) {
        break missingId;
      }

      id = R.id.handlebar;
      View handlebar = ViewBindings.findChildViewById(rootView, id);
      if (handlebar == null) {
        break missingId;
      }

      id = R.id.tv_bullet_1;
      TextView tvBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_2;
      TextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_3;
      TextView tvBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_message_1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message_3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tv_message_bullet_1;
      TextView tvMessageBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBullet1 == null) {
        break missingId;
      }

      id = R.id.tv_message_bullet_2;
      TextView tvMessageBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBullet2 == null) {
        break missingId;
      }

      id = R.id.tv_message_bullet_3;
      TextView tvMessageBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // When this last lookup succeeds, all seventeen children are present and control falls
      // through to the constructor.
      id = R.id.tv_warning_emoji;
      TextView tvWarningEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningEmoji == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new BottomSheetRandomChargeInfoBinding((ConstraintLayout) rootView, clBullet1,
          clBullet2, clBullet3, handlebar, tvBullet1, tvBullet2, tvBullet3, tvMessage1, tvMessage2,
          tvMessage3, tvMessageBullet1, tvMessageBullet2, tvMessageBullet3, tvSubTitle, tvTitle,
          tvWarning, tvWarningEmoji);
    }
    // Example: a layout holding every earlier id but lacking tv_message_2 breaks out with id set
    // to R.id.tv_message_2. getResourceName then yields a package:id/tv_message_2 name, and the
    // thrown message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
