/*
 * Gives typed access to the layout_switch_swap resource: a ConstraintLayout root holding a nested
 * ConstraintLayout, a text view and a plain View. Both inflate overloads create the tree and call
 * bind. bind looks up cl_switch, tv_text and viewSwitch in that order and throws on the first
 * missing one. Unlike in LayoutSwitchSwap2Binding, clSwitch here is found by id below the root, so
 * it is a different view from getRoot().
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutSwitchSwapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final View viewSwitch;

  private LayoutSwitchSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitch, @NonNull AppCompatTextView tvText,
      @NonNull View viewSwitch) {
    this.rootView = rootView;
    this.clSwitch = clSwitch;
    this.tvText = tvText;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it happens separately,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.layout_switch_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchSwapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_switch;
      // findChildViewById searches the root's descendants, not the root, so cl_switch must be an
      // inner view.
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast still requires a
      // ConstraintLayout.
      return new LayoutSwitchSwapBinding((ConstraintLayout) rootView, clSwitch, tvText, viewSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
