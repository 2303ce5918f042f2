/*
 * Gives typed access to the layout_ticket_alert resource: an alert icon and alert text in a
 * LinearLayout root. The inflate overloads build the tree and delegate to bind. bind finds
 * iv_alert and then tv_alert, constructing the binding only when both exist and otherwise throwing
 * with the first absent id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutTicketAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatTextView tvAlert;

  private LayoutTicketAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatTextView tvAlert) {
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
  public static LayoutTicketAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind always gets this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_ticket_alert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; this runs before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new LayoutTicketAlertBinding((LinearLayout) rootView, ivAlert, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
