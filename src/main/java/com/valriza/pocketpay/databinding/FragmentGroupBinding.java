/*
 * Binds the fragment_group layout to its buttons, a last-movement container, an included
 * last-movement layout, a shimmer loader and two text views. bind performs seven lookups in a
 * fixed order and stops at the first that returns null. The included layoutLastMovement root is
 * wrapped by LayoutLastMovementBinding.bind midway, before loader is looked up. Callers use
 * inflate, which by default inflates without attaching, or call bind on an already inflated root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for fragment_group.xml.
 */
public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final ImageButton btnOptions;

  /**
   * Plain ConstraintLayout handle for the clLastMovement container. It is separate from
   * layoutLastMovement, which is a nested binding under a different id.
   */
  @NonNull
  public final ConstraintLayout clLastMovement;

  @NonNull
  public final LayoutLastMovementBinding layoutLastMovement;

  @NonNull
  public final ShimmerLayout loader;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvGroupName;

  private FragmentGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeposit,
      @NonNull ImageButton btnOptions, @NonNull ConstraintLayout clLastMovement,
      @NonNull LayoutLastMovementBinding layoutLastMovement, @NonNull ShimmerLayout loader,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnOptions = btnOptions;
    this.clLastMovement = clLastMovement;
    this.layoutLastMovement = layoutLastMovement;
    this.loader = loader;
    this.tvBalanceValue = tvBalanceValue;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Starts unassigned, but every path into the failure code below has set it, because each break
    // follows an assignment.
    int id;
    missingId: {
      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.clLastMovement;
      ConstraintLayout clLastMovement = ViewBindings.findChildViewById(rootView, id);
      if (clLastMovement == null) {
        break missingId;
      }

      id = R.id.layoutLastMovement;
      View layoutLastMovement = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMovement == null) {
        break missingId;
      }
      // The nested bind runs before the loader, tvBalanceValue and tvGroupName lookups. If it
      // throws, those views are never checked, and the error comes from the nested binding rather
      // than from this method's message.
      LayoutLastMovementBinding binding_layoutLastMovement = LayoutLastMovementBinding.bind(layoutLastMovement);

      id = R.id.loader;
      ShimmerLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new FragmentGroupBinding((ConstraintLayout) rootView, btnDeposit, btnOptions,
          clLastMovement, binding_layoutLastMovement, loader, tvBalanceValue, tvGroupName);
    }
    // For example, if btnDeposit and btnOptions are found but clLastMovement is not, id is still
    // R.id.clLastMovement here and the message names clLastMovement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
