/*
 * Binds the alert_santa layout: the ConstraintLayout root, also exposed as alertOverlay, plus the
 * btn_ok_santa button, the container_alert LinearLayout and the image_emoji text view. Both
 * inflate overloads hand the inflated tree to bind. bind checks the three children in that order
 * and builds the holder only if all are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class AlertSantaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final Button btnOkSanta;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final AppCompatTextView imageEmoji;

  private AlertSantaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull Button btnOkSanta,
      @NonNull LinearLayout containerAlert, @NonNull AppCompatTextView imageEmoji) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.btnOkSanta = btnOkSanta;
    this.containerAlert = containerAlert;
    this.imageEmoji = imageEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSantaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSantaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only sets layout parameters; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.alert_santa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSantaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout alertOverlay = (ConstraintLayout) rootView;

      id = R.id.btn_ok_santa;
      Button btnOkSanta = ViewBindings.findChildViewById(rootView, id);
      if (btnOkSanta == null) {
        break missingId;
      }

      id = R.id.container_alert;
      LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerAlert == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      // The view under image_emoji is assigned to AppCompatTextView, so a view of another type
      // there throws ClassCastException.
      AppCompatTextView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      return new AlertSantaBinding((ConstraintLayout) rootView, alertOverlay, btnOkSanta,
          containerAlert, imageEmoji);
    }
    // Reaches this point only through a break, with id holding the id that was not found; it is
    // resolved to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
