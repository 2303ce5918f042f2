/*
 * Binds the views of the fragment_dialog_alias_frequent layout to typed final fields, so callers
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id in a fixed order. It then either returns a
 * filled instance or throws a NullPointerException naming the first id it could not find. An
 * instance only holds references and does no later lookups, so a child removed from the tree
 * afterwards is still held here.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogAliasFrequentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText edtAlias;

  @NonNull
  public final AppCompatEditText edtClabeOrCard;

  @NonNull
  public final FrameLayout imageEmoji;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes this only after every lookup has
   * returned a non-null view.
   */
  private FragmentDialogAliasFrequentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background, @NonNull Button buttonOk,
      @NonNull LinearLayout containerAlert, @NonNull View divider,
      @NonNull AppCompatEditText edtAlias, @NonNull AppCompatEditText edtClabeOrCard,
      @NonNull FrameLayout imageEmoji, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.buttonOk = buttonOk;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.edtAlias = edtAlias;
    this.edtClabeOrCard = edtClabeOrCard;
    this.imageEmoji = imageEmoji;
    this.textEmoji = textEmoji;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAliasFrequentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAliasFrequentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only for the root's layout
    // parameters and the attach step below stays under this method's control. If attachToParent is
    // true, parent must not be null. The root is added before bind runs, so a failing bind leaves
    // it in the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_alias_frequent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAliasFrequentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports the view just looked for. For
      // example, if button_ok is absent, alert_overlay and background pass, id holds
      // R.id.button_ok at the break, and the message names it.
      id = R.id.alert_overlay;
      ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alertOverlay == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.container_alert;
      LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerAlert == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_alias;
      AppCompatEditText edtAlias = ViewBindings.findChildViewById(rootView, id);
      if (edtAlias == null) {
        break missingId;
      }

      id = R.id.edt_clabe_or_card;
      AppCompatEditText edtClabeOrCard = ViewBindings.findChildViewById(rootView, id);
      if (edtClabeOrCard == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      FrameLayout imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      AppCompatTextView textEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. background and divider are both View,
      // edtAlias and edtClabeOrCard are both AppCompatEditText, and textEmoji and title are both
      // AppCompatTextView, so swapping a pair still compiles but binds the wrong widget. The cast
      // throws ClassCastException if the root is not a FrameLayout, but only after all ten lookups
      // succeed.
      return new FragmentDialogAliasFrequentBinding((FrameLayout) rootView, alertOverlay,
          background, buttonOk, containerAlert, divider, edtAlias, edtClabeOrCard, imageEmoji,
          textEmoji, title);
    }
    // Turns the numeric id into its full name, such as "com.valriza.pocketpay:id/title", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
