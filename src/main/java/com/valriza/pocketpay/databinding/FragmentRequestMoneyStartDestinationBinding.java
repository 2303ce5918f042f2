/*
 * Wraps the fragment_request_money_start_destination layout, whose binding holds only its
 * FrameLayout root. inflate builds the tree and bind checks and casts the root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

public final class FragmentRequestMoneyStartDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private FragmentRequestMoneyStartDestinationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestMoneyStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestMoneyStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout root itself is returned. addView attaches it
    // afterwards, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_request_money_start_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestMoneyStartDestinationBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root, since
    // @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentRequestMoneyStartDestinationBinding((FrameLayout) rootView);
  }
}
