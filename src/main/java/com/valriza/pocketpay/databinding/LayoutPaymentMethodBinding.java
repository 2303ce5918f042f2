/*
 * Inflates layout_payment_method or binds an existing view of it, exposing its FrameLayout root,
 * three ImageViews and two TextViews as final public fields. The inflate overloads produce a view
 * and hand it to bind. bind looks up the five children in a fixed order and builds the binding
 * only when all are present; otherwise it throws NullPointerException naming the first id not
 * found.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView swapBalance;

  private LayoutPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgArrowUp, @NonNull ImageView imgCard,
      @NonNull TextView paymentMethod, @NonNull TextView swapBalance) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.imgCard = imgCard;
    this.paymentMethod = paymentMethod;
    this.swapBalance = swapBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The checks run in declaration order, so if img_card and swap_balance are both absent, the
    // error reports img_card and swap_balance is never looked up.
    missingId: {
      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_arrow_up;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.swap_balance;
      TextView swapBalance = ViewBindings.findChildViewById(rootView, id);
      if (swapBalance == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException before a binding is returned.
      return new LayoutPaymentMethodBinding((FrameLayout) rootView, imgArrowDown, imgArrowUp,
          imgCard, paymentMethod, swapBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
