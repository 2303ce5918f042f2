/*
 * Binds the layout_carrousel_iv layout, an image view and two text views under a ConstraintLayout
 * root, to final fields. The inflate overloads inflate the layout and pass it to bind, which fails
 * with NullPointerException on the first absent id instead of returning a partial instance.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutCarrouselIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSendToAnyone;

  @NonNull
  public final AppCompatTextView sendToAnyone;

  @NonNull
  public final AppCompatTextView title;

  private LayoutCarrouselIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSendToAnyone, @NonNull AppCompatTextView sendToAnyone,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imgSendToAnyone = imgSendToAnyone;
    this.sendToAnyone = sendToAnyone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarrouselIvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarrouselIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the attach is done by addView on
    // parent.
    View root = inflater.inflate(R.layout.layout_carrousel_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarrouselIvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order img_send_to_anyone, send_to_anyone, title; if only title is absent
    // the first two succeed and id ends as R.id.title.
    missingId: {
      id = R.id.img_send_to_anyone;
      AppCompatImageView imgSendToAnyone = ViewBindings.findChildViewById(rootView, id);
      if (imgSendToAnyone == null) {
        break missingId;
      }

      id = R.id.send_to_anyone;
      AppCompatTextView sendToAnyone = ViewBindings.findChildViewById(rootView, id);
      if (sendToAnyone == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutCarrouselIvBinding((ConstraintLayout) rootView, imgSendToAnyone,
          sendToAnyone, title);
    }
    // If title was the missing view, the message ends with the resource name of R.id.title, in
    // package:id/title form, rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
