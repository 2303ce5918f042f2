/*
 * Builds or adopts the confirm ATM cash-out dialog's view tree and returns an object whose final
 * fields point at ten of its views. Both inflate overloads finish in bind, and bind is the only
 * caller of the private constructor. A caller therefore gets either a binding with every field set
 * or an exception. bind looks up each id under the root in a fixed order and stops at the first
 * one it cannot find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogConfirmAtmCashOutBinding implements ViewBinding {
  /**
   * Root handed to bind, held as a FrameLayout because bind casts it, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public field below, this is set once from a lookup that bind has already checked for
   * null, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCashOut;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imageEmoji;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores its arguments unchecked, which is why only bind, after its lookups, may call it.
   */
  private FragmentDialogConfirmAtmCashOutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull Button buttonCancel, @NonNull Button buttonCashOut,
      @NonNull LinearLayout containerAlert, @NonNull View divider, @NonNull FrameLayout imageEmoji,
      @NonNull AppCompatTextView textEmoji, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.buttonCancel = buttonCancel;
    this.buttonCashOut = buttonCashOut;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.imageEmoji = imageEmoji;
    this.textEmoji = textEmoji;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so the caller must add
   * getRoot() to a view group itself.
   */
  @NonNull
  public static FragmentDialogConfirmAtmCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmAtmCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the root itself comes back and is then added by
    // hand; passing parent still lets the inflater build matching layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_confirm_atm_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmAtmCashOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Because lookups run in declaration order, the id reported is the first absent one: if both
      // body and title are missing, the message names body.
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

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_cash_out;
      Button buttonCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOut == null) {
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

      // Reached only after all ten lookups succeeded; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new FragmentDialogConfirmAtmCashOutBinding((FrameLayout) rootView, alertOverlay,
          background, body, buttonCancel, buttonCashOut, containerAlert, divider, imageEmoji,
          textEmoji, title);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
