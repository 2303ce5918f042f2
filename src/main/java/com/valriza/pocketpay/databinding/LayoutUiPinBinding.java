/*
 * Wraps the layout_ui_pin layout, which exposes no child views here, so the binding only carries
 * its ConstraintLayout root. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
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

/**
 * Binding for layout_ui_pin.xml.
 */
public final class LayoutUiPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutUiPinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUiPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUiPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ui_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUiPinBinding bind(@NonNull View rootView) {
    // A null passed from Java despite the annotation is rejected with an exception naming the
    // parameter, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUiPinBinding((ConstraintLayout) rootView);
  }
}
