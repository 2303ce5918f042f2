/*
 * Binds the views of the fragment_dialog_ask_curp layout to typed final fields: an EditText, a
 * Button, a close ImageView, a ProgressBar and several TextViews. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up fourteen children by id in a fixed order and
 * takes layoutContainer as the root itself. It throws a NullPointerException naming the first id
 * that yields no view. Because the constructor is private, every instance comes from bind with all
 * fields non-null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogAskCurpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtCurp;

  @NonNull
  public final FrameLayout imageEmoji;

  /**
   * Not found by id: bind sets it to the root view, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textEmoji;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textSendUs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtSearchCurp;

  /**
   * Private, so bind is the only caller and supplies every argument after its checks.
   */
  private FragmentDialogAskCurpBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background, @NonNull Button btnContinue,
      @NonNull ImageView closeButton, @NonNull LinearLayout containerAlert, @NonNull View divider,
      @NonNull EditText edtCurp, @NonNull FrameLayout imageEmoji,
      @NonNull FrameLayout layoutContainer, @NonNull ProgressBar loader,
      @NonNull TextView textEmoji, @NonNull TextView textMessage, @NonNull TextView textSendUs,
      @NonNull TextView titleText, @NonNull TextView txtSearchCurp) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.btnContinue = btnContinue;
    this.closeButton = closeButton;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.edtCurp = edtCurp;
    this.imageEmoji = imageEmoji;
    this.layoutContainer = layoutContainer;
    this.loader = loader;
    this.textEmoji = textEmoji;
    this.textMessage = textMessage;
    this.textSendUs = textSendUs;
    this.titleText = titleText;
    this.txtSearchCurp = txtSearchCurp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAskCurpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAskCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent serves only for the root's layout
    // parameters and attaching happens in the step below. attachToParent true needs a non-null
    // parent. The root is added before bind, so it stays in the parent even if bind throws.
    View root = inflater.inflate(R.layout.fragment_dialog_ask_curp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAskCurpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break reports it. For example, if loader is
      // absent, the eight lookups before it pass, the root cast succeeds, and id is R.id.loader
      // when the block is left.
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

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.edt_curp;
      EditText edtCurp = ViewBindings.findChildViewById(rootView, id);
      if (edtCurp == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      FrameLayout imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      // This is a cast instead of a lookup, so id keeps image_emoji's value and no null check
      // applies. If the root is not a FrameLayout, this throws ClassCastException here, before
      // loader and the later views are checked, instead of the missing-view exception.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      TextView textEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_send_us;
      TextView textSendUs = ViewBindings.findChildViewById(rootView, id);
      if (textSendUs == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_search_curp;
      TextView txtSearchCurp = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCurp == null) {
        break missingId;
      }

      // The arguments must match the constructor's order. textEmoji, textMessage, textSendUs,
      // titleText and txtSearchCurp are all TextView, so a swap among them compiles but binds the
      // wrong view. The root cast here cannot fail, since the same cast already succeeded for
      // layoutContainer.
      return new FragmentDialogAskCurpBinding((FrameLayout) rootView, alertOverlay, background,
          btnContinue, closeButton, containerAlert, divider, edtCurp, imageEmoji, layoutContainer,
          loader, textEmoji, textMessage, textSendUs, titleText, txtSearchCurp);
    }
    // The message carries the resource name, such as "com.valriza.pocketpay:id/loader", not
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
