/*
 * Wraps the request-location payment content layout so callers reach its background view and four
 * text views through typed fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind resolves each required child once and either returns a fully populated binding or throws.
 * The fields are final, so a binding does not change after construction.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

@SuppressWarnings("all")
public final class LayoutRequestLocationPaymentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCircles;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvRegulationTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutRequestLocationPaymentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircles, @NonNull TextView tvDialogText, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvEmoji, @NonNull TextView tvRegulationTitle) {
    this.rootView = rootView;
    this.bgCircles = bgCircles;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmoji = tvEmoji;
    this.tvRegulationTitle = tvRegulationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestLocationPaymentContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestLocationPaymentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching: parent only supplies layout params here, and
    // the explicit addView below does the attaching. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_request_location_payment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestLocationPaymentContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break id still names the first view not
    // found. For example, if bgCircles exists but tvDialogText does not, id holds
    // R.id.tvDialogText when control leaves the block.
    missingId: {
      id = R.id.bgCircles;
      View bgCircles = ViewBindings.findChildViewById(rootView, id);
      if (bgCircles == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvRegulationTitle;
      TextView tvRegulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutRequestLocationPaymentContentBinding((ConstraintLayout) rootView, bgCircles,
          tvDialogText, tvDialogTitle, tvEmoji, tvRegulationTitle);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
