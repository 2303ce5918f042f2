/*
 * Wraps the fragment_swap_card_info_start_destination layout and exposes only its root. It looks
 * up no children, so bind cannot fail on a missing id; it fails only on a null or wrongly typed
 * root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

public final class FragmentSwapCardInfoStartDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSwapCardInfoStartDestinationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapCardInfoStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapCardInfoStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_card_info_start_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapCardInfoStartDestinationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into an immediate
    // exception whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted; one that is not a ConstraintLayout throws ClassCastException
    // here.
    return new FragmentSwapCardInfoStartDestinationBinding((ConstraintLayout) rootView);
  }
}
