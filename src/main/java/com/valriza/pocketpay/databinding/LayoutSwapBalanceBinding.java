/*
 * Gives typed access to the layout_swap_balance resource: an amount text and a swap-balance text
 * under a RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up
 * text_amount and then text_swap_balance and throws on the first one not found, so only a complete
 * set reaches the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutSwapBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textSwapBalance;

  private LayoutSwapBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAmount, @NonNull TextView textSwapBalance) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textSwapBalance = textSwapBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params, because attaching is
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_swap_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_swap_balance;
      TextView textSwapBalance = ViewBindings.findChildViewById(rootView, id);
      if (textSwapBalance == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws if the root is another type, even after both children
      // were found.
      return new LayoutSwapBalanceBinding((RelativeLayout) rootView, textAmount, textSwapBalance);
    }
    // The failing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
