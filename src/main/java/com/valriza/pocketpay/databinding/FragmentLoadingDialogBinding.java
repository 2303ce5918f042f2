/*
 * Binds the fragment_loading_dialog layout to eleven typed views under a FrameLayout root. Six of
 * its ids (alert_overlay, container_alert, divider, image_emoji, text_emoji, title) are the same
 * as in the list-dialog binding. It adds a background view, a body text, two buttons and a
 * ProgressWheel. Creation always ends in bind, which either returns a binding with all eleven
 * references set or throws NullPointerException naming the first missing id.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;

public final class FragmentLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  /**
   * Typed as plain View, so any widget class with id background satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  /**
   * buttonAction and buttonLater are only found here; binding attaches no click handlers, so
   * callers must wire both.
   */
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imageEmoji;

  /**
   * Typed as the materialishprogress ProgressWheel, so spin control is available without a cast;
   * the layout's progress_wheel must be that class.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind calls it only after all eleven lookups have passed, in the same argument order
   * as the fields.
   */
  private FragmentLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull Button buttonAction, @NonNull Button buttonLater,
      @NonNull LinearLayout containerAlert, @NonNull View divider, @NonNull FrameLayout imageEmoji,
      @NonNull ProgressWheel progressWheel, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.buttonAction = buttonAction;
    this.buttonLater = buttonLater;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.imageEmoji = imageEmoji;
    this.progressWheel = progressWheel;
    this.textEmoji = textEmoji;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact root passed to bind, narrowed to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the explicit addView, so the returned binding wraps this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // alert_overlay is checked first, so a tree that lacks every id reports alert_overlay.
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

      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_later;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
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

      // A view under progress_wheel of another class throws ClassCastException here rather than
      // the missing-view exception.
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      AppCompatTextView textEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      // Last check; if title alone is missing, the message names title after ten successful
      // lookups.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, throwing ClassCastException if the layout's top view has a
      // different class.
      return new FragmentLoadingDialogBinding((FrameLayout) rootView, alertOverlay, background, body,
          buttonAction, buttonLater, containerAlert, divider, imageEmoji, progressWheel, textEmoji,
          title);
    }
    // Puts the missing id's name, such as "com.valriza.pocketpay:id/progress_wheel", in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resolved id name, with no separator added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
