/*
 * Binds the cashout_activity screen: thirteen public fields, one of them a nested binding for an
 * included layout and one the root under another name. inflate builds the tree and bind resolves
 * the children in declaration order. The included layout is handed to
 * LayoutCashoutMethodBinding.bind, so a failure can come from either this class or the nested one.
 * The first missing id ends the process with an exception naming that resource.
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

public final class CashoutActivityBinding implements ViewBinding {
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
   * A nested binding, not a View; its own fields reach into the included layout.
   */
  @NonNull
  public final LayoutCashoutMethodBinding layoutPayment;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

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
   * Private; only bind calls it, once every lookup and the nested bind have succeeded.
   */
  private CashoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottomContainer, @NonNull View bottomBackgroundContainer,
      @NonNull TextView button247, @NonNull AppCompatButton buttonOk,
      @NonNull View centerContainer, @NonNull AppCompatTextView depositSchedules,
      @NonNull LayoutCashoutMethodBinding layoutPayment, @NonNull ConstraintLayout parent,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar, @NonNull TextView tvCommission,
      @NonNull AppCompatTextView tvUserTransAmount, @NonNull AppCompatTextView tvUserTransUser) {
    this.rootView = rootView;
    this.backgroundBottomContainer = backgroundBottomContainer;
    this.bottomBackgroundContainer = bottomBackgroundContainer;
    this.button247 = button247;
    this.buttonOk = buttonOk;
    this.centerContainer = centerContainer;
    this.depositSchedules = depositSchedules;
    this.layoutPayment = layoutPayment;
    this.parent = parent;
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
  public static CashoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller is expected to place the root, typically through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.cashout_activity, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block; each break skips the return and leaves id naming the view that was not found.
    missingId: {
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

      // The resource name button_24_7 maps to field button247.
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

      // The include's id locates the container view; the null check here covers only the include
      // being absent.
      id = R.id.layout_payment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      // Everything inside the included layout is checked by the nested bind; any error it throws
      // ends this bind without reaching the labeled exception.
      LayoutCashoutMethodBinding binding_layoutPayment = LayoutCashoutMethodBinding.bind(layoutPayment);

      // The root is cast rather than looked up because findChildViewById does not match the root
      // itself. A non-ConstraintLayout root throws ClassCastException here, before title and the
      // views after it are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      // The mixed-case id tv_user_trans_Amount maps to tvUserTransAmount.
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

      // The constructor gets the nested binding, not the raw include view, so layoutPayment
      // exposes typed children.
      return new CashoutActivityBinding((ConstraintLayout) rootView, backgroundBottomContainer,
          bottomBackgroundContainer, button247, buttonOk, centerContainer, depositSchedules,
          binding_layoutPayment, parent, title, toolbar, tvCommission, tvUserTransAmount,
          tvUserTransUser);
    }
    // The int id is turned into a resource name so the message can be read, for example one naming
    // toolbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
