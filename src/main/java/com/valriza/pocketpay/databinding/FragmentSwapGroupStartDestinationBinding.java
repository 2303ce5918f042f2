/*
 * Binds the fragment_swap_group_start_destination layout, whose root must be a FrameLayout. No
 * child views are bound, so bind only checks and casts the root.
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

public final class FragmentSwapGroupStartDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSwapGroupStartDestinationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapGroupStartDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapGroupStartDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_group_start_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapGroupStartDestinationBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only ways bind can fail. The
    // check rejects null despite the @NonNull annotation, because annotations are not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new FragmentSwapGroupStartDestinationBinding((FrameLayout) rootView);
  }
}
