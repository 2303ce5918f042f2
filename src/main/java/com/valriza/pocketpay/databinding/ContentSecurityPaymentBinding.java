/*
 * Wraps the content_security_payment layout, a ConstraintLayout that exposes no child views, so
 * the binding holds only its root. inflate builds the layout, attaches it to parent when asked,
 * and passes the root to bind.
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

public final class ContentSecurityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSecurityPaymentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSecurityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSecurityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards means bind always gets the layout root, not parent.
    View root = inflater.inflate(R.layout.content_security_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSecurityPaymentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, bind only checks and casts; a root that is not a
    // ConstraintLayout throws ClassCastException here.
    return new ContentSecurityPaymentBinding((ConstraintLayout) rootView);
  }
}
