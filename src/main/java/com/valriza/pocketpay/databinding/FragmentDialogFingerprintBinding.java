/*
 * Binds the fingerprint dialog layout to nine typed view fields through a single checked path.
 * Each inflate overload creates the root and passes it to bind. bind checks each id under that
 * root in order before it calls the private constructor. A missing id raises a
 * NullPointerException carrying its resource name, so no binding is returned with a null field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogFingerprintBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the others below are assigned once from lookups that bind verified as non-null.
   */
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  /**
   * Typed as AppCompatImageView; bind requires this id to be present like every other field's id.
   */
  @NonNull
  public final AppCompatImageView ima;

  @NonNull
  public final FrameLayout imageEmoji;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this constructor, after all nine lookups have passed.
   */
  private FragmentDialogFingerprintBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull LinearLayout containerAlert,
      @NonNull View divider, @NonNull AppCompatImageView ima, @NonNull FrameLayout imageEmoji,
      @NonNull AppCompatTextView textEmoji, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.ima = ima;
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
   * Uses no parent, so nothing is attached and no parent-derived layout params are applied.
   */
  @NonNull
  public static FragmentDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and the root is added manually afterwards, so the returned binding
    // always wraps this layout's own root. A null parent together with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout that contains every required id, or an exception is thrown.
   */
  @NonNull
  public static FragmentDialogFingerprintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Because ids are tried top to bottom, the first gap wins: with both ima and title absent,
      // the message names ima.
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

      id = R.id.ima;
      AppCompatImageView ima = ViewBindings.findChildViewById(rootView, id);
      if (ima == null) {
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

      // Every lookup has returned a view at this point, though a root that is not a FrameLayout
      // still makes this cast throw.
      return new FragmentDialogFingerprintBinding((FrameLayout) rootView, alertOverlay, background,
          body, containerAlert, divider, ima, imageEmoji, textEmoji, title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
