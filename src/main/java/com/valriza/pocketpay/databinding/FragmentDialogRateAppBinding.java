/*
 * Binds the fragment_dialog_rate_app layout, a FrameLayout root with eleven required children.
 * These are an overlay, a background, an alert container, a divider, a framed emoji with its text,
 * a title, an image close button and three Button views. inflate produces the view tree and hands
 * its root to bind. bind resolves each child by ID in a fixed order and constructs the binding
 * only when none is missing. Otherwise it throws an exception naming the first absent ID. The
 * fields are final, so one binding stays tied to the views it was built from.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogRateAppBinding implements ViewBinding {
  /**
   * Backing field for getRoot, holding the bound view cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonNever;

  @NonNull
  public final Button buttonRate;

  /**
   * Its ID, R.id.closeButton, is camel case, unlike the snake-case IDs of the other views. The
   * field name follows the ID as it stands.
   */
  @NonNull
  public final ImageView closeButton;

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

  private FragmentDialogRateAppBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull Button buttonLater, @NonNull Button buttonNever, @NonNull Button buttonRate,
      @NonNull ImageView closeButton, @NonNull LinearLayout containerAlert, @NonNull View divider,
      @NonNull FrameLayout imageEmoji, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.buttonLater = buttonLater;
    this.buttonNever = buttonNever;
    this.buttonRate = buttonRate;
    this.closeButton = closeButton;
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

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, so the returned root is the layout's own root
    // even when it gets attached. addView is called on parent without a check, so attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each branch assigns id before calling findChildViewById, which returns null when no matching
    // view is in the tree. A break therefore carries the failing ID straight to the error path
    // after the block.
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

      // The three buttons are looked up as later, never, then rate. If more than one is missing,
      // the earliest in this sequence is the one reported.
      id = R.id.button_later;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.button_never;
      Button buttonNever = ViewBindings.findChildViewById(rootView, id);
      if (buttonNever == null) {
        break missingId;
      }

      id = R.id.button_rate;
      Button buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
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

      // All eleven lookups succeeded. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new FragmentDialogRateAppBinding((FrameLayout) rootView, alertOverlay, background,
          buttonLater, buttonNever, buttonRate, closeButton, containerAlert, divider, imageEmoji,
          textEmoji, title);
    }
    // The resource name, in package:type/entry form, goes into the message, so a missing view is
    // identified by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
