/*
 * Gives typed access to the views of the layout_spinner_swap2 resource: two images and two text
 * views inside a ConstraintLayout root. Inflating goes through bind, which looks up
 * ivDrawableStart, ivSwitch, tvTitle and tvValue in that order and throws naming the first one
 * absent. clSwitch is not looked up; it is the root itself, so clSwitch and getRoot() return the
 * same object.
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

import com.valriza.pocketpay.R;

public final class LayoutSpinnerSwap2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutSpinnerSwap2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitch, @NonNull ImageView ivDrawableStart,
      @NonNull ImageView ivSwitch, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clSwitch = clSwitch;
    this.ivDrawableStart = ivDrawableStart;
    this.ivSwitch = ivSwitch;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerSwap2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to resolve its layout params against and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerSwap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. Attaching, if asked, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spinner_swap2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerSwap2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as clSwitch, so this cast throws ClassCastException before any lookup if
      // the root is not a ConstraintLayout.
      ConstraintLayout clSwitch = (ConstraintLayout) rootView;

      id = R.id.ivDrawableStart;
      ImageView ivDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableStart == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutSpinnerSwap2Binding((ConstraintLayout) rootView, clSwitch, ivDrawableStart,
          ivSwitch, tvTitle, tvValue);
    }
    // Example: if ivDrawableStart and ivSwitch are found but tvTitle is not, id is R.id.tvTitle
    // here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
