/*
 * Gives typed access to the views of the layout_small_swap_balance resource: a ShadowLayout and
 * two text views under a LinearLayout root. Both inflate overloads build the view tree and pass
 * its root to bind, the only place an instance is constructed. bind looks up the children by id in
 * a fixed order and throws on the first one absent, so a returned binding has every field filled.
 * Callers read the public fields directly, and getRoot hands back the inflated root for placing on
 * screen.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.valriza.pocketpay.R;

public final class LayoutSmallSwapBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatTextView txtAmountSwapBalance;

  @NonNull
  public final AppCompatTextView txtSwapBalance;

  private LayoutSmallSwapBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout shadow, @NonNull AppCompatTextView txtAmountSwapBalance,
      @NonNull AppCompatTextView txtSwapBalance) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.txtAmountSwapBalance = txtAmountSwapBalance;
    this.txtSwapBalance = txtSwapBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallSwapBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallSwapBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it returns this layout's root and not the
    // parent. The parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_small_swap_balance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallSwapBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shadow;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txt_amount_swap_balance;
      AppCompatTextView txtAmountSwapBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountSwapBalance == null) {
        break missingId;
      }

      id = R.id.txt_swap_balance;
      AppCompatTextView txtSwapBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSwapBalance == null) {
        break missingId;
      }

      return new LayoutSmallSwapBalanceBinding((LinearLayout) rootView, shadow,
          txtAmountSwapBalance, txtSwapBalance);
    }
    // Only reached after a break, so id holds the first id not found. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
