/*
 * Binds the activity_fraudulent layout, which exposes no child views, only its ConstraintLayout
 * root through getRoot. Both inflate methods end in bind, which only checks for null and wraps the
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

public final class ActivityFraudulentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFraudulentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraudulentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fraudulent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraudulentBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root raises a
    // NullPointerException carrying only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityFraudulentBinding((ConstraintLayout) rootView);
  }
}
