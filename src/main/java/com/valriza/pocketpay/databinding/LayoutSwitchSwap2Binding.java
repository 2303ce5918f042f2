/*
 * Gives typed access to the layout_switch_swap2 resource: a ConstraintLayout root and one child,
 * viewSwitch, held as a plain View. Both inflate overloads route through bind. bind treats the
 * root itself as clSwitch and looks up only viewSwitch, throwing if it is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutSwitchSwap2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitch;

  /**
   * Typed as View, so callers must cast if they need a specific widget type.
   */
  @NonNull
  public final View viewSwitch;

  private LayoutSwitchSwap2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitch, @NonNull View viewSwitch) {
    this.rootView = rootView;
    this.clSwitch = clSwitch;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchSwap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchSwap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_swap2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchSwap2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clSwitch is the root, not a child lookup, so it can never be missing and is the same
      // object getRoot returns.
      ConstraintLayout clSwitch = (ConstraintLayout) rootView;

      id = R.id.viewSwitch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      return new LayoutSwitchSwap2Binding((ConstraintLayout) rootView, clSwitch, viewSwitch);
    }
    // Only R.id.viewSwitch can reach this point, since it is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
