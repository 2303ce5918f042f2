/*
 * Gives typed access to the confirm-state dialog layout, either by inflating it or by binding a
 * tree that already exists. inflate hands its root to bind, which searches the tree for ten
 * required ids in a fixed order. Only a complete match reaches the private constructor. Any gap
 * ends in a NullPointerException naming the first missing id, so a returned binding never has an
 * empty field.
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

public final class FragmentDialogConfirmStateBinding implements ViewBinding {
  /**
   * Kept separately from the public fields so getRoot can return the exact tree that bind was
   * given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field, this one included, holds the view that bind found for its id and is never
   * reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final Button buttonChangeState;

  @NonNull
  public final Button buttonOk;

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
   * Private, so each instance comes from bind and its non-null arguments have already been
   * verified.
   */
  private FragmentDialogConfirmStateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull Button buttonChangeState, @NonNull Button buttonOk,
      @NonNull LinearLayout containerAlert, @NonNull View divider, @NonNull FrameLayout imageEmoji,
      @NonNull AppCompatTextView textEmoji, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.buttonChangeState = buttonChangeState;
    this.buttonOk = buttonOk;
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
   * The same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentDialogConfirmStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when asked, so the return value is
    // always this layout's root and never the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_confirm_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains all ten ids somewhere in its subtree, or this
   * method throws.
   */
  @NonNull
  public static FragmentDialogConfirmStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Checks run in declaration order: if button_ok and title are both absent, the exception
      // names button_ok because it is checked first.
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

      id = R.id.button_change_state;
      Button buttonChangeState = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeState == null) {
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

      // The FrameLayout cast throws ClassCastException for any other root type, even when every
      // child id was found.
      return new FragmentDialogConfirmStateBinding((FrameLayout) rootView, alertOverlay, background,
          body, buttonChangeState, buttonOk, containerAlert, divider, imageEmoji, textEmoji,
          title);
    }
    // Converts the id left by the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
