/*
 * Binds the small group layout, a LinearLayout root holding a ShadowLayout and two text views,
 * into final fields. inflate creates the view tree and forwards it to bind. bind resolves each
 * child by id in order, then either builds the binding or throws an exception naming the first id
 * it did not find.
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

@SuppressWarnings("all")
public final class LayoutSmallGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView txtAmountSwapBalance;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private LayoutSmallGroupBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout shadow,
      @NonNull AppCompatTextView tvGroupName, @NonNull AppCompatTextView txtAmountSwapBalance) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.tvGroupName = tvGroupName;
    this.txtAmountSwapBalance = txtAmountSwapBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent layout params and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below does the attaching, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_small_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names the missing view. For
    // example, if tv_group_name is absent, id holds R.id.tv_group_name and txt_amount_swap_balance
    // is never looked up.
    missingId: {
      id = R.id.shadow;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.txt_amount_swap_balance;
      AppCompatTextView txtAmountSwapBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountSwapBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout.
      return new LayoutSmallGroupBinding((LinearLayout) rootView, shadow, tvGroupName,
          txtAmountSwapBalance);
    }
    // Only a break reaches here; getResourceName turns the integer id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
