/*
 * Wraps the fragment_swap_key_start_destination layout, whose binding exposes only its FrameLayout
 * root; no child views are looked up.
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

public final class FragmentSwapKeyStartDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSwapKeyStartDestinationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapKeyStartDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapKeyStartDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The root is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swap_key_start_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapKeyStartDestinationBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this null check is bind's only validation, and it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentSwapKeyStartDestinationBinding((FrameLayout) rootView);
  }
}
