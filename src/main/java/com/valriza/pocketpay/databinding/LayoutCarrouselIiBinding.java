/*
 * Binds the layout_carrousel_ii layout to typed fields: four image views and five text views under
 * a ConstraintLayout root. The inflate overloads inflate the layout and hand the result to bind,
 * and bind can also be called directly on a view tree inflated elsewhere. bind checks every
 * required id before constructing anything, so an instance exists only when all nine fields hold a
 * view.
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

public final class LayoutCarrouselIiBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind casts the root to ConstraintLayout, so a layout
   * whose root is another class fails there with ClassCastException.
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

  private LayoutCarrouselIiBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCarrouselIiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarrouselIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while attaching is left to addView below; attachToParent must be false whenever parent is
    // null.
    View root = inflater.inflate(R.layout.layout_carrousel_ii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarrouselIiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so after a break id still holds the one not found;
    // lookups run in alphabetical id order, so if title and img_send_to_anyone are both absent the
    // message names img_send_to_anyone.
    missingId: {
      id = R.id.img_any_bank;
      // findChildViewById searches the views below rootView but not rootView itself, so an id
      // shared with another layout resolves inside this tree only.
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

      return new LayoutCarrouselIiBinding((ConstraintLayout) rootView, imgAnyBank, imgAtAnytime,
          imgFromWhatsApp, imgSendToAnyone, sendToAnyone, title, titleAnyBank, titleAtAnyTime,
          titleFromWhatsApp);
    }
    // Produces the full resource name, for example "com.valriza.pocketpay:id/img_any_bank", so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means bind never returns an instance holding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
