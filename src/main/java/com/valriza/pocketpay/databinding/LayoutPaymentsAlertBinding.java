/*
 * Inflates layout_payments_alert or binds an existing instance of it, keeping its LinearLayout
 * root plus one ImageView and one TextView. inflate creates the view and passes it to bind, which
 * requires both children and throws with the resource name of whichever is missing first.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutPaymentsAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView tvAlert;

  private LayoutPaymentsAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlert,
      @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent;
    // attaching is done separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_payments_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentsAlertBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      return new LayoutPaymentsAlertBinding((LinearLayout) rootView, ivAlert, tvAlert);
    }
    // This line runs only after a break, so id holds the lookup that returned null;
    // getResourceName converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
