/*
 * Binds the layout_footer_button layout, a ConstraintLayout root holding one button, to typed
 * fields. inflate passes the inflated root to bind. bind looks up only the button by ID, while the
 * second field reuses the root view itself. The result is either a complete binding or an
 * exception naming the missing ID.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutFooterButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFooterAction;

  /**
   * Same object as rootView, so getRoot() and llFooter refer to one view.
   */
  @NonNull
  public final ConstraintLayout llFooter;

  private LayoutFooterButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFooterAction, @NonNull ConstraintLayout llFooter) {
    this.rootView = rootView;
    this.btnFooterAction = btnFooterAction;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned view is the layout root because attachToRoot is false; attaching happens separately
    // when asked for.
    View root = inflater.inflate(R.layout.layout_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      id = R.id.btn_footer_action;
      AppCompatButton btnFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterAction == null) {
        break missingId;
      }

      // The root view itself fills this field, so no child lookup is done for it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llFooter = (ConstraintLayout) rootView;

      return new LayoutFooterButtonBinding((ConstraintLayout) rootView, btnFooterAction, llFooter);
    }
    // Only the button lookup can break out, so id is always R.id.btn_footer_action here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
