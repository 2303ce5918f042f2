/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, only that root through
 * getRoot. The inflate overloads inflate fragment_validate_identity_start_destination and hand the
 * root to bind, which checks it for null and casts it.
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

public final class FragmentValidateIdentityStartDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentValidateIdentityStartDestinationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentityStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentityStartDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validate_identity_start_destination, parent,
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentityStartDestinationBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and a null
    // root is reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentValidateIdentityStartDestinationBinding((FrameLayout) rootView);
  }
}
