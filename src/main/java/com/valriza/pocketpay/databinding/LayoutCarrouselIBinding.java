/*
 * Binds the layout_carrousel_i layout, a ConstraintLayout root with four image views and five text
 * views: a title, a send-to-anyone label and three further titles. Both inflate overloads call
 * bind, which resolves all nine children by ID in a fixed order. The private constructor stores
 * them in final public fields, so code that displays this layout can set images and text without
 * calling findViewById. A missing child stops binding with a NullPointerException that names its
 * resource.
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

public final class LayoutCarrouselIBinding implements ViewBinding {
  /**
   * Returned by getRoot and by no other path; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAnyBank;

  @NonNull
  public final AppCompatImageView imgAtAnytime;

  @NonNull
  public final AppCompatImageView imgFromWhatsApp;

  @NonNull
  public final AppCompatImageView imgSendToAnyone;

  /**
   * Unlike the three other labels, this one has no title prefix, but it is an AppCompatTextView
   * like them.
   */
  @NonNull
  public final AppCompatTextView sendToAnyone;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleAnyBank;

  @NonNull
  public final AppCompatTextView titleAtAnyTime;

  @NonNull
  public final AppCompatTextView titleFromWhatsApp;

  /**
   * Private; only bind calls it, with nine views it has already checked for null.
   */
  private LayoutCarrouselIBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAnyBank, @NonNull AppCompatImageView imgAtAnytime,
      @NonNull AppCompatImageView imgFromWhatsApp, @NonNull AppCompatImageView imgSendToAnyone,
      @NonNull AppCompatTextView sendToAnyone, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleAnyBank, @NonNull AppCompatTextView titleAtAnyTime,
      @NonNull AppCompatTextView titleFromWhatsApp) {
    this.rootView = rootView;
    this.imgAnyBank = imgAnyBank;
    this.imgAtAnytime = imgAtAnytime;
    this.imgFromWhatsApp = imgFromWhatsApp;
    this.imgSendToAnyone = imgSendToAnyone;
    this.sendToAnyone = sendToAnyone;
    this.title = title;
    this.titleAnyBank = titleAnyBank;
    this.titleAtAnyTime = titleAtAnyTime;
    this.titleFromWhatsApp = titleFromWhatsApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarrouselIBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarrouselIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root, not parent, is handed to bind;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_carrousel_i, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarrouselIBinding bind(@NonNull View rootView) {
    // id always holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // Nine lookups run in a fixed order, with the four images first, then send_to_anyone, title
    // and the three title_ entries. The first null breaks out with id set, so if both
    // img_at_anytime and title are missing, only img_at_anytime is reported.
    missingId: {
      id = R.id.img_any_bank;
      // The value is cast to AppCompatImageView on assignment; a view with this ID but a different
      // class throws a ClassCastException rather than being reported as missing.
      AppCompatImageView imgAnyBank = ViewBindings.findChildViewById(rootView, id);
      if (imgAnyBank == null) {
        break missingId;
      }

      id = R.id.img_at_anytime;
      AppCompatImageView imgAtAnytime = ViewBindings.findChildViewById(rootView, id);
      if (imgAtAnytime == null) {
        break missingId;
      }

      id = R.id.img_from_whats_app;
      AppCompatImageView imgFromWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgFromWhatsApp == null) {
        break missingId;
      }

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

      id = R.id.title_any_bank;
      AppCompatTextView titleAnyBank = ViewBindings.findChildViewById(rootView, id);
      if (titleAnyBank == null) {
        break missingId;
      }

      id = R.id.title_at_any_time;
      AppCompatTextView titleAtAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (titleAtAnyTime == null) {
        break missingId;
      }

      id = R.id.title_from_whats_app;
      AppCompatTextView titleFromWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (titleFromWhatsApp == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutCarrouselIBinding((ConstraintLayout) rootView, imgAnyBank, imgAtAnytime,
          imgFromWhatsApp, imgSendToAnyone, sendToAnyone, title, titleAnyBank, titleAtAnyTime,
          titleFromWhatsApp);
    }
    // Resolves the failed numeric ID to its package:type/entry name so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
