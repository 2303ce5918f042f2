/*
 * Binds the fragment_dashboard_alerts layout, whose root is a LinearLayout, to typed fields for a
 * background container and two text views. bind resolves the two text views by id and throws if
 * either is absent; inflate feeds it a freshly inflated root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDashboardAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvEmoji;

  private FragmentDashboardAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull AppCompatTextView tvAlert,
      @NonNull AppCompatTextView tvEmoji) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvAlert = tvAlert;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null; the root is attached by addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentDashboardAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAlertsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The background is the root itself, so it is cast rather than looked up, because the child
      // search does not match the root view; the cast fails if the root is not a LinearLayout.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      return new FragmentDashboardAlertsBinding((LinearLayout) rootView, llBackground, tvAlert,
          tvEmoji);
    }
    // Reached only by a break, with id holding tv_alert or tv_emoji, whichever was checked first
    // and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
