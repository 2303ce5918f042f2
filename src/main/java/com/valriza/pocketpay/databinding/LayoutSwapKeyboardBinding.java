/*
 * Wraps the layout_swap_keyboard resource, whose root is a KeyboardView with no child views bound.
 * bind therefore does no id lookups; it only checks and casts the root.
 */
package com.valriza.pocketpay.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

public final class LayoutSwapKeyboardBinding implements ViewBinding {
  @NonNull
  private final KeyboardView rootView;

  private LayoutSwapKeyboardBinding(@NonNull KeyboardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_swap_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapKeyboardBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no child lookup here to fail first. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a KeyboardView.
    return new LayoutSwapKeyboardBinding((KeyboardView) rootView);
  }
}
