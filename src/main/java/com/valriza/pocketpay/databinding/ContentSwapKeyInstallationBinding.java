/*
 * Gives typed access to the root of the content_swap_key_installation layout, a ConstraintLayout
 * with no child views bound by id. inflate creates the layout, attaches it when attachToParent is
 * true, and routes the root through bind.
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

public final class ContentSwapKeyInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSwapKeyInstallationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as the method calls parent.addView directly.
   */
  @NonNull
  public static ContentSwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_swap_key_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwapKeyInstallationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind never searches for children; the cast is its only check on the root's type and throws
    // ClassCastException for any other layout class.
    return new ContentSwapKeyInstallationBinding((ConstraintLayout) rootView);
  }
}
