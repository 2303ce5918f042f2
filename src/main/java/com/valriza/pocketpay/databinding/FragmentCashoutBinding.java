/*
 * Binds the views of the fragment_cashout layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required id in turn under the root and stops at the first one that is absent,
 * throwing with that id's resource name. The view at layout_payment is wrapped in its own
 * LayoutCashoutMethodBinding, so its inner views are reached through that nested object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentCashoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; every public field below refers to a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundBottomContainer;

  @NonNull
  public final View bottomBackgroundContainer;

  @NonNull
  public final TextView button247;

  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final View centerContainer;

  @NonNull
  public final AppCompatTextView depositSchedules;

  /**
   * Holds a nested binding rather than a plain view: bind wraps the view found at layout_payment
   * so that the included layout's views are typed too.
   */
  @NonNull
  public final LayoutCashoutMethodBinding layoutPayment;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final AppCompatTextView tvUserTransAmount;

  @NonNull
  public final AppCompatTextView tvUserTransUser;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private FragmentCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottomContainer, @NonNull View bottomBackgroundContainer,
      @NonNull TextView button247, @NonNull AppCompatButton buttonOk,
      @NonNull View centerContainer, @NonNull AppCompatTextView depositSchedules,
      @NonNull LayoutCashoutMethodBinding layoutPayment, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvCommission,
      @NonNull AppCompatTextView tvUserTransAmount, @NonNull AppCompatTextView tvUserTransUser) {
    this.rootView = rootView;
    this.backgroundBottomContainer = backgroundBottomContainer;
    this.bottomBackgroundContainer = bottomBackgroundContainer;
    this.button247 = button247;
    this.buttonOk = buttonOk;
    this.centerContainer = centerContainer;
    this.depositSchedules = depositSchedules;
    this.layoutPayment = layoutPayment;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCommission = tvCommission;
    this.tvUserTransAmount = tvUserTransAmount;
    this.tvUserTransUser = tvUserTransUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it.
    // attachToRoot is false, so the call returns this layout's own root, and addView below does
    // the attaching when it is asked for.
    View root = inflater.inflate(R.layout.fragment_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first absent view ends the search. For example, if
      // only button_ok were missing, the first three views are found, id still holds
      // R.id.button_ok at the break, and the exception names that entry.
      id = R.id.background_bottom_container;
      View backgroundBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_background_container;
      View bottomBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.button_24_7;
      TextView button247 = ViewBindings.findChildViewById(rootView, id);
      if (button247 == null) {
        break missingId;
      }

      id = R.id.button_ok;
      AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.center_container;
      View centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.deposit_schedules;
      AppCompatTextView depositSchedules = ViewBindings.findChildViewById(rootView, id);
      if (depositSchedules == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      // The found view becomes the root handed to LayoutCashoutMethodBinding.bind, so the nested
      // binding is built before the remaining views are looked up.
      LayoutCashoutMethodBinding binding_layoutPayment = LayoutCashoutMethodBinding.bind(layoutPayment);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_user_trans_Amount;
      AppCompatTextView tvUserTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTransAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_trans_user;
      AppCompatTextView tvUserTransUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTransUser == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after every lookup has succeeded.
      return new FragmentCashoutBinding((ConstraintLayout) rootView, backgroundBottomContainer,
          bottomBackgroundContainer, button247, buttonOk, centerContainer, depositSchedules,
          binding_layoutPayment, title, toolbar, tvCommission, tvUserTransAmount,
          tvUserTransUser);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns the int
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
