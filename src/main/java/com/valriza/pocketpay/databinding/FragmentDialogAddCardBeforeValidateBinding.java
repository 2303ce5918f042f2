/*
 * Binds the fragment_dialog_add_card_before_validate layout, rooted in a FrameLayout, to typed
 * fields for an alert overlay with a title, body text, emoji area and two buttons. inflate
 * produces the view tree, and bind resolves all ten required children by id before the private
 * constructor stores them. Lookups stop at the first absent id and throw, so a returned binding
 * has every field set.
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

public final class FragmentDialogAddCardBeforeValidateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  /**
   * Plain View type, so any view class with the background id satisfies bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  /**
   * Both buttons are typed as android.widget.Button, so bind accepts any Button subclass placed
   * under these ids.
   */
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonLater;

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

  private FragmentDialogAddCardBeforeValidateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull Button buttonAdd, @NonNull Button buttonLater,
      @NonNull LinearLayout containerAlert, @NonNull View divider,
      @NonNull FrameLayout imageEmoji, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.buttonAdd = buttonAdd;
    this.buttonLater = buttonLater;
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
   * Inflates with no parent, so the root gets no parent-derived layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static FragmentDialogAddCardBeforeValidateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddCardBeforeValidateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for the
    // root while leaving attachment to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_add_card_before_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order from alert_overlay to title; if background and title are both
   * absent, the exception names background, because it is checked second and the block exits
   * there.
   */
  @NonNull
  public static FragmentDialogAddCardBeforeValidateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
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

      // The root is cast to FrameLayout, so a layout with a different root type fails here even
      // when all ten children exist.
      return new FragmentDialogAddCardBeforeValidateBinding((FrameLayout) rootView, alertOverlay,
          background, body, buttonAdd, buttonLater, containerAlert, divider, imageEmoji, textEmoji,
          title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
