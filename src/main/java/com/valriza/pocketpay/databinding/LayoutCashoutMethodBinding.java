/*
 * Turns the layout_cashout_method view tree into an object with typed references to its
 * FrameLayout root, three image views and one text view. The inflate overloads build the tree and
 * pass it to bind. bind checks each required child in order and throws NullPointerException naming
 * the first missing ID. The container field is not looked up at all: it is the root view itself,
 * so it cannot cause that exception.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Can only be obtained through inflate or bind, because the constructor is private.
 */
public final class LayoutCashoutMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowDown;

  @NonNull
  public final AppCompatImageView imgArrowUp;

  @NonNull
  public final AppCompatImageView imgCard;

  /**
   * This is the same object as rootView and getRoot(), not a separate child, so changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final FrameLayout paymentInfoContainer;

  @NonNull
  public final AppCompatTextView paymentMethod;

  private LayoutCashoutMethodBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgArrowDown, @NonNull AppCompatImageView imgArrowUp,
      @NonNull AppCompatImageView imgCard, @NonNull FrameLayout paymentInfoContainer,
      @NonNull AppCompatTextView paymentMethod) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.imgCard = imgCard;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens in the addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cashout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The casts for paymentInfoContainer and for the constructor
   * throw ClassCastException otherwise.
   */
  @NonNull
  public static LayoutCashoutMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_arrow_down;
      AppCompatImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_arrow_up;
      AppCompatImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.img_card;
      AppCompatImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // The container is the root, cast rather than searched for, so no ID check comes before it.
      FrameLayout paymentInfoContainer = (FrameLayout) rootView;

      id = R.id.payment_method;
      AppCompatTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      return new LayoutCashoutMethodBinding((FrameLayout) rootView, imgArrowDown, imgArrowUp,
          imgCard, paymentInfoContainer, paymentMethod);
    }
    // id holds the last ID assigned before the break, which is the first view found missing in
    // check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
